/*
 * Collects user-activity records and sends each one through the network adapter's
 * addUserOperateLog. The records cover page visits, app start and stop, favourites, comments,
 * shares, likes, playback heartbeats, video plays, searches, logins and reports. initSDK must run
 * first: it stores the area, device, version, IP and network values and derives startNo, phoneType
 * and systemVersion, which the log methods copy into their detail maps. Each log method calls
 * isInit, fills a detail map with those stored values plus its own arguments, wraps it with a
 * numeric type code under logDetail, and hands the resulting body to addUserOperateLog. The single
 * result field holds either isInit's error text or the callback's outcome message, which is then
 * written to the STATISTICS_SDK log.
 */
package com.example.sdk.statisticssdk;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.example.sdk.bean.LogBean;
import com.example.sdk.http.utils.AbsNetCallBack;
import com.example.sdk.http.utils.NetUtils;
import com.example.sdk.utils.DataUtils;
import com.example.sdk.utils.GeneraLifeObser;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * Callers reach the shared object through getInstance; the constructor is also public, so an
 * object made with new keeps its own fields and is not the one getInstance returns.
 */
public class StatisticsMethod {

    /**
     * Passed to GeneraLifeObser in the constructor and as the first argument of every
     * addUserOperateLog call, so all requests made here go out under this same name.
     */
    private static final String owner = "StatisticsMethod";
    /**
     * Created lazily by getInstance on its first call and reused afterwards; being public and
     * non-final, it can also be set from outside.
     */
    public static StatisticsMethod instance;
    public final static String TAG = "STATISTICS_SDK";
    private String areaId;
    private String deviceId;
    private String appVersion;
    /**
     * Fixed at 1, since nothing here changes it, so every detail map sends channelType 1.
     */
    private int channelType = 1;
    /**
     * Set in initSDK as the clock in milliseconds, an underscore and deviceId; for example a clock
     * of 1000 and device id "d1" give "1000_d1". appStart and appStop both send this value, which
     * stays the same until initSDK runs again.
     */
    private String startNo;
    private String phoneType;
    private String systemVersion;
    private String ip;
    private String netType;
    /**
     * Shared by all log methods: each call first sets it to isInit's text, and its callbacks later
     * replace it with a success or failure message that onEnd logs.
     */
    private String result;

    public StatisticsMethod() {
        // Registers owner with GeneraLifeObser using state 2 each time an object is built,
        // including the one made by the first getInstance call.
        GeneraLifeObser.changeLifeState(owner, 2);
    }

    /**
     * Builds the object on the first call only; later calls return the same one, whose fields stay
     * null until initSDK is called on it.
     */
    public static StatisticsMethod getInstance() {
        if (instance == null) {
            instance = new StatisticsMethod();
        }
        return instance;
    }

    /**
     * 初始化SDK
     */
    public void initSDK(String areaId, String deviceId, String appVersion, String ip, String netType) {
        // No argument is checked here; an empty areaId, deviceId, appVersion or ip is only caught
        // later by isInit, which makes each log method return false. Calling initSDK again
        // overwrites every field and makes a new startNo.
        this.areaId = areaId;
        this.deviceId = deviceId;
        this.appVersion = appVersion;
        this.ip = ip;
        this.netType = netType;
        startNo = System.currentTimeMillis() + "_" + deviceId;
        // Brand and OS release are read once here from android.os.Build and are only sent by
        // appStart.
        phoneType = Build.BRAND;
        systemVersion = Build.VERSION.RELEASE;
        Log.d(TAG, "---SDK初始化成功");
    }

