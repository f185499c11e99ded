/*
 * Exposes a microphone recorder to web page JavaScript through a WebView interface. Requests
 * arrive as JSON on JsBridge.request and are dispatched by handle; every reply, including each PCM
 * chunk, goes back through call, which posts a JavaScript call onto the WebView's thread.
 * startRecord and stopRecord are synchronized and share recordThread, the single current
 * RecordThread. That thread reads the microphone, streams Base64 chunks, paces itself to real time
 * and ends on stop, on a read failure or when aliveTime goes stale.
 */
package com.eltelix.partybuildingredcloud.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.util.Base64;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 录音的 JS 桥，页面里的名字是 RecordAppJsBridge。
 * 页面调用 RecordAppJsBridge.request(json)，json 为 {action, args, callback}；
 * 结果调用页面的 AppJsBridgeRequest.Call(json)，json 为 {action, callback, status, message, value}，status 为 success 或 error。
 * action：
 * recordPermission 请求录音权限；
 * recordStart 开始录音（args.param.sampleRate，默认 16000，单声道 16 位 PCM），录音中每 100 毫秒的 PCM 以 action 为 onRecord 送出，value 为 {pcmDataBase64, sampleRate}；
 * recordStop 停止录音，value 为 {sampleRate, duration（毫秒）}；
 * recordAlive 页面保活，录音中 10 秒没有保活就停止录音（页面已关闭）。
 */
public class RecordAppJsBridgeUtis {
    private static final String TAG = "RecordAppJsBridge";
    private static final String JS_NAME = "RecordAppJsBridge";
    /**
     * Milliseconds allowed since the last aliveTime refresh before the recording thread ends on
     * its own.
     */
    private static final long ALIVE_TIMEOUT = 10000;
    private static final int DEFAULT_SAMPLE_RATE = 16000;

    /**
     * 请求权限：都有了执行 granted，否则执行 denied
     */
    public interface UsesPermission {
        /**
         * Called on the UI thread by handle; the page gets its reply only when one of the two
         * Runnables runs.
         */
        void Request(String[] permissions, Runnable granted, Runnable denied);
    }

    /**
     * 接收桥的日志
     */
    public interface ILog {
        void log(String msg);
    }

    private final Activity activity;
    private final WebView webView;
    private final UsesPermission usesPermission;
    private final ILog log;

    /**
     * Current recording or null; replaced only inside the synchronized startRecord and stopRecord.
     */
    private RecordThread recordThread;
    /**
     * volatile because the bridge thread writes it on recordAlive and the recording thread reads
     * it in its loop.
     */
    private volatile long aliveTime;

    @SuppressLint({"JavascriptInterface", "AddJavascriptInterface"})
    public RecordAppJsBridgeUtis(Activity activity, WebView webView, UsesPermission usesPermission, ILog log) {
        this.activity = activity;
        this.webView = webView;
        this.usesPermission = usesPermission;
        this.log = log;
        // The page reaches JsBridge under JS_NAME; only its methods marked with
        // JavascriptInterface can be called.
        webView.addJavascriptInterface(new JsBridge(), JS_NAME);
    }

    /**
     * 停止录音（页面销毁时调用）
     */
    public void close() {
        stopRecord();
    }

    class JsBridge {
        @JavascriptInterface
        public void request(String data) {
            // These start empty so a parse failure still gets a reply, with empty action and
            // callback.
            String action = "";
            String callback = "";
            JSONObject args = null;
            try {
                JSONObject req = new JSONObject(data);
                action = req.optString("action");
                callback = req.optString("callback");
                // optString gives "" for a missing field, so action is never null for the switch
                // in handle; missing or unknown actions get the default error reply.
                args = req.optJSONObject("args");
            } catch (JSONException e) {
                printLog("request json error: " + e.getMessage());
                call(action, callback, false, "请求数据不是JSON", null);
                return;
            }
            printLog("request action=" + action);
            handle(action, callback, args == null ? new JSONObject() : args);
        }
    }

