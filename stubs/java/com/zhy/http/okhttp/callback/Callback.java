/*
 * Stand-in for okhttputils (com.zhy:okhttputils), which no registry here serves: the callback of a
 * request. parseNetworkResponse runs on OkHttp's thread; onError and onResponse on the main thread.
 */
package com.zhy.http.okhttp.callback;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

public abstract class Callback<T> {

    /** Turns a successful response into the value given to onResponse. */
    public abstract T parseNetworkResponse(Response response) throws Exception;

    /** request is null when no request could be built (e.g. a malformed url). */
    public abstract void onError(Request request, Exception e);

    public abstract void onResponse(T response);
}