    /**
     * 功能页面访问日志
     */
    public boolean newsInfoVisit(String userId, String sourceId, String sourceName, String sourceTag, String action) {
        // An empty string from isInit means all four checked fields are set; any other text is the
        // not-initialised message, which the else branch logs.
        result = isInit();
        if (TextUtils.isEmpty(result)) {
            Map<String, Object> pe = new HashMap<>();
            pe.put("areaId", areaId);
            pe.put("deviceId", deviceId);
            pe.put("appVersion", appVersion);
            pe.put("channelType", channelType);
            pe.put("ip", ip);
            pe.put("sourceId", sourceId);
            pe.put("sourceName", sourceName);
            pe.put("sourceTag", sourceTag);
            pe.put("action", action);
            // A null or empty userId is sent as an empty string, so the userId key is always
            // present in the detail map.
            if (TextUtils.isEmpty(userId)) {
                pe.put("userId", "");
            } else {
                pe.put("userId", userId);
            }
            // The outer map holds the type code, 1 here, and the nested detail map under
            // logDetail; DataUtils.toRequestBody turns it into the request body.
            Map<String, Object> p = new HashMap<>();
            p.put("type", 1);
            p.put("logDetail", pe);
            RequestBody body = DataUtils.toRequestBody(p);
            // The anonymous callback is told to read the reply as LogBean; onSuc and onError only
            // set result, and onEnd writes it to the log.
            NetUtils.getNetAdapter().addUserOperateLog(owner, body, new AbsNetCallBack<LogBean>(LogBean.class) {
                @Override
                public void onSuc(LogBean info) {
                    // The LogBean reply is not inspected; reaching onSuc alone sets the success
                    // text.
                    result = "功能页面访问日志发送成功";
                }

                @Override
                public void onError(Throwable ex, String errorMsg, int netCode) {
                    // super.onError runs first so the base callback's own handling is kept before
                    // result is replaced with the failure text and errorMsg.
                    super.onError(ex, errorMsg, netCode);
                    result = "功能页面访问日志发送失败:" + errorMsg;
                }

                @Override
                public void onEnd() {
                    super.onEnd();
                    Log.d(TAG, "----" + result);
                }
            });
            // true only means the request was handed to addUserOperateLog; whether the send worked
            // shows up in the log line from onEnd, not in this return value.
            return true;
        } else {
            // Here result still holds isInit's message, so the log line names the failed
            // initialisation.
            Log.d(TAG, "----" + result);
            return false;
        }
    }

    /**
     * APP启动日志
     */
    public boolean appStart(String channelName, String address) {
        // Unlike the other methods, the detail map carries startNo, phoneType, systemVersion and
        // netType; netType is not among the fields isInit checks, so it is sent as initSDK
        // received it.
        result = isInit();
        if (TextUtils.isEmpty(result)) {
            Map<String, Object> pe = new HashMap<>();
            pe.put("areaId", areaId);
            pe.put("deviceId", deviceId);
            pe.put("appVersion", appVersion);
            pe.put("channelType", channelType);
            pe.put("startNo", startNo);
            pe.put("channelName", channelName);
            pe.put("phoneType", phoneType);
            // The address argument is sent under the key location.
            pe.put("location", address);
            pe.put("systemVersion", systemVersion);
            pe.put("ip", ip);
            pe.put("netType", netType);
            Map<String, Object> p = new HashMap<>();
            // Type 10 in the outer map, with the detail map under logDetail as in the other
            // methods.
            p.put("type", 10);
            p.put("logDetail", pe);
            RequestBody body = DataUtils.toRequestBody(p);
            NetUtils.getNetAdapter().addUserOperateLog(owner, body, new AbsNetCallBack<LogBean>(LogBean.class) {
                @Override
                public void onSuc(LogBean info) {
                    result = "APP启动日志发送成功";
                }

                @Override
                public void onError(Throwable ex, String errorMsg, int netCode) {
                    super.onError(ex, errorMsg, netCode);
                    result = "APP启动日志发送失败:" + errorMsg;
                }

                @Override
                public void onEnd() {
                    super.onEnd();
                    Log.d(TAG, "----" + result);
                }
            });
            return true;
        } else {
            Log.d(TAG, "----" + result);
            return false;
        }
    }

    /**
     * APP退出日志
     */
    public boolean appStop() {
        // Sends only the stored fields plus startNo, under type 11; it takes no arguments, so it
        // sends the same startNo as appStart as long as initSDK has not run in between.
        result = isInit();
        if (TextUtils.isEmpty(result)) {
            Map<String, Object> pe = new HashMap<>();
            pe.put("areaId", areaId);
            pe.put("deviceId", deviceId);
            pe.put("appVersion", appVersion);
            pe.put("channelType", channelType);
            pe.put("startNo", startNo);
            pe.put("ip", ip);
            Map<String, Object> p = new HashMap<>();
            p.put("type", 11);
            p.put("logDetail", pe);
            RequestBody body = DataUtils.toRequestBody(p);
            NetUtils.getNetAdapter().addUserOperateLog(owner, body, new AbsNetCallBack<LogBean>(LogBean.class) {
                @Override
                public void onSuc(LogBean info) {
                    result = "APP退出日志发送成功";
                }

                @Override
                public void onError(Throwable ex, String errorMsg, int netCode) {
                    super.onError(ex, errorMsg, netCode);
                    result = "APP退出日志发送失败:" + errorMsg;
                }

                @Override
                public void onEnd() {
                    super.onEnd();
                    Log.d(TAG, "----" + result);
                }
            });
            return true;
        } else {
            Log.d(TAG, "----" + result);
            return false;
        }
    }

