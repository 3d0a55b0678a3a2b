// Stand-in for OkGo: what a callback receives: the converted body, or on a failure its cause.
package com.lzy.okgo.model;

public class Response<T> {

    private final T body;
    private final Throwable exception;

    public Response(T body, Throwable exception) {
        this.body = body;
        this.exception = exception;
    }

    /** The converted body; null on an error. */
    public T body() {
        return body;
    }

    public Throwable getException() {
        return exception;
    }
}
