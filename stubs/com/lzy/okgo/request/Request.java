// Stand-in for OkGo: the settings a GET and a POST share, and execute(), which hands the request to okhttp3.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public abstract class Request<T, R extends Request<T, R>> {

    private static final OkHttpClient client = new OkHttpClient();

    protected final String url;
    /** Parameter values: String, or File (a POST's file parts). */
    protected final Map<String, Object> params = new LinkedHashMap<>();
    private final Map<String, String> headers = new LinkedHashMap<>();
    private Object tag;

    Request(String url) {
        this.url = url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return self();
    }

    public R headers(HttpHeaders headers) {
        this.headers.putAll(headers.toMap());
        return self();
    }

    public R params(String key, String value) {
        params.put(key, value);
        return self();
    }

    public R params(String key, int value) {
        params.put(key, String.valueOf(value));
        return self();
    }

    /** Only NO_CACHE is used: nothing is cached, so the key names nothing. */
    public R cacheKey(String cacheKey) {
        return self();
    }

    public R cacheMode(CacheMode cacheMode) {
        return self();
    }

    @SuppressWarnings("unchecked")
    R self() {
        return (R) this;
    }

    /** The okhttp3 request: url and method with its body. */
    abstract okhttp3.Request.Builder request();

    /** Sends the request; the callback's onSuccess or onError runs on the main thread. */
    public void execute(final Callback<T> callback) {
        okhttp3.Request request;
        try {
            okhttp3.Request.Builder builder = request().tag(tag);
            for (Map.Entry<String, String> header : headers.entrySet()) {
                builder.header(header.getKey(), header.getValue());
            }
            request = builder.build();
        } catch (IllegalArgumentException | NullPointerException e) {
            // a malformed url or header (okhttp3 refuses it so) fails like a request that could not be sent
            onMain(() -> callback.onError(new Response<T>(null, e)));
            return;
        }
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                error(e);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try (okhttp3.Response closed = response) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " " + response.message());
                    }
                    final T body = callback.convertResponse(response);
                    onMain(() -> callback.onSuccess(new Response<>(body, null)));
                } catch (Throwable e) {
                    error(e);
                }
            }

            private void error(Throwable e) {
                onMain(() -> callback.onError(new Response<T>(null, e)));
            }
        });
    }

    private static void onMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
