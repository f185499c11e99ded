package com.eltelix.partybuildingredcloud.gbhelp.bean.response;

/**
 * Reply of the file upload: success is 1 when the file was stored, object.filePath its path.
 */
public class UploadFileResponseBean {

    private int success;
    private ObjectBean object;

    public int getSuccess() {
        return success;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean {

        private String filePath;

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }
    }
}
