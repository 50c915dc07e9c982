/*
 * RxJava subscriber base for v2 API calls that sorts outcomes into three callbacks. onNext
 * forwards each value to onSuccess, and onError routes by error type, reading the server's message
 * from the error body. Only onSuccess is abstract; failures and exceptions have default handlers.
 */
package com.evratix.thinksnsplus.base;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import retrofit2.HttpException;
import rx.Subscriber;

/**
 * Subscriber for the v2 API: the payload goes to onSuccess; an HTTP error answer goes to onFailure
 * with the server's "message" and the HTTP code; any other error (no connection, bad JSON, ...)
 * goes to onException.
 */
public abstract class BaseSubscribeForV2<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            // For example, a 401 with the body {"message":"token expired"} calls onFailure("token
            // expired", 401).
            onFailure(readMessage(httpException), httpException.code());
        } else {
            onException(e);
        }
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    protected abstract void onSuccess(T data);

    /**
     * The server answered with an error.
     */
    protected void onFailure(String message, int code) {
    }

    /**
     * The request failed without a server answer, or the answer could not be used.
     */
    protected void onException(Throwable throwable) {
        // By default the stack trace is only printed.
        if (throwable != null) {
            throwable.printStackTrace();
        }
    }

    /**
     * The "message" of an error body such as {"message":"..."}; the HTTP reason when there is none.
     */
    private static String readMessage(HttpException e) {
        try {
            // An OkHttp body can be read only once. A null errorBody throws here, and the method
            // falls back to the HTTP reason.
            String body = e.response().errorBody().string();
            JsonElement json = JsonParser.parseString(body);
            if (json.isJsonObject()) {
                JsonObject object = json.getAsJsonObject();
                // A number or boolean message is turned into its text; an object, array or JSON
                // null falls back to the HTTP reason.
                if (object.has("message") && object.get("message").isJsonPrimitive()) {
                    return object.get("message").getAsString();
                }
            }
        } catch (Exception ignored) {
            // not a JSON body
        }
        return e.message();
    }
}