    /**
     * 新闻、直播等页面收藏日志
     */
    public boolean newsInfoCollect(String userId, String sourceId, String sourceName, String sourceType) {
        // Same flow as newsInfoVisit with type 2; sourceType takes the place of sourceTag and
        // action.
        result = isInit();
        if (TextUtils.isEmpty(result)) {
            Map<String, Object> pe = new HashMap<>();
            pe.put("areaId", areaId);
            pe.put("deviceId", deviceId);
            pe.put("appVersion", appVersion);
            pe.put("channelType", channelType);
            pe.put("ip", ip);
            pe.put("sourceId", sourceId);
            pe.put("sourceName", sourceName);
            pe.put("sourceType", sourceType);
            if (TextUtils.isEmpty(userId)) {
                pe.put("userId", "");
            } else {
                pe.put("userId", userId);
            }
            Map<String, Object> p = new HashMap<>();
            p.put("type", 2);
            p.put("logDetail", pe);
            RequestBody body = DataUtils.toRequestBody(p);
            NetUtils.getNetAdapter().addUserOperateLog(owner, body, new AbsNetCallBack<LogBean>(LogBean.class) {
                @Override
                public void onSuc(LogBean info) {
                    result = "新闻、直播等页面收藏日志发送成功";
                }

                @Override
                public void onError(Throwable ex, String errorMsg, int netCode) {
                    super.onError(ex, errorMsg, netCode);
                    result = "新闻、直播等页面收藏日志发送失败:" + errorMsg;
                }

                @Override
                public void onEnd() {
                    super.onEnd();
                    Log.d(TAG, "----" + result);
                }
            });
            return true;
        } else {
            Log.d(TAG, "----" + result);
            return false;
        }
    }

    /**
     * 评论日志
     */
    public boolean commentaryLog(String userId, String sourceId, String sourceName, String commentDetail) {
        // Type 3; the comment text goes under commentDetail, and userId becomes an empty string
        // when null or empty.
        result = isInit();
        if (TextUtils.isEmpty(result)) {
            Map<String, Object> pe = new HashMap<>();
            pe.put("areaId", areaId);
            pe.put("deviceId", deviceId);
            pe.put("appVersion", appVersion);
            pe.put("channelType", channelType);
            pe.put("ip", ip);
            pe.put("sourceId", sourceId);
            pe.put("sourceName", sourceName);
            pe.put("commentDetail", commentDetail);
            if (TextUtils.isEmpty(userId)) {
                pe.put("userId", "");
            } else {
                pe.put("userId", userId);
            }
            Map<String, Object> p = new HashMap<>();
            p.put("type", 3);
            p.put("logDetail", pe);
            RequestBody body = DataUtils.toRequestBody(p);
            NetUtils.getNetAdapter().addUserOperateLog(owner, body, new AbsNetCallBack<LogBean>(LogBean.class) {
                @Override
                public void onSuc(LogBean info) {
                    result = "评论日志发送成功";
                }

                @Override
                public void onError(Throwable ex, String errorMsg, int netCode) {
                    super.onError(ex, errorMsg, netCode);
                    result = "评论日志发送失败:" + errorMsg;
                }

                @Override
                public void onEnd() {
                    super.onEnd();
                    Log.d(TAG, "----" + result);
                }
            });
            return true;
        } else {
            Log.d(TAG, "----" + result);
            return false;
        }
    }

