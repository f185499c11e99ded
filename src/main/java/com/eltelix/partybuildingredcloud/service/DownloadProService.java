/*
 * Takes a DownloadBean passed as a serialized intent extra and downloads it on the thread pool
 * through DownloadManagerPro. Each download's lifecycle is mirrored into the DownloadBean table
 * and posted on the default EventBus. Each start command builds one Download, which is both the
 * runnable that adds and starts the library task and the listener the library calls back. The
 * started callback stores the task id, progress callbacks post throttled snapshots, and pause,
 * completion and connection loss write status and progress. All Download instances share the
 * eventBus set in onCreate and the getDownloadPerSize formatter.
 */
package com.eltelix.partybuildingredcloud.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.golshadi.majid.core.DownloadManagerPro;
import com.golshadi.majid.report.listener.DownloadManagerListener;
import com.socks.library.KLog;
import com.eltelix.partybuildingredcloud.TwoLearnApplication;
import com.eltelix.partybuildingredcloud.dao.DaoManager;
import com.eltelix.partybuildingredcloud.dao.DownloadBean;
import com.eltelix.partybuildingredcloud.dao.DownloadBeanDao;
import com.eltelix.partybuildingredcloud.manager.ThreadPoolManager;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.text.DecimalFormat;

public class DownloadProService extends Service {
    /**
     * Two-decimal pattern used by getDownloadPerSize; for example 1.5 formats as "1.50".
     */
    private DecimalFormat df=new DecimalFormat("0.00");//设置保留位数
    private String TAG="DownloadProService";
    /**
     * Set in onCreate, which Android calls before any onStartCommand, so every Download created
     * there finds it set when its callbacks post.
     */
    private EventBus eventBus;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent queues no download; the default start result is still returned.
        if (intent == null) {
            return super.onStartCommand(intent, flags, startId);
        }
        DownloadBean downloadBean= (DownloadBean) intent.getSerializableExtra("downloadBean");
        // Each start command gets its own Download, and with it its own DownloadManagerPro,
        // listener and progress state.
        Download download=new Download(downloadBean);
        ThreadPoolManager.getInstance().addSingleAsyncTask(download);
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Callbacks change the same downloadBean this object was built with, so the in-memory bean and
     * the row updated through the DAO stay in step.
     */
    private class Download implements Runnable, DownloadManagerListener {

        private boolean isFirst = true;
        private DownloadManagerPro dm;
        private long totalSize;
        private DownloadBeanDao downloadBeanDao;
        private DownloadBean downloadBean;
        private DownloadBean existDownloadBean;
        private DownloadBean progressDownload;
        /**
         * Percentage of the last posted snapshot; it starts at 0, so the first post comes once
         * progress passes 3.
         */
        private int progressFlag;

        Download(DownloadBean downloadBean){
            this.downloadBean=downloadBean;
            downloadBeanDao = DaoManager.getInstance().getDaoSession(getApplicationContext()).getDownloadBeanDao();
            dm = new DownloadManagerPro(TwoLearnApplication.getInstance());
            // Registers this object as the listener, so the callbacks below fire for tasks added
            // through dm.
            dm.init("download/", 1, this);
        }


        @Override
        public void OnDownloadStarted(long taskId) {
            KLog.i(TAG,"onDownloadStart");
            // The task id is stored as a string; run() tests it for null and parses it back with
            // Integer.parseInt.
            downloadBean.setDownloadId(taskId+"");
            downloadBeanDao.update(downloadBean);
        }

        @Override
        public void onDownloadProcess(long taskId, double percent, long downloadedLength) {
            KLog.i(TAG,"onProgress");
            KLog.i(TAG,"progress："+percent);
            // The cast truncates, so 7.9 becomes 7.
            int Progress=(int)percent;
           // Re-reads the row by ResId on every callback, so the posted object is the stored
           // record, and OnDownloadPaused can reuse its last values.
           progressDownload = downloadBeanDao.queryBuilder().where(DownloadBeanDao.Properties.ResId.eq(downloadBean.getResId())).build().unique();
            // Posts only when progress has risen by more than 3 points; with progressFlag 4, a
            // callback at 7 is skipped and one at 8 posts and sets progressFlag to 8.
            if(Progress-progressFlag>3){
                totalSize= dm.singleDownloadStatus((int) taskId).getTotalSize();
                progressFlag=Progress;
                // For example, 1572864 of 10485760 bytes gives "1.50M/10.00M".
                String downloadPerSize = getDownloadPerSize(downloadedLength, (long) (totalSize));
                progressDownload.setStatus(3);
                progressDownload.setDownloadPerSize(downloadPerSize);
                progressDownload.setProgress(Progress);
                // The snapshot is posted but not written back; the row keeps its older progress
                // until pause, completion or connection loss.
                eventBus.post(progressDownload);
            }
        }

