/*
 * Robolectric tests drive StatisticsMethod against a local MockWebServer that NetUtils is pointed
 * at. Each event test checks that the event method returned true, then takes the recorded POST and
 * checks its path, its method and the JSON "type". It then returns the "logDetail" object and
 * waits for the result line the SDK logs under StatisticsMethod.TAG when the request ends. setUp
 * initialises the shared SDK with fixed values, and each event's logDetail is expected to carry
 * them.
 */
package com.example.sdk.statisticssdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Build;

import com.example.sdk.http.utils.NetUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.QueueDispatcher;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The Robolectric runner supplies Android classes such as Build and Log on the JVM, and ShadowLog
 * records what the SDK logs.
 */
@RunWith(RobolectricTestRunner.class)
public class StatisticsMethodTest {

    /**
     * JUnit creates a new test instance for each test, so each test gets its own server.
     */
    private final MockWebServer server = new MockWebServer();
    private StatisticsMethod sdk;

    @Before
    public void setUp() throws Exception {
        ((QueueDispatcher) server.getDispatcher()).setFailFast(new MockResponse().setBody("{\"code\":0}"));
        server.start();
        // The trailing slash in "/api/" is what makes the request path "/api/userOperateLog".
        NetUtils.setBaseUrl(server.url("/api/").toString());
        sdk = StatisticsMethod.getInstance();
        // Calling initSDK before every test restores the values that
        // eventsBeforeInitOrWithEmptyFieldSendNothing replaces on the shared instance.
        sdk.initSDK("area1", "dev01", "2.0.1", "127.0.0.1", "wifi");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** Checks the posted event's type and the result logged in onEnd, and gives its logDetail. */
    private JsonObject sent(boolean handedOn, int type, String logged) throws Exception {
        JsonObject logDetail = posted(handedOn, type);
        // The expected line is "----" plus the result text, for example "----搜索日志发送成功".
        assertEquals("----" + logged, awaitEnd());
        return logDetail;
    }

    private JsonObject posted(boolean handedOn, int type) throws Exception {
        assertTrue(handedOn);
        // takeRequest returns null after 5 seconds without a request, so the getPath call below
        // then throws and fails the test.
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/api/userOperateLog", request.getPath());
        assertEquals("POST", request.getMethod());
        JsonObject json = JsonParser.parseString(request.getBody().readUtf8()).getAsJsonObject();
        assertEquals(type, json.get("type").getAsInt());
        return json.getAsJsonObject("logDetail");
    }

    private String awaitEnd() throws InterruptedException {
        // 500 polls of 10 ms each give about 5 seconds for onEnd to log on OkHttp's thread.
        for (int i = 0; i < 500; i++) {
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(StatisticsMethod.TAG)) {
                // "发送" occurs in both the success and failure lines, so the first end line is
                // returned whatever the outcome.
                if (item.msg.contains("发送")) {
                    return item.msg;
                }
            }
            Thread.sleep(10);
        }
        fail("onEnd logged nothing");
        // This line is never reached, because fail throws; it exists only to satisfy the compiler.
        return null;
    }

    @Test
    public void initSdkValuesGoWithEachEvent() throws Exception {
        JsonObject d = sent(sdk.searchLog("u1", "天气"), 8, "搜索日志发送成功");
        assertEquals("area1", d.get("areaId").getAsString());
        assertEquals("dev01", d.get("deviceId").getAsString());
        assertEquals("2.0.1", d.get("appVersion").getAsString());
        assertEquals("127.0.0.1", d.get("ip").getAsString());
        // channelType is expected to be 1 although no argument of searchLog gives it.
        assertEquals(1, d.get("channelType").getAsInt());
        assertEquals("天气", d.get("content").getAsString());
        assertEquals("u1", d.get("userId").getAsString());
    }

    @Test
    public void newsInfoVisit() throws Exception {
        JsonObject d = sent(sdk.newsInfoVisit("u1", "s1", "新闻", "tag", "open"), 1, "功能页面访问日志发送成功");
        assertEquals("s1", d.get("sourceId").getAsString());
        assertEquals("新闻", d.get("sourceName").getAsString());
        assertEquals("tag", d.get("sourceTag").getAsString());
        assertEquals("open", d.get("action").getAsString());
    }

    @Test
    public void newsInfoCollect() throws Exception {
        JsonObject d = sent(sdk.newsInfoCollect("u1", "s1", "新闻", "live"), 2, "新闻、直播等页面收藏日志发送成功");
        assertEquals("s1", d.get("sourceId").getAsString());
        assertEquals("live", d.get("sourceType").getAsString());
    }

    @Test
    public void commentaryLog() throws Exception {
        JsonObject d = sent(sdk.commentaryLog("u1", "s1", "新闻", "好"), 3, "评论日志发送成功");
        assertEquals("好", d.get("commentDetail").getAsString());
    }

    @Test
    public void shareLog() throws Exception {
        JsonObject d = sent(sdk.shareLog("u1", "s1", "新闻", 3), 4, "分享日志发送成功");
        assertEquals(3, d.get("channelId").getAsInt());
        assertEquals(1, d.get("channelType").getAsInt());
    }

    @Test
    public void thumbsUpLog() throws Exception {
        JsonObject d = sent(sdk.thumbsUpLog("u1", "s1", "新闻", 0), 5, "点赞日志发送成功");
        assertEquals(0, d.get("operationType").getAsInt());
    }