    /**
     * 分享日志
     */
    public boolean shareLog(String userId, String sourceId, String sourceName, int channelId) {
        // Type 4; channelId is an int here and goes into the map as a boxed Integer next to the
        // String sourceId.
        result = isInit();
        if (TextUtils.isEmpty(result)) {
            Map<String, Object> pe = new HashMap<>();
            pe.put("areaId", areaId);
            pe.put("deviceId", deviceId);
            pe.put("appVersion", appVersion);
            pe.put("channelType", channelType);
            pe.put("ip", ip);
            pe.put("sourceId", sourceId);
            pe.put("sourceName", sourceName);
            pe.put("channelId", channelId);
            if (TextUtils.isEmpty(userId)) {
                pe.put("userId", "");
            } else {
                pe.put("userId", userId);
            }
            Map<String, Object> p = new HashMap<>();
            p.put("type", 4);
            p.put("logDetail", pe);
            RequestBody body = DataUtils.toRequestBody(p);
            NetUtils.getNetAdapter().addUserOperateLog(owner, body, new AbsNetCallBack<LogBean>(LogBean.class) {
                @Override
                public void onSuc(LogBean info) {
                    result = "分享日志发送成功";
                }

                @Override
                public void onError(Throwable ex, String errorMsg, int netCode) {
                    super.onError(ex, errorMsg, netCode);
                    result = "分享日志发送失败:" + errorMsg;
                }

                @Override
                public void onEnd() {
                    super.onEnd();
                    Log.d(TAG, "----" + result);
                }
            });
            return true;
        } else {
            Log.d(TAG, "----" + result);
            return false;
        }
    }

    /**
     * 点赞日志
     */
    public boolean thumbsUpLog(String userId, String sourceId, String sourceName, int operationType) {
        // Type 5; operationType is passed through unchanged, so its meaning is set by the caller.
        result = isInit();
        if (TextUtils.isEmpty(result)) {
            Map<String, Object> pe = new HashMap<>();
            pe.put("areaId", areaId);
            pe.put("deviceId", deviceId);
            pe.put("appVersion", appVersion);
            pe.put("channelType", channelType);
            pe.put("ip", ip);
            pe.put("sourceId", sourceId);
            pe.put("sourceName", sourceName);
            pe.put("operationType", operationType);
            if (TextUtils.isEmpty(userId)) {
                pe.put("userId", "");
            } else {
                pe.put("userId", userId);
            }
            Map<String, Object> p = new HashMap<>();
            p.put("type", 5);
            p.put("logDetail", pe);
            RequestBody body = DataUtils.toRequestBody(p);
            NetUtils.getNetAdapter().addUserOperateLog(owner, body, new AbsNetCallBack<LogBean>(LogBean.class) {
                @Override
                public void onSuc(LogBean info) {
                    result = "点赞日志发送成功";
                }

                @Override
                public void onError(Throwable ex, String errorMsg, int netCode) {
                    super.onError(ex, errorMsg, netCode);
                    result = "点赞日志发送失败:" + errorMsg;
                }

                @Override
                public void onEnd() {
                    super.onEnd();
                    Log.d(TAG, "----" + result);
                }
            });
            return true;
        } else {
            Log.d(TAG, "----" + result);
            return false;
        }
    }

    /**
     * 频道播放心跳日志
     */
    public boolean tvPlay(String userId, String channelId, String channelName, int hbLen) {
        // Type 6; the channel arguments are renamed on the way in: channelId is sent as sourceId,
        // channelName as sourceName and hbLen as heartbeatLength.
        result = isInit();
        if (TextUtils.isEmpty(result)) {
            Map<String, Object> pe = new HashMap<>();
            pe.put("areaId", areaId);
            pe.put("deviceId", deviceId);
            pe.put("appVersion", appVersion);
            pe.put("channelType", channelType);
            pe.put("ip", ip);
            pe.put("sourceId", channelId);
            pe.put("sourceName", channelName);
            pe.put("heartbeatLength", hbLen);
            if (TextUtils.isEmpty(userId)) {
                pe.put("userId", "");
            } else {
                pe.put("userId", userId);
            }
            Map<String, Object> p = new HashMap<>();
            p.put("type", 6);
            p.put("logDetail", pe);
            RequestBody body = DataUtils.toRequestBody(p);
            NetUtils.getNetAdapter().addUserOperateLog(owner, body, new AbsNetCallBack<LogBean>(LogBean.class) {
                @Override
                public void onSuc(LogBean info) {
                    result = "频道播放心跳日志发送成功";
                }

                @Override
                public void onError(Throwable ex, String errorMsg, int netCode) {
                    super.onError(ex, errorMsg, netCode);
                    result = "频道播放心跳日志发送失败:" + errorMsg;
                }

                @Override
                public void onEnd() {
                    super.onEnd();
                    Log.d(TAG, "----" + result);
                }
            });
            return true;
        } else {
            Log.d(TAG, "----" + result);
            return false;
        }
    }