        @Override
        public void OnDownloadPaused(long taskId) {
            KLog.i(TAG,"onDownloadPause");
            downloadBean.setStatus(4);
            // Before the first posted snapshot progressDownload is null, and the bean keeps its
            // current size text and progress.
            if (progressDownload != null) {
                downloadBean.setDownloadPerSize(progressDownload.getDownloadPerSize());
                downloadBean.setProgress(progressDownload.getProgress());
            }
            downloadBeanDao.update(downloadBean);
        }

        @Override
        public void OnDownloadFinished(long taskId) {

        }

        @Override
        public void OnDownloadRebuildStart(long taskId) {

        }

        @Override
        public void OnDownloadRebuildFinished(long taskId) {

        }

        @Override
        public void OnDownloadCompleted(long taskId) {
            KLog.i(TAG,"onComplete");
            downloadBean.setStatus(6);
            downloadBean.setProgress(100);
            downloadBeanDao.update(downloadBean);
            eventBus.post(downloadBean);

        }

        @Override
        public void connectionLost(long taskId) {
            KLog.i(TAG,"onFailure");
            downloadBean.setStatus(5);
            // Connection loss also sets progress to 100, as completion does; only the status value
            // differs.
            downloadBean.setProgress(100);
            downloadBeanDao.update(downloadBean);
            eventBus.post(downloadBean);
        }

        public void start(){


        }

        @Override
        public void run() {
            try {
                KLog.e("downloadBean-----------",downloadBean.toString());
                // A bean without a task id starts a new task; one with an id has its old task
                // deleted and replaced in the else branch.
                if (downloadBean.getDownloadId() == null) {
                    final int pId = dm.addTask(downloadBean.getFilename(), downloadBean.getUrl(), true, false);
                    // Saved before the download starts: OnDownloadStarted updates this record.
                    existDownloadBean = downloadBeanDao.queryBuilder().where(DownloadBeanDao.Properties.ResId.eq(downloadBean.getResId())).build().unique();
                    // Inserts only when no row exists for this ResId; an existing row is left for
                    // the callbacks to update.
                    if (existDownloadBean == null) {
                        downloadBean.setStatus(3);
                        downloadBean.setDownloadPerSize("0M/0M");
                        downloadBean.setProgress(0);
                        downloadBean.setDownloadId(pId + "");
                        downloadBeanDao.insertOrReplace(downloadBean);
                    }
                    dm.startDownload(pId);
                    // Keeps dm reachable in the application-wide dmMap under the task id string.
                    TwoLearnApplication.dmMap.put(String.valueOf(pId), dm);
                    NotificationCompat.Builder ncb = new NotificationCompat.Builder(getApplicationContext());
                    ncb.build();
                    } else {
                        // parseInt on a non-numeric id throws NumberFormatException, which the
                        // IOException handler below does not catch.
                        dm.delete(Integer.parseInt(downloadBean.getDownloadId()), true);
                        final int pId = dm.addTask(downloadBean.getFilename(), downloadBean.getUrl(), true, false);
                        dm.startDownload(pId);
                        TwoLearnApplication.dmMap.put(String.valueOf(pId), dm);
                        NotificationCompat.Builder ncb = new NotificationCompat.Builder(getApplicationContext());
                        ncb.build();
                        downloadBean.setStatus(3);
                        downloadBean.setDownloadPerSize("0M/0M");
                        downloadBean.setProgress(0);
                        downloadBean.setDownloadId(pId+"");
                        downloadBeanDao.update(downloadBean);
                    }
            } catch (IOException e) {
                // Failures from the library are only printed; the row keeps whatever was written
                // before.
                e.printStackTrace();

            }

        }
    }

    private String getDownloadPerSize(long downloadedLength, long totalSize){
        // Divides by 1048576 in float, so both values are mebibytes shown with two decimals.
        return df.format(downloadedLength/(1024 * 1024f)) + "M/" + df.format( totalSize /(1024 * 1024f)) + "M";
    }

    @Override
    public void onCreate() {
        super.onCreate();
        eventBus=EventBus.getDefault();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
