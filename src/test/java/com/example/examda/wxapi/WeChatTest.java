package com.example.examda.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.example.examda.R;
import com.example.examda.TestScreens;
import com.example.examda.activity.E07_MyPronActivity;
import com.example.examda.module.own.activity.O01_UserLoginActivity;
import com.example.examda.store.UserSession;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** WeChat sign-in and share through the WeChat stand-in, as O01 and E07 start them. */
@RunWith(RobolectricTestRunner.class)
public class WeChatTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        TestScreens.freshStart();
        app = RuntimeEnvironment.getApplication();
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(app.getPackageManager()).installPackage(wechat);
    }

    @After
    public void tearDown() {
        WXAPIFactory.authCode = null;
        WXAPIFactory.lastRequest = null;
    }

    /** Taps O01's WeChat button and opens what "WeChat" answers with, as the system would. */
    private Activity loginWithWechat() {
        Activity o01 = Robolectric.buildActivity(O01_UserLoginActivity.class).setup().get();
        o01.findViewById(R.id.o02_middle_box_contain_wechat_login).performClick();
        Intent answer = shadowOf(o01).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), answer.getComponent().getClassName());
        return Robolectric.buildActivity(WXEntryActivity.class, answer).setup().get();
    }

    @Test
    public void aWechatLoginStoresTheAuthCode() {
        WXAPIFactory.authCode = "wx-code-42";
        Activity entry = loginWithWechat();

        assertEquals("wx-code-42", UserSession.getInstance().getToken());
        assertTrue(entry.isFinishing());
    }

    @Test
    public void aShareToAWechatChatSendsTitleUrlAndScene() throws Exception {
        Activity e07 = Robolectric.buildActivity(E07_MyPronActivity.class).setup().get();
        e07.findViewById(R.id.e07_layout05).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.view_menu_dialog_2).performClick();
        TestScreens.waitFor(() -> WXAPIFactory.lastRequest != null);

        SendMessageToWX.Req req = (SendMessageToWX.Req) WXAPIFactory.lastRequest;
        assertEquals("我在用示例学园客户端", req.message.title);
        assertEquals("http://www.app.example/appdownload/", ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        assertTrue(req.message.thumbData.length > 0);
    }
}
