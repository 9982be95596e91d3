package com.example.educationalpower;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import server.ApiServer;

import static org.junit.Assert.assertEquals;

/**
 * The rules of the server stand-in that the app's jobs rest on.
 */
public class ServerTest {
    private static ApiServer server;
    private static final OkHttpClient client = new OkHttpClient.Builder().readTimeout(5, TimeUnit.SECONDS).build();

    @BeforeClass
    public static void start() throws Exception {
        server = ApiServer.start(0);
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    /**
     * Calls path as token's user: a GET with query, or a POST when form pairs are given.
     */
    private static JsonObject call(String token, String path, String... form) throws Exception {
        Request.Builder request = new Request.Builder().header("Authori-zation", "Bearer " + token);
        if (form.length == 0) {
            request.url(server.base() + "api/" + path);
        } else {
            FormBody.Builder body = new FormBody.Builder();
            for (int i = 0; i < form.length; i += 2) {
                body.add(form[i], form[i + 1]);
            }
            request.url(server.base() + "api/" + path).post(body.build());
        }
        return JsonParser.parseString(client.newCall(request.build()).execute().body().string()).getAsJsonObject();
    }

    private static String login(String phone) throws Exception {
        call("", "verify_code", "phone", phone);
        return call("", "login", "phone", phone, "code", server.codeFor(phone)).getAsJsonObject("data").get("token").getAsString();
    }

    private static int status(JsonObject reply) {
        return reply.get("status").getAsInt();
    }

    @Test
    public void listsArePagedWithTheirPageCount() throws Exception {
        String token = login("13700000001");
        JsonObject first = call(token, "article/list?page=1&limit=2").getAsJsonObject("data");
        assertEquals(3, first.get("page_count").getAsInt());
        assertEquals(2, first.getAsJsonArray("data").size());
        assertEquals(1, call(token, "article/list?page=3&limit=2").getAsJsonObject("data").getAsJsonArray("data").size());
        assertEquals(0, call(token, "article/list?page=4&limit=2").getAsJsonObject("data").getAsJsonArray("data").size());
        assertEquals(0, call(token, "order/list?page=1&limit=10&paid=0").getAsJsonObject("data").get("page_count").getAsInt());
    }

    @Test
    public void requestsWithoutAKnownTokenAreRefused() throws Exception {
        assertEquals(410000, status(call("", "index")));
        assertEquals(410000, status(call("nobody", "userinfo")));
        String token = login("13700000002");
        assertEquals(200, status(call(token, "index")));
        login("13700000002");
        assertEquals(410000, status(call(token, "index")));
        call("", "verify_code", "phone", "13700000003");
        assertEquals("验证码错误", call("", "login", "phone", "13700000003", "code", "1").get("msg").getAsString());
    }

    @Test
    public void onlyAPaidOrderBuysAColumnOrTheMenu() throws Exception {
        String token = login("13700000004");
        assertEquals(1, isBuy(token, "4", "41"));
        assertEquals(0, isBuy(token, "5", "51"));
        assertEquals("您还没有购买该课程", call(token, "cate/course/list?cate_id=5&column_id=51&course_cate_id=0").get("msg").getAsString());
        String order = call(token, "order/create", "productId", "51", "type", "column").getAsJsonObject("data").get("order_id").getAsString();
        assertEquals(0, isBuy(token, "5", "51"));
        server.markPaid(order);
        assertEquals(1, isBuy(token, "5", "51"));
        assertEquals(200, status(call(token, "cate/course/list?cate_id=5&column_id=51&course_cate_id=0")));
        assertEquals(0, isBuy(token, "5", "52"));
        assertEquals(0, isBuy(token, "3", "0"));
        server.markPaid(call(token, "order/create", "productId", "3", "type", "menu").getAsJsonObject("data").get("order_id").getAsString());
        assertEquals(1, isBuy(token, "3", "0"));
        assertEquals(1, call(login("13900000001"), "user/isbuy?cate_id=2&column_id=11").getAsJsonObject("data").get("is_reserve").getAsInt());
    }

    private static int isBuy(String token, String cate, String column) throws Exception {
        return call(token, "user/isbuy?cate_id=" + cate + "&column_id=" + column).getAsJsonObject("data").get("is_buy").getAsInt();
    }

    @Test
    public void coinsComeOnlyFromAPaidRechargeAndGiftsTakeThem() throws Exception {
        String token = login("13700000005");
        assertEquals("易币不足，请先充值", call(token, "course/give", "course_id", "101", "gift_id", "1").get("msg").getAsString());
        String order = call(token, "user/recharge", "id", "1").getAsJsonObject("data").get("order_id").getAsString();
        assertEquals(0, gold(token));
        server.markPaid(order);
        server.markPaid(order);
        assertEquals(60, gold(token));
        assertEquals(200, status(call(token, "course/give", "course_id", "101", "gift_id", "1")));
        assertEquals(50, gold(token));
        JsonObject records = call(token, "user/sing?page=1&limit=10").getAsJsonObject("data");
        assertEquals("赠送鲜花", records.getAsJsonArray("data").get(0).getAsJsonObject().get("title").getAsString());
        assertEquals(2, records.getAsJsonArray("data").size());
    }

    private static int gold(String token) throws Exception {
        return call(token, "userinfo").getAsJsonObject("data").get("gold").getAsInt();
    }
}