    private void handle(final String action, final String callback, JSONObject args) {
        switch (action) {
            case "recordPermission":
                // The permission request is moved to the UI thread because JavascriptInterface
                // calls arrive on a WebView background thread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        usesPermission.Request(new String[]{Manifest.permission.RECORD_AUDIO}, new Runnable() {
                            @Override
                            public void run() {
                                call(action, callback, true, "", true);
                            }
                        }, new Runnable() {
                            @Override
                            public void run() {
                                call(action, callback, false, "用户拒绝了录音权限", null);
                            }
                        });
                    }
                });
                break;
            case "recordStart":
                JSONObject param = args.optJSONObject("param");
                // A non-numeric sampleRate also gives the default, since optInt falls back when
                // conversion fails.
                int sampleRate = param == null ? DEFAULT_SAMPLE_RATE : param.optInt("sampleRate", DEFAULT_SAMPLE_RATE);
                String error = startRecord(sampleRate);
                if (error == null) {
                    call(action, callback, true, "", null);
                } else {
                    call(action, callback, false, error, null);
                }
                break;
            case "recordStop":
                // This also returns a recording that already ended on its own, since recordThread
                // stays set until stopRecord or startRecord clears it.
                RecordThread stopped = stopRecord();
                if (stopped == null) {
                    call(action, callback, false, "未开始录音", null);
                } else {
                    JSONObject value = new JSONObject();
                    try {
                        value.put("sampleRate", stopped.sampleRate);
                        // If stopRecord's wait timed out, endTime is still 0 and the duration
                        // counts up to now.
                        value.put("duration", stopped.duration());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    call(action, callback, true, "", value);
                }
                break;
            case "recordAlive":
                // Refreshing aliveTime keeps the recording thread's timeout from firing.
                aliveTime = System.currentTimeMillis();
                call(action, callback, true, "", null);
                break;
            default:
                call(action, callback, false, "未知的action：" + action, null);
                break;
        }
    }

    private synchronized String startRecord(int sampleRate) {
        // Any earlier recording is stopped first so only one AudioRecord is in use at a time.
        stopRecord();
        int minSize = AudioRecord.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        // getMinBufferSize returns zero or a negative error code for a rate or format the device
        // cannot record.
        if (minSize <= 0) {
            return "不支持的采样率：" + sampleRate;
        }
        AudioRecord audioRecord;
        try {
            // The buffer holds at least 200 ms of 16-bit mono audio: at 16000 Hz, 16000 / 10 * 2 *
            // 2 = 6400 bytes, twice the 3200-byte read size.
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, Math.max(minSize, sampleRate / 10 * 2 * 2));
        } catch (RuntimeException e) {
            return "录音初始化失败：" + e.getMessage();
        }
        // A failed initialisation, for instance without microphone permission, leaves the state
        // uninitialised; the object is released so the microphone is not held.
        if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
            audioRecord.release();
            return "录音初始化失败，请检查录音权限";
        }
        // Reset before the thread starts so a long gap since the last recordAlive does not end the
        // new recording at once.
        aliveTime = System.currentTimeMillis();
        recordThread = new RecordThread(audioRecord, sampleRate);
        recordThread.start();
        return null;
    }

    private synchronized RecordThread stopRecord() {
        // The field is cleared first so later calls see no recording even while this thread is
        // still finishing.
        RecordThread thread = recordThread;
        recordThread = null;
        if (thread != null) {
            // The loop checks running on each pass, so the thread ends after its current read and
            // pacing sleep.
            thread.running = false;
            try {
                // Waits at most 1000 ms; the thread is returned even if it has not finished.
                thread.join(1000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return thread;
    }

    private class RecordThread extends Thread {
        final AudioRecord audioRecord;
        final int sampleRate;
        volatile boolean running = true;
        long startTime;
        long endTime;

        RecordThread(AudioRecord audioRecord, int sampleRate) {
            super("RecordAppJsBridge");
            this.audioRecord = audioRecord;
            this.sampleRate = sampleRate;
        }

        long duration() {
            // While still running, or if stopRecord's wait timed out, endTime is 0 and the length
            // is measured up to now.
            return (endTime == 0 ? System.currentTimeMillis() : endTime) - startTime;
        }

        @Override
        public void run() {
            // 每次读 100 毫秒
            byte[] buffer = new byte[sampleRate / 10 * 2];
            long bytesRead = 0;
            startTime = System.currentTimeMillis();
            try {
                audioRecord.startRecording();
                while (running) {
                    // Ends the recording when aliveTime has not been refreshed within
                    // ALIVE_TIMEOUT.
                    if (System.currentTimeMillis() - aliveTime > ALIVE_TIMEOUT) {
                        printLog("页面没有保活，停止录音");
                        break;
                    }
                    int len = audioRecord.read(buffer, 0, buffer.length);
                    // A negative result is an AudioRecord error code; it is reported to the page
                    // as an onRecord error and ends the loop.
                    if (len < 0) {
                        call("onRecord", "", false, "录音读取失败：" + len, null);
                        break;
                    }
                    if (len == 0) {
                        continue;
                    }
                    bytesRead += len;
                    JSONObject value = new JSONObject();
                    // Only the len bytes actually read are encoded; NO_WRAP keeps the Base64 text
                    // on one line.
                    value.put("pcmDataBase64", Base64.encodeToString(buffer, 0, len, Base64.NO_WRAP));
                    value.put("sampleRate", sampleRate);
                    call("onRecord", "", true, "", value);
                    // 读得比实际录音快时（不阻塞的录音设备）等到录音时间
                    long ahead = bytesRead * 1000 / (sampleRate * 2) - (System.currentTimeMillis() - startTime);
                    // Example at 16000 Hz: after 3200 bytes the audio sent is 3200 * 1000 / 32000
                    // = 100 ms; if 40 ms have passed, the thread sleeps 60 ms.
                    if (ahead > 0) {
                        Thread.sleep(ahead);
                    }
                }
            } catch (JSONException | InterruptedException | IllegalStateException e) {
                // InterruptedException from the sleep, IllegalStateException from the recorder and
                // JSONException from put all end the loop here.
                printLog("record error: " + e.getMessage());
            } finally {
                // endTime is set on every exit path, so duration stops counting.
                endTime = System.currentTimeMillis();
                try {
                    // stop can throw if recording never started; release still runs after it.
                    audioRecord.stop();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
                audioRecord.release();
            }
        }
    }

    /**
     * 把结果交给页面：AppJsBridgeRequest.Call(json)
     */
    private void call(String action, String callback, boolean success, String message, Object value) {
        JSONObject result = new JSONObject();
        try {
            result.put("action", action);
            result.put("callback", callback);
            result.put("status", success ? "success" : "error");
            result.put("message", message);
            // A null value is stored as JSONObject.NULL because putting plain null would drop the
            // key, so the page always sees a value field.
            result.put("value", value == null ? JSONObject.NULL : value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final String js = "AppJsBridgeRequest.Call(" + result.toString() + ")";
        // evaluateJavascript must run on the WebView's thread, while call is reached from the
        // bridge, UI and recording threads, so it is posted.
        webView.post(new Runnable() {
            @Override
            public void run() {
                webView.evaluateJavascript(js, null);
            }
        });
    }

    private void printLog(String msg) {
        if (log != null) {
            log.log(msg);
        } else {
            // Without an ILog, messages go to Logcat under TAG.
            Log.d(TAG, msg);
        }
    }
}
