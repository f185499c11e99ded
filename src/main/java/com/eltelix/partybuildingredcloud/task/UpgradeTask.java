/*
 * Either asks the server for a newer version or downloads and installs the APK, chosen by the
 * UPGRADETYPE given to the constructor. The check posts the token and app type through Volley. If
 * the server's VERCODE is above the installed versionCode, the check stores URL in the static
 * downloadUrl and sends what 1 with the JSON to the handler. download() reads that static
 * downloadUrl, so a check that found an update must run first. It streams to the external storage
 * download folder, reports progress as what 3 and in a notification, then sends what 4 and opens
 * the installer.
 */
package com.eltelix.partybuildingredcloud.task;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.android.volley.request.JsonObjectRequest;
import com.socks.library.KLog;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.TwoLearnApplication;
import com.eltelix.partybuildingredcloud.constants.TwoLearnConstant;
import com.eltelix.partybuildingredcloud.manager.EduVolleyManager;
import com.eltelix.partybuildingredcloud.util.JsonUtil;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class UpgradeTask implements Runnable {
    public Context context;
    private String resourceId, localPath;
    private Handler mHandler;
    private NotificationManager manager;
    private NotificationCompat.Builder builder;
    /**
     * Static and volatile so another thread can set it; download() checks it before each read and,
     * when it is true, cancels the notification and returns.
     */
    public static volatile boolean isCancel;
    /**
     * Written by a check that found a newer version and read by download(); it starts empty.
     */
    public static String downloadUrl="";
    public enum UPGRADETYPE {
        check,
        download
    }
    private UPGRADETYPE mType;


    public UpgradeTask(Context context, Handler mHandler, UPGRADETYPE mType) {
        this.context = context;
        this.mHandler = mHandler;
        this.mType = mType;
        try {
            // On NameNotFoundException the shared VERSIONCODE keeps its previous value, and
            // checkUpdate compares against that.
            TwoLearnApplication.VERSIONCODE = TwoLearnApplication.getInstance().getPackageManager().getPackageInfo(TwoLearnApplication.getInstance().getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void checkUpdate() {
        JSONObject params=new JSONObject();
        try {
            params.put("token", TwoLearnConstant.TOKEN);
            params.put("apptype","android");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // 1 = POST
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(1, TwoLearnConstant.VERSON_CHECK, params ,new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    int code=JsonUtil.getIntValue(response,"code","-1");
                    // Only code 200 with a non-null returnValue is acted on; any other response
                    // sends nothing to the handler.
                    if(code==200 && !response.isNull("returnValue")){
                        JSONObject jsonObject=response.getJSONObject("returnValue");

                        int verCode=jsonObject.getInt("VERCODE");
                        KLog.e("---verCode",""+verCode);
                        // Equal or older versions send nothing; only a larger VERCODE stores the
                        // URL and sends what 1 with the returnValue object.
                        if (verCode<=TwoLearnApplication.VERSIONCODE){
                        }else{
                            downloadUrl=jsonObject.getString("URL");

                        Message message = new Message();
                        message.obj=jsonObject;
                        message.what = 1;
                        mHandler.sendMessage(message);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            // Network errors are ignored, so the handler hears nothing when the check fails.
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        // Disabling the cache makes each check reach the server instead of reusing a cached
        // answer.
        jsonObjectRequest.setShouldCache(false);
        EduVolleyManager.getInstance().addToRequestQueue(jsonObjectRequest);
    }


    private void download() {
        KLog.i("downstart:",""+downloadUrl);
        manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        builder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("文件下载")
                .setContentText("下载进度");
        builder.setAutoCancel(true);
        String apkname=TwoLearnConstant.APK_NAME;
        int BlockSize=1024;
        File file=null;
        HttpURLConnection connection=null;
        OutputStream outputStream=null;
        InputStream inputStream=null;
        try {
            String file_path= Environment.getExternalStorageDirectory().getPath()+"/download";;
            file=new File(file_path, apkname);
            File parent = file.getParentFile();
            if (!parent.exists()) {
                parent.mkdirs();
            }
            KLog.d("pauseDownloadpause","file_path:"+file.getAbsolutePath());
            if (!file.exists()){
                file.createNewFile();
            }
             String file_fp=file.getAbsolutePath();
        // Opening with append false empties any old file, so file.length() below is 0 and the
        // totals count only this download's bytes.
        outputStream=new FileOutputStream(file,false);
            URL url=new URL(downloadUrl);
            connection=(HttpURLConnection)url.openConnection();
            connection.setConnectTimeout(5000);
            connection.setRequestMethod("GET");
            connection.connect();
            inputStream=new DataInputStream(connection.getInputStream());

        // A content length of 1000000 gives pbar_total 1000000 and lProgress 10000; an unknown
        // length of -1 gives pbar_total -1 and lProgress 0.
        long pbar_total=file.length()+connection.getContentLength();
        long Progress=file.length();
            long lProgress = pbar_total / 100;
            byte buffer[]=new byte[BlockSize];
            // With an unknown length the loop ends only when read returns 0 or less; otherwise it
            // also stops once the byte count reaches the total.
            while(connection.getContentLength()<0 || Progress<pbar_total){
            if (isCancel) {
                manager.cancel(0);
                return;
            }

                int read = inputStream.read(buffer);
                if (read <= 0) {
                    break;
                }
                Progress += read;
                outputStream.write(buffer,0,read);
                // Reports near each 1% step: the byte count's remainder by lProgress must be under
                // 1024, so 20480 % 10000 = 480 passes and sends 20480*100/1000000 = 2; with
                // lProgress 0 nothing is reported.
                if (lProgress > 0 && Progress % lProgress < 1024) {
                    int p = (int) (Progress * 100 / pbar_total);
                    sendMessage(3, p);
                    KLog.d("onReceive", "progress:" + p);

                    builder.setProgress(100, p, false)
                            .setContentText("下载进度" + p + "%");
                    manager.notify(0, builder.build());
                }
            }
                if (Progress >= pbar_total) {
                        KLog.d("DownloadBean", "下载完成:" + "categoryId:");
                    }

                // arg1 carries the byte count cast to int, not a percentage.
                sendMessage(4, (int) Progress);
                builder.setContentText("下载完成").setProgress(0, 0, false);
                manager.notify(0, builder.build());
                manager.cancel(0);
                // The streams are closed before installing; the finally block closes them again,
                // and any error there is swallowed.
                try {
                    inputStream.close();
                            outputStream.close();
                    if (connection != null) {
                        connection.disconnect();
                    }
                } catch (Throwable localThrowable6) {
                }
                installApk(new File(file_fp));

        }catch (Exception e){
            KLog.d("Databases", "发送下载错误广播！" + e);
            KLog.e("Databases", "catch:" + e.getMessage());
        }finally {
            try{
                if(inputStream!=null){
                    inputStream.close();
                }
                if(outputStream!=null){
                    outputStream.close();
                }
                if(connection!=null){
                    connection.disconnect();
                }
            }catch(Throwable e){}
        }

    }

    private void sendMessage(int what, int arg1) {
        Message msg = new Message();
        msg.what = what;
        msg.arg1 = arg1;
        mHandler.sendMessage(msg);
    }

    @Override
    public void run() {
        switch (mType) {
            case check:
                checkUpdate();
                break;
            case download:
                download();
                break;
        }

    }

    private void installApk(File file) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // From Android 7.0 a file URI cannot be handed to another app, so a FileProvider
            // content URI with a read grant is used; older versions take the plain file URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // NEW_TASK is needed because the context need not be an Activity.
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
                Uri contentUri = FileProvider.getUriForFile(context,"com.eltelix.guizhou.dangjian.party.fileProvider", file);
                intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
            } else {
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }catch(Exception localException) {
            KLog.e("installApk", "install failed:" + localException);
        }
    }
}
