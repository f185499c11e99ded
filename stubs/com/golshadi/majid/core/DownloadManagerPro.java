// Stand-in for DownloadManagerPro: a real HTTP download. Each task GETs its URL with HttpURLConnection on
// its own thread into "<name>.tmp" in the folder given to init (relative to external storage), reporting
// started, progress (percent and bytes, at each whole percent) and finished, then renames the file to its
// name (the rebuild step) and reports completed; an I/O failure reports connectionLost. One connection
// per task.
package com.golshadi.majid.core;

import android.content.Context;
import android.os.Environment;

import com.golshadi.majid.report.ReportStructure;
import com.golshadi.majid.report.listener.DownloadManagerListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class DownloadManagerPro {

    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);
    private static final Map<Integer, Task> TASKS = new ConcurrentHashMap<>();

    private File folder;
    private DownloadManagerListener listener;

    public DownloadManagerPro(Context context) {
    }

    /**
     * maxChunks is ignored here, and each task downloads over one connection. The library instead
     * splits a download into up to that many chunks and fetches them in parallel.
     */
    public void init(String downloadRootFolder, int maxChunks, DownloadManagerListener listener) {
        File dir = new File(downloadRootFolder);
        this.folder = dir.isAbsolute() ? dir : new File(Environment.getExternalStorageDirectory(), downloadRootFolder);
        this.listener = listener;
    }

    public int addTask(String saveName, String url, boolean overwrite, boolean priority) {
        File file = new File(folder, saveName);
        if (!overwrite && file.exists()) {
            file = new File(folder, System.currentTimeMillis() + "_" + saveName);
        }
        int id = NEXT_ID.getAndIncrement();
        TASKS.put(id, new Task(id, url, file, listener));
        return id;
    }

    public void startDownload(int token) throws IOException {
        Task task = TASKS.get(token);
        if (task == null) {
            throw new IOException("no download task " + token);
        }
        if (!folder.exists() && !folder.mkdirs()) {
            throw new IOException("cannot create " + folder);
        }
        new Thread(task, "download-" + token).start();
    }

    public void delete(int token, boolean deleteTaskFile) {
        Task task = TASKS.remove(token);
        if (task != null) {
            task.cancelled = true;
            if (deleteTaskFile) {
                task.file.delete();
                task.tmp.delete();
            }
        }
    }

    public ReportStructure singleDownloadStatus(int token) {
        Task task = TASKS.get(token);
        return new ReportStructure(task == null ? 0 : task.totalSize);
    }

    private static class Task implements Runnable {
        final int id;
        final String url;
        final File file;
        final File tmp;
        final DownloadManagerListener listener;
        volatile long totalSize;
        volatile boolean cancelled;

        Task(int id, String url, File file, DownloadManagerListener listener) {
            this.id = id;
            this.url = url;
            this.file = file;
            this.tmp = new File(file.getPath() + ".tmp");
            this.listener = listener;
        }

        @Override
        public void run() {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(url).openConnection();
                if (connection.getResponseCode() / 100 != 2) {
                    throw new IOException("HTTP " + connection.getResponseCode());
                }
                totalSize = Math.max(0, connection.getContentLengthLong());
                listener.OnDownloadStarted(id);
                long done = 0;
                int reported = -1;
                InputStream in = connection.getInputStream();
                OutputStream out = new FileOutputStream(tmp);
                try {
                    byte[] buffer = new byte[8192];
                    int n;
                    while (!cancelled && (n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        done += n;
                        double percent = totalSize > 0 ? done * 100.0 / totalSize : 0;
                        if ((int) percent != reported) {
                            reported = (int) percent;
                            listener.onDownloadProcess(id, percent, done);
                        }
                    }
                } finally {
                    out.close();
                    in.close();
                }
                if (cancelled) {
                    tmp.delete();
                    return;
                }
                listener.OnDownloadFinished(id);
                listener.OnDownloadRebuildStart(id);
                if (file.exists()) {
                    file.delete();
                }
                if (!tmp.renameTo(file)) {
                    throw new IOException("cannot rename " + tmp);
                }
                listener.OnDownloadRebuildFinished(id);
                listener.OnDownloadCompleted(id);
            } catch (IOException e) {
                listener.connectionLost(id);
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }
    }
}
