/*
 * Launches the entry screen with the package's launcher intent and follows the intents each screen
 * records. returningUser writes the preference state an earlier run leaves behind: a stored login,
 * this version marked as seen, and a subject and city. With that state, E01 logs in again and goes
 * straight to home. One test changes the installed versionName so the welcome pages appear.
 * Another publishes a newer release on the server so that home offers a download.
 */
package com.example.examda.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.ShadowSandboxAuthority;
import com.example.examda.TestScreens;
import com.example.examda.store.PreferenceStore;
import com.example.examda.store.UserSession;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import server.StubServer;

/** The entry (E01) and welcome (E02) screens for a user who has been here before, and the update offer. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSandboxAuthority.class)
public class StartChainTest {

    private Context app;

    @Before
    public void returningUser() throws Exception {
        TestScreens.freshStart();
        app = RuntimeEnvironment.getApplication();
        // An earlier run: logged in on O01 (which stores the account so), saw this version's welcome pages,
        // chose a subject and a city.
        PreferenceStore store = new PreferenceStore(app);
        store.saveLoginUser("zhangsan");
        // The password is stored under the user name as its key.
        store.putValue("zhangsan", "123456");
        store.saveLoginUserType("ZHANGHAO");
        // Marks the installed version as seen. Without it the version counts as changed, and
        // launch would go to the welcome pages instead of home.
        store.saveCurrentVersion();
        TestScreens.chooseSubjectAndCity();
    }

    private Activity launch() {
        // The package manager's launch intent follows the manifest's launcher entry, so this fails
        // if E01 stops being the launcher activity.
        return Robolectric.buildActivity(E01_AccessActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
    }

    @Test
    public void aReturningUserIsLoggedInAgainAndGoesStraightHome() throws Exception {
        Activity access = launch();

        Intent next = TestScreens.next(access);
        assertEquals(E03_HomeActivity.class.getName(), next.getComponent().getClassName());
        // E01 finishes itself once it has handed off to home.
        assertTrue(access.isFinishing());
        // The automatic login has loaded the stored account's profile into UserSession.
        assertEquals("张三", UserSession.getInstance().getUser(app).getNickName());
    }

    @Test
    public void aChangedVersionShowsTheWelcomePagesWhoseLastPageGoesOn() throws Exception {
        // Changes the installed versionName before launch so that it no longer matches the version
        // stored in returningUser.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.1";
        Activity access = launch();

        Intent welcome = TestScreens.next(access);
        assertEquals(E02_WelcomeActivity.class.getName(), welcome.getComponent().getClassName());
        Activity pages = Robolectric.buildActivity(E02_WelcomeActivity.class, welcome).setup().get();
        TestScreens.settle();
        View start = pages.findViewById(R.id.start_Button);
        // The start button stays invisible until the last welcome page is reached.
        assertEquals(View.INVISIBLE, start.getVisibility());
        ViewPager pager = (ViewPager) pages.findViewById(R.id.viewpage);
        TestScreens.swipeToLastPage(pager);
        assertEquals(View.VISIBLE, start.getVisibility());
        start.performClick();

        assertEquals(E03_HomeActivity.class.getName(), TestScreens.next(pages).getComponent().getClassName());
        // Clicking start stores the current version as seen, so the next launch goes straight
        // home.
        assertFalse(new PreferenceStore(app).isVersionChanged());
    }

    @Test
    public void aNewerVersionOnTheServerIsOfferedAndDownloaded() throws Exception {
        // Storage is reported mounted before launch because the download checked below must end up
        // in a file.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Publishes a release named 1.1 whose notes the offer dialog must show word for word.
        StubServer.publishRelease("1.1", 2, "1.1 版：新增模拟考试。");
        Intent home = TestScreens.next(launch());

        Activity homeScreen = Robolectric.buildActivity(E03_HomeActivity.class, home).setup().get();
        // The offer is the latest dialog once home has been built.
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("1.1 版：新增模拟考试。", ((TextView) offer.findViewById(R.id.dialog_message)).getText().toString());
        // The right button accepts the offer and starts the download.
        offer.findViewById(R.id.right_button).performClick();

        Intent install = TestScreens.next(homeScreen);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The download lands in a file named after the version, and its bytes must equal the APK
        // the server holds.
        File apk = new File(install.getData().getPath());
        assertEquals("1.1.apk", apk.getName());
        assertArrayEquals(Files.readAllBytes(new File("stubs/server/data/files/appdownload/examda.apk").toPath()),
                Files.readAllBytes(apk.toPath()));
    }
}
