package com.example.sdk.http.utils;

/**
 * Callbacks of one request. The answer is parsed into the class given to the constructor.
 */
public abstract class AbsNetCallBack<T> {

    final Class<T> clazz;

    public AbsNetCallBack(Class<T> clazz) {
        this.clazz = clazz;
    }

    public abstract void onSuc(T info);

    /**
     * @param netCode the HTTP status, or {@link NetUtils#NO_RESPONSE} when no answer came
     */
    public void onError(Throwable ex, String errorMsg, int netCode) {
    }

    /**
     * Called after onSuc or onError.
     */
    public void onEnd() {
    }
}
