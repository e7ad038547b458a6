package com.example.sdk.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class DataUtils {

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    /**
     * Keeps null values, so a key that an event sets to null is sent as null.
     */
    private static final Gson gson = new GsonBuilder().serializeNulls().create();

    /**
     * 参数转为JSON请求体
     */
    public static RequestBody toRequestBody(Map<String, Object> params) {
        return RequestBody.create(gson.toJson(params), JSON);
    }
}
