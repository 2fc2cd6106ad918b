/*
 * Replaces ThinDownloadManager of Thin DownloadManager (com.thin.downloadmanager), which no
 * registry serves. Downloads run for real, through OkHttp, on a few background threads; each
 * request's file is written to its destination and its listener hears progress, completion or
 * failure on the main thread. A cancelled download reports nothing and leaves no partial file.
 */
package com.thin.downloadmanager;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ThinDownloadManager {
    private static final int THREADS = 3;

    private final OkHttpClient client = new OkHttpClient();
    private final ExecutorService executor = Executors.newFixedThreadPool(THREADS);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final AtomicInteger nextId = new AtomicInteger(1);
    private final Map<Integer, Future<?>> running = new ConcurrentHashMap<>();

    public ThinDownloadManager() {
    }

    /** Starts the download and returns its id. */
    public int add(DownloadRequest request) {
        int id = nextId.getAndIncrement();
        request.setDownloadId(id);
        running.put(id, executor.submit(() -> {
            try {
                download(request);
            } finally {
                running.remove(id);
            }
        }));
        return id;
    }

    /** Returns 1 when a running download was stopped, else 0. */
    public int cancel(int downloadId) {
        Future<?> future = running.remove(downloadId);
        return future != null && future.cancel(true) ? 1 : 0;
    }

    public void release() {
        executor.shutdownNow();
        running.clear();
    }

    private void download(DownloadRequest request) {
        File file = new File(request.getDestinationURI().getPath());
        Request httpRequest = new Request.Builder().url(request.getUri().toString()).build();
        try (Response response = client.newCall(httpRequest).execute()) {
            if (!response.isSuccessful()) {
                fail(request, response.code(), response.message());
                return;
            }
            ResponseBody body = response.body();
            long total = body.contentLength();
            File parent = file.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                int lastProgress = -1;
                for (int n; (n = in.read(buffer)) != -1; ) {
                    if (Thread.currentThread().isInterrupted()) {
                        throw new InterruptedException();
                    }
                    out.write(buffer, 0, n);
                    done += n;
                    int progress = total > 0 ? (int) (done * 100 / total) : 0;
                    if (progress != lastProgress) {
                        lastProgress = progress;
                        long downloaded = done;
                        post(request, listener -> listener.onProgress(request, total, downloaded, progress));
                    }
                }
            }
            post(request, listener -> listener.onDownloadComplete(request));
        } catch (InterruptedException e) {
            file.delete();
        } catch (Exception e) {
            file.delete();
            if (!Thread.currentThread().isInterrupted()) {
                fail(request, -1, String.valueOf(e.getMessage()));
            }
        }
    }

    private void fail(DownloadRequest request, int errorCode, String message) {
        post(request, listener -> listener.onDownloadFailed(request, errorCode, message));
    }

    private void post(DownloadRequest request, java.util.function.Consumer<DownloadStatusListenerV1> event) {
        DownloadStatusListenerV1 listener = request.getStatusListener();
        if (listener != null) {
            mainHandler.post(() -> event.accept(listener));
        }
    }
}
