/*
 * Receives the server file paths once every picked photo has finished uploading.
 */
package com.eltelix.partybuildingredcloud.gbhelp.widget.imagepick;

import java.util.List;

public interface ImagePickCallback {

    void success(List<String> photopath);

}
