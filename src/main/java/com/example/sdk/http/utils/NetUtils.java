/*
 * Posts user-operation logs as JSON to the statistics server through one shared OkHttpClient and
 * one Gson, reached via getNetAdapter. Each request goes to "userOperateLog", resolved against the
 * URL that setBaseUrl must set before any request is made. When the answer or failure arrives, the
 * callback is called only if GeneraLifeObser still holds a state for the owner tag; otherwise the
 * result is dropped. A 2xx body is parsed into the callback's class and passed to onSuc, any other
 * outcome goes to onError, and onEnd follows either one.
 */
package com.example.sdk.http.utils;

import com.example.sdk.utils.GeneraLifeObser;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The network adapter. Requests run asynchronously and their callbacks run on OkHttp's thread.
 */
public class NetUtils {

    /**
     * The netCode given to onError when no answer came.
     */
    public static final int NO_RESPONSE = -1;
    private static final NetUtils netAdapter = new NetUtils();
    /**
     * It is volatile so a URL set on one thread is seen by requests built on another; it stays
     * null until setBaseUrl runs.
     */
    private static volatile HttpUrl baseUrl;
    private final OkHttpClient client = new OkHttpClient();
    private final Gson gson = new Gson();

    /**
     * 设置统计服务器地址，如 "https://stats.example.com/api/"，应用启动时调用一次
     */
    public static void setBaseUrl(String url) {
        // HttpUrl.get throws IllegalArgumentException for a malformed URL, so a bad address fails
        // here rather than on the first request.
        baseUrl = HttpUrl.get(url);
    }

    public static NetUtils getNetAdapter() {
        return netAdapter;
    }

    /**
     * 上报用户操作日志
     */
    public <T> void addUserOperateLog(final String owner, RequestBody body, final AbsNetCallBack<T> callBack) {
        Request request = new Request.Builder().url(baseUrl.resolve("userOperateLog")).post(body).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // When the owner has no recorded state, the failure is swallowed and neither
                // onError nor onEnd is called.
                if (GeneraLifeObser.hasLifeState(owner)) {
                    callBack.onError(e, e.getMessage(), NO_RESPONSE);
                    callBack.onEnd();
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Try-with-resources closes the body even on the early return below, which frees
                // the connection.
                try (ResponseBody responseBody = response.body()) {
                    if (!GeneraLifeObser.hasLifeState(owner)) {
                        return;
                    }
                    try {
                        if (response.isSuccessful()) {
                            // string() can throw IOException and fromJson can throw
                            // JsonParseException, and both are caught below; an empty body makes
                            // Gson return null, so onSuc receives null.
                            callBack.onSuc(gson.fromJson(responseBody.string(), callBack.clazz));
                        } else {
                            // No exception exists here; the HTTP reason phrase is the message, for
                            // example "Server Error" for a 500.
                            callBack.onError(null, response.message(), response.code());
                        }
                    } catch (IOException | JsonParseException e) {
                        // The status passed here is that of a 2xx answer whose body could not be
                        // read or parsed.
                        callBack.onError(e, e.getMessage(), response.code());
                    }
                    callBack.onEnd();
                }
            }
        });
    }
}