    /**
     * 活动直播播放心跳日志
     */
    public boolean livePlay(String userId, String sourceId, String sourceName, int hbLen) {
        // Builds the same keys and the same type 6 as tvPlay; only the messages the callbacks
        // write to result differ.
        result = isInit();
        if (TextUtils.isEmpty(result)) {
            Map<String, Object> pe = new HashMap<>();
            pe.put("areaId", areaId);
            pe.put("deviceId", deviceId);
            pe.put("appVersion", appVersion);
            pe.put("channelType", channelType);
            pe.put("ip", ip);
            pe.put("sourceId", sourceId);
            pe.put("sourceName", sourceName);
            pe.put("heartbeatLength", hbLen);
            if (TextUtils.isEmpty(userId)) {
                pe.put("userId", "");
            } else {
                pe.put("userId", userId);
            }
            Map<String, Object> p = new HashMap<>();
            p.put("type", 6);
            p.put("logDetail", pe);
            RequestBody body = DataUtils.toRequestBody(p);
            NetUtils.getNetAdapter().addUserOperateLog(owner, body, new AbsNetCallBack<LogBean>(LogBean.class) {
                @Override
                public void onSuc(LogBean info) {
                    result = "活动直播播放心跳日志发送成功";
                }

                @Override
                public void onError(Throwable ex, String errorMsg, int netCode) {
                    super.onError(ex, errorMsg, netCode);
                    result = "活动直播播放心跳日志发送失败:" + errorMsg;
                }

                @Override
                public void onEnd() {
                    super.onEnd();
                    Log.d(TAG, "----" + result);
                }
            });
            return true;
        } else {
            Log.d(TAG, "----" + result);
            return false;
        }
    }

    /**
     * 新闻点播（视频）播放日志
     */
    public boolean newsVideoPlay(String userId, String sourceId, String programName, int contentLen, int isComplete) {
        // Type 9; programName is sent as sourceName, contentLen as contentLength, and isComplete
        // goes in unchanged under its own name.
        result = isInit();
        if (TextUtils.isEmpty(result)) {
            Map<String, Object> pe = new HashMap<>();
            pe.put("areaId", areaId);
            pe.put("deviceId", deviceId);
            pe.put("appVersion", appVersion);
            pe.put("channelType", channelType);
            pe.put("ip", ip);
            pe.put("sourceId", sourceId);
            pe.put("sourceName", programName);
            pe.put("contentLength", contentLen);
            pe.put("isComplete", isComplete);
            if (TextUtils.isEmpty(userId)) {
                pe.put("userId", "");
            } else {
                pe.put("userId", userId);
            }
            Map<String, Object> p = new HashMap<>();
            p.put("type", 9);
            p.put("logDetail", pe);
            RequestBody body = DataUtils.toRequestBody(p);
            NetUtils.getNetAdapter().addUserOperateLog(owner, body, new AbsNetCallBack<LogBean>(LogBean.class) {
                @Override
                public void onSuc(LogBean info) {
                    result = "新闻点播（视频）播放日志发送成功";
                }

                @Override
                public void onError(Throwable ex, String errorMsg, int netCode) {
                    super.onError(ex, errorMsg, netCode);
                    result = "新闻点播（视频）播放日志发送失败:" + errorMsg;
                }

                @Override
                public void onEnd() {
                    super.onEnd();
                    Log.d(TAG, "----" + result);
                }
            });
            return true;
        } else {
            Log.d(TAG, "----" + result);
            return false;
        }
    }

    /**
     * 搜索日志
     */
    public boolean searchLog(String userId, String searchKey) {
        // Type 8; the search text goes under the key content, not searchKey.
        result = isInit();
        if (TextUtils.isEmpty(result)) {
            Map<String, Object> pe = new HashMap<>();
            pe.put("areaId", areaId);
            pe.put("deviceId", deviceId);
            pe.put("appVersion", appVersion);
            pe.put("channelType", channelType);
            pe.put("ip", ip);
            pe.put("content", searchKey);
            if (TextUtils.isEmpty(userId)) {
                pe.put("userId", "");
            } else {
                pe.put("userId", userId);
            }
            Map<String, Object> p = new HashMap<>();
            p.put("type", 8);
            p.put("logDetail", pe);
            RequestBody body = DataUtils.toRequestBody(p);
            NetUtils.getNetAdapter().addUserOperateLog(owner, body, new AbsNetCallBack<LogBean>(LogBean.class) {
                @Override
                public void onSuc(LogBean info) {
                    result = "搜索日志发送成功";
                }

                @Override
                public void onError(Throwable ex, String errorMsg, int netCode) {
                    super.onError(ex, errorMsg, netCode);
                    result = "搜索日志发送失败:" + errorMsg;
                }

                @Override
                public void onEnd() {
                    super.onEnd();
                    Log.d(TAG, "----" + result);
                }
            });
            return true;
        } else {
            Log.d(TAG, "----" + result);
            return false;
        }
    }

