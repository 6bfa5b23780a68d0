package com.example.examda.module.quesBank.activity;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.example.examda.api.AccountApi;
import com.example.examda.model.CategoryNode;
import com.example.examda.store.UserSession;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.robolectric.shadows.ShadowLooper;

import server.StubServer;

/** What the question-bank screens' tests share: the server, the subject chosen before them, waiting for replies. */
final class QuesBankTests {

    private QuesBankTests() {
    }

    /** The server in its seed state, no one signed in, and the subject (一级建造师, 101) the start chain chooses. */
    static void start(Context context) throws Exception {
        StubServer.start();
        StubServer.reset();
        UserSession session = UserSession.getInstance();
        session.setUser(context, null);
        session.setClassMarks(context, CategoryNode.fromJson(context, new JSONObject(
                "{\"classId\":\"101\",\"parentId\":\"100\",\"classCname\":\"一级建造师\",\"newsClassId\":\"1101\",\"courseClassId\":\"2101\"}")));
    }

    /** zhangsan signs in (his default subject is 101 too). */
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

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
