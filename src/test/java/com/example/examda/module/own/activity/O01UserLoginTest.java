/*
 * Tests the O01 login screen with StubServer started and reset, no signed-in user, and the QQ and
 * WeChat packages installed in the shadow package manager so the screen sees them as present. The
 * third-party SDK classes are controlled through static fields, signedIn and authCode, which a
 * test sets before clicking. tearDown nulls them along with the session token, so one test's
 * sign-in does not leak into the next. Account logins go through type, which fills both fields and
 * submits. Results are read by polling with await and by reading the dialog text with prompt.
 */
package com.example.examda.module.own.activity;

import static com.example.examda.module.own.activity.OwnScreens.await;
import static com.example.examda.module.own.activity.OwnScreens.prompt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.widget.EditText;

import com.example.examda.R;
import com.example.examda.store.PreferenceStore;
import com.example.examda.store.UserSession;
import com.example.examda.wxapi.WXEntryActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** O01: the login screen a login gate opens (no extras), against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class O01UserLoginTest {

    private Application app;

    @Before
    public void setUp() {
        StubServer.start();
        // Resetting after starting puts the server back to its seed data for every test.
        StubServer.reset();
        app = RuntimeEnvironment.getApplication();
        // With a user already stored the screen finishes on opening, as
        // aLoggedInUserIsNotAskedAgain shows, so each test starts without one.
        UserSession.getInstance().setUser(app, null);
        for (String pkg : new String[] {"com.tencent.mobileqq", "com.tencent.mm"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = pkg;
            shadowOf(app.getPackageManager()).installPackage(info);
        }
    }

    @After
    public void tearDown() {
        // The statics outlive a test in the same JVM; left null, each SDK reports a cancelled
        // sign-in, which cancelledQqWeiboAndWechatSignInsStoreNothing relies on.
        com.tencent.tauth.c.signedIn = null;
        com.sina.weibo.sdk.a.a.a.signedIn = null;
        com.tencent.mm.sdk.openapi.WXAPIFactory.authCode = null;
        // The token is cleared separately, because setUp clears only the user.
        UserSession.getInstance().setToken(null);
    }

    private ActivityController<O01_UserLoginActivity> open() {
        return Robolectric.buildActivity(O01_UserLoginActivity.class,
                new Intent(app, O01_UserLoginActivity.class)).setup();
    }

    private static void type(O01_UserLoginActivity screen, String account, String password) {
        ((EditText) screen.findViewById(R.id.o01_user_login_account_input)).setText(account);
        ((EditText) screen.findViewById(R.id.o01_user_login_password_input)).setText(password);
        // Submit is clicked only after both fields are set, so the click reads the new values.
        screen.findViewById(R.id.o01_user_login_submit).performClick();
    }

    @Test
    public void aSeedUserLogsInAndTheScreenCloses() {
        O01_UserLoginActivity screen = open().get();
        type(screen, "zhangsan", "123456");

        // The login answers asynchronously, so await polls until the screen finishes.
        assertTrue(await(screen::isFinishing));
        assertEquals("张三", UserSession.getInstance().getUser(app).getNickName());
        PreferenceStore store = new PreferenceStore(app);
        assertEquals("zhangsan", store.getLoginUser());
        // An account login stores the type "ZHANGHAO"; after a cancelled sign-in the type is
        // expected to stay "".
        assertEquals("ZHANGHAO", store.getLoginUserType());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndAnEmptyFieldItsHint() {
        O01_UserLoginActivity screen = open().get();
        type(screen, "zhangsan", "654321");
        assertTrue(await(() -> prompt() != null));
        // The dialog shows the server's message text as it is.
        assertEquals("密码错误", prompt());

        // An empty password is refused on the click itself: the toast is checked without waiting,
        // and the screen stays open with no user stored.
        type(screen, "zhangsan", "");
        assertEquals(app.getString(R.string.o01_string_03), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertTrue(UserSession.getInstance().isUserMissing(app));
    }

    @Test
    public void aLoggedInUserIsNotAskedAgain() {
        // Logging in through the API before opening makes setup alone finish the screen.
        new com.example.examda.api.AccountApi().login(app, "lisi", "lisi2026");
        assertTrue(open().get().isFinishing());
    }

    @Test
    public void qqWeiboAndWechatSignInsLogInThroughTheServer() throws Exception {
        // Each SDK yields a different shape: QQ a JSONObject with openid and token, Weibo a Bundle
        // with uid and token, WeChat a code string.
        com.tencent.tauth.c.signedIn = new JSONObject().put("openid", "qq7").put("access_token", "t7");
        Bundle weibo = new Bundle();
        weibo.putString("uid", "wb8");
        weibo.putString("access_token", "t8");
        com.sina.weibo.sdk.a.a.a.signedIn = weibo;
        com.tencent.mm.sdk.openapi.WXAPIFactory.authCode = "wx9";
        int[] buttons = {R.id.o02_middle_box_contain_qq_login, R.id.o02_middle_box_contain_sina_login,
                R.id.o02_middle_box_contain_wechat_login};
        // The expected user names pair a prefix with the third-party id, for example qq7 becomes
        // qq_qq7 and wx9 becomes weixin_wx_wx9.
        String[] accounts = {"qq_qq7", "sinawb_wb8", "weixin_wx_wx9"};
        for (int i = 0; i < buttons.length; i++) {
            // The user is cleared on every pass, otherwise the screen opened for the next provider
            // would finish at once.
            UserSession.getInstance().setUser(app, null);
            ActivityController<O01_UserLoginActivity> controller = open();
            controller.get().findViewById(buttons[i]).performClick();
            // WeChat answers by starting the app's entry screen; O01 signs in when it shows again
            Intent wechatAnswer = shadowOf(controller.get()).getNextStartedActivity();
            // The QQ and Weibo passes are expected to start nothing, so this branch runs only in
            // the WeChat pass.
            if (wechatAnswer != null) {
                Robolectric.buildActivity(WXEntryActivity.class, wechatAnswer).setup();
                controller.pause().resume();
            }
            assertTrue(await(controller.get()::isFinishing));
            assertEquals(accounts[i], UserSession.getInstance().getUser(app).getUserName());
        }
    }

    @Test
    public void cancelledQqWeiboAndWechatSignInsStoreNothing() {
        // One screen serves all three cancelled attempts, so each toast check reads the latest
        // toast only.
        ActivityController<O01_UserLoginActivity> controller = open();
        O01_UserLoginActivity screen = controller.get();
        String cancelled = app.getString(R.string.loginCancel);

        screen.findViewById(R.id.o02_middle_box_contain_qq_login).performClick();
        assertEquals(cancelled, ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.o02_middle_box_contain_sina_login).performClick();
        assertEquals(cancelled, ShadowToast.getTextOfLatestToast());

        screen.findViewById(R.id.o02_middle_box_contain_wechat_login).performClick();
        Intent wechatAnswer = shadowOf(screen).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), wechatAnswer.getComponent().getClassName());
        // WXEntryActivity finishes itself after handling the cancelled answer and shows the
        // errcode_cancel toast.
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class, wechatAnswer).setup().get().isFinishing());
        assertEquals(app.getString(R.string.errcode_cancel), ShadowToast.getTextOfLatestToast());
        controller.pause().resume();
        // Idling the main looper runs anything the resume posted before the checks that nothing
        // was stored.
        ShadowLooper.idleMainLooper();

        assertTrue(UserSession.getInstance().isTokenMissing());
        assertTrue(UserSession.getInstance().isUserMissing(app));
        assertEquals("", new PreferenceStore(app).getLoginUserType());
        // A null prompt means no dialog was shown for the cancellations.
        assertNull(prompt());
    }
}
