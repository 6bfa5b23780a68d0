/*
 * Tests E07's share menu and the WXEntryActivity screen against the WeChat and Weibo SDK classes
 * on the test classpath, whose public static fields record requests and choose answers. setUp
 * begins from a fresh start with a subject and city chosen and installs both client packages in
 * Robolectric's package manager. tearDown clears those static fields so no setting leaks into the
 * next test. shareFromE07 opens the share dialog and clicks one entry. The WeChat test then reads
 * the request kept in WXAPIFactory.lastRequest, while the Weibo test follows the answer Intent
 * back into WXEntryActivity.
 */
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
import com.example.examda.activity.E01_AccessActivity;
import com.example.examda.activity.E07_MyPronActivity;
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
import org.robolectric.shadows.ShadowToast;

/** E07's app share through the WeChat and Weibo stand-ins, and WXEntryActivity, which both SDKs start. */
@RunWith(RobolectricTestRunner.class)
public class WeChatTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        TestScreens.freshStart();
        app = RuntimeEnvironment.getApplication();
        TestScreens.chooseSubjectAndCity();
        // Installing both packages lets any package-manager lookup for either client find it.
        for (String pkg : new String[] {"com.tencent.mm", "com.sina.weibo"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = pkg;
            shadowOf(app.getPackageManager()).installPackage(info);
        }
    }

    @After
    public void tearDown() {
        // These static fields outlive a test, so each is reset here; otherwise a later test would
        // see an earlier request or an installed Weibo.
        WXAPIFactory.lastRequest = null;
        com.sina.weibo.sdk.api.a.r.installed = false;
        com.sina.weibo.sdk.api.a.r.shareSent = false;
    }

    /** E07's share menu entry: 1 Weibo, 2 WeChat chat, ... */
    private Activity shareFromE07(int entry) {
        Activity e07 = Robolectric.buildActivity(E07_MyPronActivity.class).setup().get();
        // The click opens the share menu dialog; getLatestDialog gives null if none was shown, and
        // the next line then fails.
        e07.findViewById(R.id.e07_layout05).performClick();
        ShadowDialog.getLatestDialog().findViewById(entry).performClick();
        return e07;
    }

    @Test
    public void aShareToAWechatChatSendsTitleUrlAndScene() throws Exception {
        // The second menu entry is the WeChat chat share.
        shareFromE07(R.id.view_menu_dialog_2);
        TestScreens.waitFor(() -> WXAPIFactory.lastRequest != null);

        SendMessageToWX.Req req = (SendMessageToWX.Req) WXAPIFactory.lastRequest;
        assertEquals("我在用示例学园客户端", req.message.title);
        assertEquals("http://www.app.example/appdownload/", ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        // WXSceneSession means a chat, as opposed to the timeline scene.
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        // A non-empty thumbData shows that a thumbnail was attached to the message.
        assertTrue(req.message.thumbData.length > 0);
    }

    @Test
    public void aShareToWeiboIsReportedSent() throws Exception {
        // Both are set before the share, so the Weibo send counts the client as installed and
        // answers with error code 0.
        com.sina.weibo.sdk.api.a.r.installed = true;
        com.sina.weibo.sdk.api.a.r.shareSent = true;
        Intent answer = TestScreens.next(shareFromE07(R.id.view_menu_dialog_1));

        // The answer's action must resolve to WXEntryActivity in the manifest; Robolectric does
        // not launch it, so the test starts it with that Intent and sets the class explicitly.
        assertEquals(WXEntryActivity.class.getName(), app.getPackageManager().resolveActivity(answer, 0).activityInfo.name);
        Activity entry = Robolectric.buildActivity(WXEntryActivity.class, answer.setClass(app, WXEntryActivity.class)).setup().get();
        // The toast and finishing show that WXEntryActivity read code 0 as a sent share.
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        assertTrue(entry.isFinishing());
    }

    @Test
    public void wechatAskingForOrShowingAMessageOpensTheApp() {
        // WeChat starts the entry screen with the request's type, as its SDK does
        for (int type : new int[] {3, 4}) {
            // Types 3 and 4 are WeChat asking the app for a message and WeChat showing one of its
            // messages; both must start E01 and finish.
            Activity entry = Robolectric.buildActivity(WXEntryActivity.class,
                    new Intent(app, WXEntryActivity.class).putExtra("_wxapi_command_type", type)).setup().get();
            assertEquals(E01_AccessActivity.class.getName(), shadowOf(entry).getNextStartedActivity().getComponent().getClassName());
            assertTrue(entry.isFinishing());
        }
    }
}
