/*
 * Runs on a worker thread and blocks on a synchronous OkHttp call. Any exception during the upload
 * is caught, so one event is still posted at the end. A missing fileid in that event means
 * failure.
 */
package com.eltelix.partybuildingredcloud.task;

import android.content.Context;

import com.eltelix.partybuildingredcloud.constants.TwoLearnConstant;
import com.eltelix.partybuildingredcloud.util.JsonUtil;
import com.socks.library.KLog;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.concurrent.TimeUnit;

import de.greenrobot.event.EventBus;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 上传一个本地文件（multipart 字段 file，另带 token、fileType），结果通过 EventBus 发出
 * {fileType, fileState: "success"|"error", fileid, filepath}：成功时 fileid 是服务端回复的 returnValue，
 * 失败时调用方按 filepath 重新排队。fileType：0 会议材料，1 头像，2 纪实/请假/志愿服务照片，3 话题图片。
 */
public class UploadFileRunnable implements Runnable {

    /**
     * One client is shared by every upload so connections are reused. Connecting may take up to 30
     * s and each read up to 60 s.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build();

    private final String filepath;
    private final int fileType;

    public UploadFileRunnable(Context context, String filepath, int fileType) {
        this.filepath = filepath;
        this.fileType = fileType;
    }

    @Override
    public void run() {
        // Stays null unless the reply has code 200 and a non-null returnValue, and that null alone
        // decides success or error below.
        String fileid = null;
        try {
            File file = new File(filepath);
            RequestBody body = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("token", TwoLearnConstant.TOKEN)
                    .addFormDataPart("fileType", String.valueOf(fileType))
                    .addFormDataPart("file", file.getName(),
                            RequestBody.create(MediaType.parse("application/octet-stream"), file))
                    .build();
            Request request = new Request.Builder().url(TwoLearnConstant.UPLOAD_FILE).post(body).build();
            // try-with-resources closes the response, which frees its connection even when parsing
            // fails.
            try (Response response = CLIENT.newCall(request).execute()) {
                JSONObject reply = new JSONObject(response.body().string());
                // Both conditions must hold. A body that is not JSON throws and ends in the catch
                // as an error.
                if (JsonUtil.getIntValue(reply, "code", "-1") == 200 && !reply.isNull("returnValue")) {
                    fileid = reply.getString("returnValue");
                }
            }
        } catch (Exception e) {
            // A missing file, network failure or bad reply is only logged, and the event below
            // still reports error.
            KLog.e("UploadFileRunnable", filepath, e);
        }
        JSONObject event = new JSONObject();
        try {
            event.put("fileType", fileType);
            event.put("fileState", fileid != null ? "success" : "error");
            // On error fileid is null, and JSONObject.put with a null value removes the key, so
            // listeners find no fileid entry at all.
            event.put("fileid", fileid);
            event.put("filepath", filepath);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EventBus.getDefault().post(event);
    }
}
