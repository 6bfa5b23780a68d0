package com.example.examda.module.consult.activity;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.example.examda.api.AccountApi;
import com.example.examda.model.AreaInfo;
import com.example.examda.model.CategoryNode;
import com.example.examda.store.UserSession;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.robolectric.shadows.ShadowLooper;

import server.StubServer;

/** What the news screens' tests share: the server, the subject and city chosen before them, waiting for replies. */
final class ConsultTests {

    private ConsultTests() {
    }

    /**
     * The server in its seed state, no one signed in, and the subject (一级建造师, 101) and city (北京) the start
     * chain chooses before any news screen opens.
     */
    static void start(Context context) throws Exception {
        StubServer.start();
        StubServer.reset();
        UserSession session = UserSession.getInstance();
        session.setUser(context, null);
        session.setClassMarks(context, CategoryNode.fromJson(context, new JSONObject(
                "{\"classId\":\"101\",\"parentId\":\"100\",\"classCname\":\"一级建造师\",\"newsClassId\":\"1101\",\"courseClassId\":\"2101\"}")));
        session.setArea(context, AreaInfo.fromJson(new JSONObject("{\"id\":\"1\",\"areaName\":\"北京\",\"areaCode\":110000,\"orderID\":\"1\"}")));
    }

    static void login(Context context) {
        assertTrue(new AccountApi().login(context, "zhangsan", "123456").obj != null);
    }

    /** Runs the main looper (and requests on their threads) until done, at most 5 s. */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
        assertTrue("timed out", done.getAsBoolean());
    }

    static String text(android.app.Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