    @Test
    public void tvPlay() throws Exception {
        // tvPlay and livePlay both post type 6; only their logged result lines differ.
        JsonObject d = sent(sdk.tvPlay("u1", "c5", "综合频道", 30), 6, "频道播放心跳日志发送成功");
        assertEquals("c5", d.get("sourceId").getAsString());
        assertEquals("综合频道", d.get("sourceName").getAsString());
        assertEquals(30, d.get("heartbeatLength").getAsInt());
    }

    @Test
    public void livePlay() throws Exception {
        JsonObject d = sent(sdk.livePlay("u1", "l1", "直播", 60), 6, "活动直播播放心跳日志发送成功");
        assertEquals("l1", d.get("sourceId").getAsString());
        assertEquals(60, d.get("heartbeatLength").getAsInt());
    }

    @Test
    public void appLogin() throws Exception {
        JsonObject d = sent(sdk.appLogin("u9"), 7, "APP登录日志发送成功");
        assertEquals("u9", d.get("userId").getAsString());
    }

    @Test
    public void newsVideoPlay() throws Exception {
        JsonObject d = sent(sdk.newsVideoPlay("u1", "v1", "节目", 120, 1), 9, "新闻点播（视频）播放日志发送成功");
        assertEquals("节目", d.get("sourceName").getAsString());
        assertEquals(120, d.get("contentLength").getAsInt());
        assertEquals(1, d.get("isComplete").getAsInt());
    }

    @Test
    public void reportLog() throws Exception {
        JsonObject d = sent(sdk.reportLog("u1", "r1", "路面积水"), 12, "爆料日志发送成功");
        assertEquals("r1", d.get("sourceId").getAsString());
        assertEquals("路面积水", d.get("sourceContent").getAsString());
    }

    @Test
    public void appStartThenAppStopShareStartNo() throws Exception {
        JsonObject start = sent(sdk.appStart("官方", "杭州"), 10, "APP启动日志发送成功");
        // startNo is expected to end with "_dev01", the device id passed to initSDK.
        assertTrue(start.get("startNo").getAsString().endsWith("_dev01"));
        assertEquals("官方", start.get("channelName").getAsString());
        assertEquals("杭州", start.get("location").getAsString());
        assertEquals(Build.BRAND, start.get("phoneType").getAsString());
        assertEquals(Build.VERSION.RELEASE, start.get("systemVersion").getAsString());
        assertEquals("wifi", start.get("netType").getAsString());
        // The log is cleared so that awaitEnd does not return appStart's line again.
        ShadowLog.clear();
        JsonObject stop = sent(sdk.appStop(), 11, "APP退出日志发送成功");
        // appStop must send the same startNo that appStart produced.
        assertEquals(start.get("startNo"), stop.get("startNo"));
    }

    @Test
    public void eventsBeforeInitOrWithEmptyFieldSendNothing() {
        // Clearing the static instance makes getInstance build a fresh, uninitialised SDK.
        StatisticsMethod.instance = null;
        assertFalse(StatisticsMethod.getInstance().appLogin("u1"));
        // An empty ip makes the next event return false, and so does the empty device id two lines
        // below.
        StatisticsMethod.getInstance().initSDK("area1", "dev01", "2.0.1", "", "wifi");
        assertFalse(StatisticsMethod.getInstance().searchLog("u1", "k"));
        StatisticsMethod.getInstance().initSDK("area1", "", "2.0.1", "127.0.0.1", "wifi");
        assertFalse(StatisticsMethod.getInstance().appStop());
        // Each refused event returned false at once, and none of them reached the server.
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void nullUserIdIsEmptyExceptForLogin() throws Exception {
        // A null userId on an ordinary event is sent as an empty string.
        assertEquals("", sent(sdk.newsInfoCollect(null, "s1", "新闻", "live"), 2, "新闻、直播等页面收藏日志发送成功")
                .get("userId").getAsString());
        ShadowLog.clear();
        JsonObject login = sent(sdk.appLogin(null), 7, "APP登录日志发送成功");
        assertTrue(login.has("userId"));
        // For appLogin the null is kept as a JSON null, which relies on DataUtils serialising
        // nulls.
        assertTrue(login.get("userId").isJsonNull());
    }

    @Test
    public void failedAnswersEndInFailureLog() throws Exception {
        // The enqueued 500 is served before the fail-fast default, and its reason phrase "Server
        // Error" follows the colon in the logged line.
        server.enqueue(new MockResponse().setResponseCode(500));
        sent(sdk.commentaryLog("u1", "s1", "新闻", "好"), 3, "评论日志发送失败:Server Error");
        ShadowLog.clear();
        server.enqueue(new MockResponse().setBody("not json"));
        posted(sdk.shareLog("u1", "s1", "新闻", 3), 4);
        // The body "not json" fails to parse, and only the prefix is checked because the rest
        // comes from Gson's message.
        assertTrue(awaitEnd().startsWith("----分享日志发送失败:"));
        ShadowLog.clear();
        // With the server shut down, the connection fails and the request ends through the
        // onFailure path.
        server.shutdown();
        // The method still returns true because the request is only queued; its failure is seen
        // only in the end log.
        assertTrue(sdk.thumbsUpLog("u1", "s1", "新闻", 1));
        assertTrue(awaitEnd().startsWith("----点赞日志发送失败:"));
    }
}
