/*
 * Reads a crash file fully into memory and sends it as the body of a MyStreamRequest to
 * UPLOAD_CRASH through the shared Volley queue, with the file name and byte length in the headers.
 * The response is parsed, but nothing follows from it. A missing file or a read error stops run()
 * before any request is queued, after printing the stack trace.
 */
package com.eltelix.partybuildingredcloud.task;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.android.volley.request.MyStreamRequest;
import com.socks.library.KLog;
import com.eltelix.partybuildingredcloud.constants.TwoLearnConstant;
import com.eltelix.partybuildingredcloud.manager.EduVolleyManager;
import com.eltelix.partybuildingredcloud.util.JsonUtil;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;

import org.json.JSONObject;

public class UploadCrashRunnable implements Runnable {
    private String  filepath;

    public UploadCrashRunnable(String filepath){
        KLog.i("start==","start");
        this.filepath=filepath;
    }

    @Override
    public void run() {
        try {
            File file = new File(filepath);
            // A missing file throws FileNotFoundException here; the handler at the end catches it,
            // so no request is queued.
            byte[] bytes=toByteArray(file);
            MyStreamRequest mMyStreamRequest = new MyStreamRequest(TwoLearnConstant.UPLOAD_CRASH, bytes, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        KLog.i("response==", response);
                        JSONObject responseJson = new JSONObject(response);
                        int code = JsonUtil.getIntValue(responseJson, "code", "-1");
                        // isNull is true when the key is absent or null, so the empty branch below
                        // is reached only when returnValue is present.
                        boolean returnValue=responseJson.isNull("returnValue");

                        if (code == 200 && !returnValue) {

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    volleyError.printStackTrace();
                }
            });

            HashMap<String, String> headerInfo = new HashMap<>();
            headerInfo.put("Accept-Charset", "utf-8");
            headerInfo.put("Content-Type", "multipart/form-data");
            // The length is the size of the byte array just read, so it matches the body exactly.
            headerInfo.put("Content-Length", String.valueOf(bytes.length));
            headerInfo.put("filename", file.getName());
            mMyStreamRequest.setHeaders(headerInfo);

            // A 600000 ms timeout is ten minutes, with one retry; the multiplier 1.0 keeps the
            // retry's timeout the same.
            DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(600000, 1, 1.0f);
            mMyStreamRequest.setRetryPolicy(retryPolicy);
            mMyStreamRequest.setShouldCache(false);
            EduVolleyManager.getInstance().getRequestQueue().add(mMyStreamRequest);
    }catch (IOException e){
        e.printStackTrace();
    }
    }

    private byte[] toByteArray(File file) throws IOException {
        if(!file.exists()) {
            throw new FileNotFoundException(file.getName());
        } else {
            // Sized to the file length up front, so the buffer need not grow while the whole file
            // is copied.
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream((int)file.length());
            BufferedInputStream inputStream = null;

            try {
                inputStream = new BufferedInputStream(new FileInputStream(file));
                byte[] buffer = new byte[1024];

                int read;
                // Copies up to 1024 bytes per read until the stream returns -1 at its end.
                while(-1 != (read = inputStream.read(buffer, 0, 1024))) {
                    outputStream.write(buffer, 0, read);
                }

                return outputStream.toByteArray();
            } catch (IOException e) {
                e.printStackTrace();
                // Rethrown after printing so run() abandons the upload.
                throw e;
            } finally {
                try {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // Closing a ByteArrayOutputStream has no effect; the bytes were already copied out
                // by toByteArray.
                outputStream.close();
            }
        }
    }
}