    /**
     * APP登录日志
     */
    public boolean appLogin(String userId) {
        // Type 7; userId goes into the map as given, without the empty-string substitution the
        // other methods apply, so a null userId is stored as null.
        result = isInit();
        if (TextUtils.isEmpty(result)) {
            Map<String, Object> pe = new HashMap<>();
            pe.put("areaId", areaId);
            pe.put("deviceId", deviceId);
            pe.put("appVersion", appVersion);
            pe.put("channelType", channelType);
            pe.put("ip", ip);
            pe.put("userId", userId);
            Map<String, Object> p = new HashMap<>();
            p.put("type", 7);
            p.put("logDetail", pe);
            RequestBody body = DataUtils.toRequestBody(p);
            NetUtils.getNetAdapter().addUserOperateLog(owner, body, new AbsNetCallBack<LogBean>(LogBean.class) {
                @Override
                public void onSuc(LogBean info) {
                    result = "APP登录日志发送成功";
                }

                @Override
                public void onError(Throwable ex, String errorMsg, int netCode) {
                    super.onError(ex, errorMsg, netCode);
                    result = "APP登录日志发送失败:" + errorMsg;
                }

                @Override
                public void onEnd() {
                    super.onEnd();
                    Log.d(TAG, "----" + result);
                }
            });
            return true;
        } else {
            Log.d(TAG, "----" + result);
            return false;
        }
    }

    /**
     * APP爆料日志
     */
    public boolean reportLog(String userId, String sourceId, String sourceContent) {
        // Type 12; sourceContent is sent under its own name alongside sourceId.
        result = isInit();
        if (TextUtils.isEmpty(result)) {
            Map<String, Object> pe = new HashMap<>();
            pe.put("areaId", areaId);
            pe.put("deviceId", deviceId);
            pe.put("appVersion", appVersion);
            pe.put("channelType", channelType);
            pe.put("ip", ip);
            pe.put("sourceId", sourceId);
            pe.put("sourceContent", sourceContent);
            if (TextUtils.isEmpty(userId)) {
                pe.put("userId", "");
            } else {
                pe.put("userId", userId);
            }
            Map<String, Object> p = new HashMap<>();
            p.put("type", 12);
            p.put("logDetail", pe);
            RequestBody body = DataUtils.toRequestBody(p);
            NetUtils.getNetAdapter().addUserOperateLog(owner, body, new AbsNetCallBack<LogBean>(LogBean.class) {
                @Override
                public void onSuc(LogBean info) {
                    result = "爆料日志发送成功";
                }

                @Override
                public void onError(Throwable ex, String errorMsg, int netCode) {
                    super.onError(ex, errorMsg, netCode);
                    result = "爆料日志发送失败:" + errorMsg;
                }

                @Override
                public void onEnd() {
                    super.onEnd();
                    Log.d(TAG, "----" + result);
                }
            });
            return true;
        } else {
            Log.d(TAG, "----" + result);
            return false;
        }
    }

    /**
     * 检查SDK是否已初始化，未初始化时返回错误信息，否则返回空串
     */
    private String isInit() {
        // Starts empty and is set to the same error text by any failed check. Every check runs, so
        // with several fields missing each one logs its own line, but only one message is
        // returned. Only areaId, deviceId, appVersion and ip are checked.
        String result = "";
        // Each check uses TextUtils.isEmpty, so both null and "" count as missing.
        if (TextUtils.isEmpty(areaId)) {
            Log.d(TAG, "---SDK 未初始化成功，区县租户ID为空");
            result = "SDK 未初始化成功";
        }
        if (TextUtils.isEmpty(deviceId)) {
            Log.d(TAG, "---SDK 未初始化成功，设备ID为空");
            result = "SDK 未初始化成功";
        }
        if (TextUtils.isEmpty(appVersion)) {
            Log.d(TAG, "---SDK 未初始化成功，APP版本号为空");
            result = "SDK 未初始化成功";
        }
        if (TextUtils.isEmpty(ip)) {
            Log.d(TAG, "---SDK 未初始化成功，APP IP地址为空");
            result = "SDK 未初始化成功";
        }
        // An empty string means ready, and callers test it with TextUtils.isEmpty, so any
        // non-empty text stops the send.
        return result;
    }
}
