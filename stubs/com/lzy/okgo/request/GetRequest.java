// Stand-in for OkGo: a GET; its params go in the query string.
package com.lzy.okgo.request;

import java.util.Map;

import okhttp3.HttpUrl;

public class GetRequest<T> extends Request<T, GetRequest<T>> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    okhttp3.Request.Builder request() {
        HttpUrl.Builder withQuery = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, Object> param : params.entrySet()) {
            withQuery.addQueryParameter(param.getKey(), String.valueOf(param.getValue()));
        }
        return new okhttp3.Request.Builder().url(withQuery.build()).get();
    }
}
