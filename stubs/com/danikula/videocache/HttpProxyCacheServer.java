/*
 * Replaces HttpProxyCacheServer of AndroidVideoCache (com.danikula:videocache), which no registry
 * serves. It runs no local caching proxy and keeps no cache: getProxyUrl hands the URL on as it
 * is, so the player streams from the source, as the real server does when its proxy is down.
 */
package com.danikula.videocache;

import android.content.Context;

public class HttpProxyCacheServer {

    public String getProxyUrl(String url) {
        return url;
    }

    public static final class Builder {
        /**
         * The context is ignored; the library's builder derives its default cache folder from it.
         */
        public Builder(Context context) {
        }

        /** Nothing is cached, so there is no file count to bound. */
        public Builder maxCacheFilesCount(int count) {
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer();
        }
    }
}
