// Stand-in for the VolleyPlus HTTP client: runs requests over HttpURLConnection on a small thread pool and
// delivers each result (or VolleyError) on the main looper.
package com.android.volley;

import android.os.Handler;
import android.os.Looper;

import com.android.volley.error.VolleyError;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class RequestQueue {

    private final ExecutorService executor = Executors.newFixedThreadPool(4, new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "volley-network");
            t.setDaemon(true);
            return t;
        }
    });

    /**
     * The request runs as soon as it is added, with no start() needed and no cancel() to stop it,
     * unlike Volley's queue.
     */
    public <T> Request<T> add(final Request<T> request) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                perform(request);
            }
        });
        return request;
    }

    private <T> void perform(final Request<T> request) {
        NetworkResponse networkResponse = null;
        VolleyError error;
        try {
            networkResponse = executeWithRetries(request);
            if (networkResponse.statusCode < 200 || networkResponse.statusCode > 299) {
                // A non-2xx status gives a plain VolleyError here, whereas Volley reports
                // ServerError, or AuthFailureError for 401 and 403.
                error = new VolleyError(networkResponse);
            } else {
                final Response<T> response = request.parseNetworkResponse(networkResponse);
                if (response.isSuccess()) {
                    postToMain(new Runnable() {
                        @Override
                        public void run() {
                            request.deliverResponse(response.result);
                        }
                    });
                    return;
                }
                error = response.error;
            }
        } catch (IOException e) {
            // Every I/O failure, timeouts included, becomes a plain VolleyError here, whereas
            // Volley reports TimeoutError, NoConnectionError or NetworkError, so instanceof checks
            // on those never match.
            error = new VolleyError(e);
        } catch (RuntimeException e) {
            error = new VolleyError(e, networkResponse);
        }
        final VolleyError finalError = error;
        postToMain(new Runnable() {
            @Override
            public void run() {
                request.deliverError(finalError);
            }
        });
    }

    private NetworkResponse executeWithRetries(Request<?> request) throws IOException {
        DefaultRetryPolicy policy = request.getRetryPolicy();
        int timeoutMs = policy.initialTimeoutMs;
        int retries = 0;
        while (true) {
            try {
                return execute(request, timeoutMs);
            } catch (SocketTimeoutException e) {
                if (retries++ >= policy.maxNumRetries) {
                    throw e;
                }
                timeoutMs += (int) (timeoutMs * policy.backoffMultiplier);
            }
        }
    }

    private NetworkResponse execute(Request<?> request, int timeoutMs) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
        try {
            connection.setConnectTimeout(timeoutMs);
            connection.setReadTimeout(timeoutMs);
            connection.setUseCaches(false);
            byte[] body = request.getMethod() == Request.Method.POST ? request.getBody() : null;
            connection.setRequestMethod(request.getMethod() == Request.Method.POST ? "POST" : "GET");
            if (body != null) {
                connection.setRequestProperty("Content-Type", request.getBodyContentType());
            }
            for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            if (body != null) {
                connection.setDoOutput(true);
                connection.setFixedLengthStreamingMode(body.length);
                OutputStream out = connection.getOutputStream();
                out.write(body);
                out.close();
            }
            int statusCode = connection.getResponseCode();
            InputStream in = statusCode >= 400 ? connection.getErrorStream() : connection.getInputStream();
            byte[] data = in == null ? new byte[0] : readAll(in);
            Map<String, String> headers = new HashMap<String, String>();
            for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
                if (header.getKey() != null && !header.getValue().isEmpty()) {
                    headers.put(header.getKey(), header.getValue().get(0));
                }
            }
            return new NetworkResponse(statusCode, data, headers);
        } finally {
            connection.disconnect();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    private static void postToMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
