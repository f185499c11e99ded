package com.eltelix.partybuildingredcloud.gbhelp.widget.imagepick;

/**
 * One cell of the image pick grid: a picked photo (its id in the grid, local path and file name)
 * or, with no path, the "add" cell.
 */
public class ImageInfo {

    private int photoId;
    private String photoPath;
    private String photoname;

    public int getPhotoId() {
        return photoId;
    }

    public void setPhotoId(int photoId) {
        this.photoId = photoId;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    public String getPhotoname() {
        return photoname;
    }

    public void setPhotoname(String photoname) {
        this.photoname = photoname;
    }
}
