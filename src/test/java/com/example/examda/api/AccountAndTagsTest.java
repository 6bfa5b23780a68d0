/*
 * Calls the api classes directly on the test thread. Each call returns an android.os.Message, and
 * the tests compare its what field with DATA or REFUSED and read the result object from obj. A
 * successful login also stores the user in UserSession, which the calls that need a session rely
 * on.
 */
package com.example.examda.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Message;

import com.example.examda.model.CategoryNode;
import com.example.examda.model.UserInfo;
import com.example.examda.store.UserSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StubServer;

/** The account and subject jobs of the api package against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountAndTagsTest {

    /**
     * The two what codes the api Messages carry; the tests only compare against them.
     */
    private static final int DATA = 151585172;
    private static final int REFUSED = 151585171;

    private Context context;

    @Before
    public void setUp() {
        StubServer.start();
        // The reset follows start so that each test sees the seeded accounts whatever ran before
        // it.
        StubServer.reset();
        context = RuntimeEnvironment.getApplication();
    }

    @Test
    public void registerThenLoginChecksThePassword() {
        AccountApi api = new AccountApi();
        assertEquals(DATA, api.checkUsername(context, "13900000009").what);
        assertEquals(DATA, api.sendPhoneCode(context, "13900000009").what);
        // Registration needs these steps in order: check the name, send a code, then register with
        // the code the server last sent to that number.
        assertEquals(DATA, api.register(context, "13900000009", "secret1", StubServer.lastSms("13900000009")).what);

        Message wrong = api.login(context, "13900000009", "secret2");
        assertEquals(REFUSED, wrong.what);

        Message right = api.login(context, "13900000009", "secret1");
        assertEquals(DATA, right.what);
        assertEquals("13900000009", ((UserInfo) right.obj).getUserName());
        // The returned user equals the one stored in UserSession.
        assertEquals(right.obj, UserSession.getInstance().getUser(context));
    }

    @Test
    public void aUserRequestWithoutASessionIsAskedToLogIn() {
        Message msg = new AccountApi().setNickName(context, "小明");
        assertEquals(REFUSED, msg.what);
        assertEquals(10001, msg.arg2);
        // A refused request that needs a session leaves UserSession empty.
        assertNull(UserSession.getInstance().getUser(context));
    }

    @Test
    public void aChosenSubjectIsInTheNextTagList() {
        assertEquals(DATA, new AccountApi().login(context, "zhangsan", "123456").what);
        TikuApi tiku = new TikuApi();
        assertEquals(DATA, tiku.addUserTag(context, "201").what);

        assertEquals(DATA, tiku.getUserLabels(context).what);
        // The chosen subject may land in the saved marks list or become the current subject, and
        // either passes.
        boolean chosen = false;
        for (Object mark : UserSession.getInstance().loadMarks(context)) {
            chosen |= ((CategoryNode) mark).getClassId().equals("201");
        }
        chosen |= UserSession.getInstance().getClassMarks(context).getClassId().equals("201");
        assertTrue(chosen);
    }
}
