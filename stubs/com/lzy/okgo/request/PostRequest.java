// Stand-in for OkGo: a POST: the body given by upRequestBody, else its params as a form, multipart with files.
package com.lzy.okgo.request;

import java.io.File;
import java.net.URLConnection;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PostRequest<T> extends Request<T, PostRequest<T>> {

    private RequestBody requestBody;
    private boolean multipart;

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest<T> params(String key, File file) {
        params.put(key, file);
        return this;
    }

    /** Sent as the whole body, in place of the params. */
    public PostRequest<T> upRequestBody(RequestBody requestBody) {
        this.requestBody = requestBody;
        return this;
    }

    /** Sends the params as multipart/form-data even without a file. */
    public PostRequest<T> isMultipart(boolean multipart) {
        this.multipart = multipart;
        return this;
    }

    @Override
    okhttp3.Request.Builder request() {
        return new okhttp3.Request.Builder().url(url).post(requestBody != null ? requestBody : form());
    }

    private RequestBody form() {
        boolean files = false;
        for (Object value : params.values()) {
            files |= value instanceof File;
        }
        if (!multipart && !files) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, Object> param : params.entrySet()) {
                form.add(param.getKey(), String.valueOf(param.getValue()));
            }
            return form.build();
        }
        MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Parts go in the order the params were put, with text and files mixed; OkGo adds every
        // text part first, then the files.
        for (Map.Entry<String, Object> param : params.entrySet()) {
            if (param.getValue() instanceof File) {
                File file = (File) param.getValue();
                String type = URLConnection.guessContentTypeFromName(file.getName());
                form.addFormDataPart(param.getKey(), file.getName(),
                        RequestBody.create(MediaType.parse(type != null ? type : "application/octet-stream"), file));
            } else {
                form.addFormDataPart(param.getKey(), String.valueOf(param.getValue()));
            }
        }
        return form.build();
    }
}
