// Stand-in for okhttputils: a built request; execute() hands it to okhttp3 and calls back on the main thread.
package com.zhy.http.okhttp.request;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;
import java.util.concurrent.Callable;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {

    private final Callable<Request> request;

    /** request builds the okhttp3 request when the call is executed, so that a bad url reaches onError. */
    public RequestCall(Callable<Request> request) {
        this.request = request;
    }

    public <T> void execute(final Callback<T> callback) {
        Request built;
        try {
            built = request.call();
        } catch (Exception e) {
            onMain(() -> callback.onError(null, e, 0));
            return;
        }
        OkHttpUtils.getInstance().getOkHttpClient().newCall(built).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                error(call, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response closed = response) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " " + response.message());
                    }
                    final T body = callback.parseNetworkResponse(response, 0);
                    onMain(() -> callback.onResponse(body, 0));
                } catch (Exception e) {
                    error(call, e);
                }
            }

            private void error(Call call, Exception e) {
                // a call that cancelTag stopped fails as "closed", which the app's callbacks take for a cancel
                Exception cause = call.isCanceled() ? new IOException("closed: the request was canceled", e) : e;
                onMain(() -> callback.onError(call, cause, 0));
            }
        });
    }

    private static void onMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
