/*
 * Replaces FrescoImageLoader of BigImageViewer (com.github.piasy:FrescoImageLoader), which no
 * registry serves; BigImageViewer itself is served. Instead of Fresco's pipeline it fetches each
 * image through OkHttp into a file under the app's cache and hands the file to BigImageView: a
 * file fetched before is a cache hit, a new one a cache miss.
 */
package com.github.piasy.biv.loader.fresco;

import android.content.Context;
import android.net.Uri;

import com.github.piasy.biv.loader.ImageLoader;
import com.github.piasy.biv.metadata.ImageInfoExtractor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class FrescoImageLoader implements ImageLoader {

    private final File cacheDir;
    private final OkHttpClient client = new OkHttpClient();
    private final Map<Integer, Call> calls = new ConcurrentHashMap<>();

    private FrescoImageLoader(Context appContext) {
        cacheDir = new File(appContext.getCacheDir(), "big_image_viewer");
    }

    /**
     * Fresco is never started here, whereas the library's with initializes Fresco with the given
     * context.
     */
    public static FrescoImageLoader with(Context appContext) {
        return new FrescoImageLoader(appContext);
    }

    @Override
    public void loadImage(int requestId, Uri uri, Callback callback) {
        File file = cacheFile(uri);
        if (file.exists()) {
            callback.onCacheHit(ImageInfoExtractor.getImageType(file), file);
            callback.onSuccess(file);
            return;
        }
        Call call = client.newCall(new Request.Builder().url(uri.toString()).build());
        calls.put(requestId, call);
        callback.onStart();
        new Thread(() -> {
            try {
                fetch(call, file, callback);
                callback.onFinish();
                callback.onCacheMiss(ImageInfoExtractor.getImageType(file), file);
                callback.onSuccess(file);
            } catch (Exception e) {
                file.delete();
                callback.onFail(e);
            } finally {
                calls.remove(requestId);
            }
        }).start();
    }

    /** Nothing is fetched ahead: loadImage fetches what it is asked for. */
    @Override
    public void prefetch(Uri uri) {
    }

    @Override
    public void cancel(int requestId) {
        Call call = calls.remove(requestId);
        if (call != null) {
            call.cancel();
        }
    }

    @Override
    public void cancelAll() {
        for (Call call : calls.values()) {
            call.cancel();
        }
        calls.clear();
    }

    private File cacheFile(Uri uri) {
        return new File(cacheDir, Integer.toHexString(uri.toString().hashCode()));
    }

    // Written to a side file first, so a file under the final name is always whole.
    private static void fetch(Call call, File file, Callback callback) throws Exception {
        File partial = new File(file.getPath() + ".part");
        try (Response response = call.execute()) {
            if (!response.isSuccessful()) {
                throw new java.io.IOException("HTTP " + response.code() + " for " + call.request().url());
            }
            ResponseBody body = response.body();
            long total = body.contentLength();
            file.getParentFile().mkdirs();
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(partial)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    if (total > 0) {
                        callback.onProgress((int) (done * 100 / total));
                    }
                }
            }
        } catch (Exception e) {
            partial.delete();
            throw e;
        }
        if (!partial.renameTo(file)) {
            throw new java.io.IOException("Cannot write " + file);
        }
    }
}
