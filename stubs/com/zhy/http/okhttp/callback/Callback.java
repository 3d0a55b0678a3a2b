// Stand-in for okhttputils: the base of the callbacks; parseNetworkResponse runs off the main thread, the rest on it.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class Callback<T> {

    /** Turns a successful HTTP response into what onResponse receives. */
    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    /** A failed connection, an HTTP status outside 2xx, a failed parse, or a cancel (its message says "closed"). */
    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);

    /** Download progress from 0 to 1 of total bytes (-1 when unknown). */
    public void inProgress(float progress, long total, int id) {
    }
}
