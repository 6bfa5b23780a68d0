/*
 * Tests the personal centre and its four editors against the stub server. setUp resets the server,
 * clears the user, logs in through the login screen and builds O09. open clicks a row, checks the
 * request code and target of the activity started for a result, stores that request, and builds
 * the editor from the same intent. handBack waits for the editor to finish and feeds its result
 * code and intent back to the centre. It then waits until the session holds a different user
 * object, which is the centre logging in again. open, or a direct assignment of request, must come
 * before handBack.
 */
package com.example.examda.module.own.activity;

import static com.example.examda.module.own.activity.OwnScreens.await;
import static com.example.examda.module.own.activity.OwnScreens.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.widget.EditText;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.model.UserInfo;
import com.example.examda.store.UserSession;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/**
 * O09, the personal centre the "me" tab opens (no extras), and the editors it opens for a result: O10 nickname,
 * O11 gender, O12 area, O13 cutting the new head picture. Each editor's result goes back to O09, which logs in
 * again, so the session's user is the server's.
 */
@RunWith(RobolectricTestRunner.class)
public class O09PersonalCenterTest {

    private Application app;
    private O09_PersonalCenterActivity center;
    /**
     * The most recent start-for-result; handBack passes its intent to receiveResult so that the
     * result reaches the centre's matching request.
     */
    private ShadowActivity.IntentForResult request;

    @Before
    public void setUp() {
        StubServer.start();
        StubServer.reset();
        app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        UserSession.getInstance().setUser(app, null);
        // Logging in before the centre is built means the profile it shows comes from the server.
        assertTrue(logIn(app, "zhangsan", "123456"));
        center = Robolectric.buildActivity(O09_PersonalCenterActivity.class,
                new Intent(app, O09_PersonalCenterActivity.class)).setup().get();
    }

    private String shown(int id) {
        return ((TextView) center.findViewById(id)).getText().toString();
    }

    /** Clicks a row of the centre and opens the screen it asks for, with the Intent it passes. */
    private <T extends Activity> T open(int row, Class<T> type, int requestCode) {
        center.findViewById(row).performClick();
        request = shadowOf(center).getNextStartedActivityForResult();
        assertEquals(requestCode, request.requestCode);
        assertEquals(type.getName(), request.intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, request.intent).setup().get();
    }

    /** Hands the closed editor's result to the centre and waits for its re-login. */
    private UserInfo handBack(Activity editor) {
        // The editor finishes only after its request returns on the main looper, so await has to
        // run the looper.
        assertTrue(await(editor::isFinishing));
        // Compared by identity below: any new UserInfo object counts as the re-login, even when
        // its fields are equal to the old ones.
        UserInfo before = UserSession.getInstance().getUser(app);
        shadowOf(center).receiveResult(request.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        assertTrue(await(() -> UserSession.getInstance().getUser(app) != before));
        return UserSession.getInstance().getUser(app);
    }

    @Test
    public void theProfileShowsTheServersUser() {
        // These values come from the stub server's user record; gender starts as the sex_0 text.
        assertEquals("张三", shown(R.id.MYINFO_NICKNAME1));
        assertEquals(app.getString(R.string.setting_perfect_info_sex_0), shown(R.id.MYINFO_SEX1));
        assertEquals("北京", shown(R.id.MYINFO_AREA1));
        assertEquals("120", shown(R.id.SCORE1));
    }

    @Test
    public void o10SavesTheNickname() {
        // The centre uses request codes 4, 5 and 6 for the nickname, gender and area editors, and
        // 3 for the cutting screen.
        O10_ChangeNicknameActivity editor = open(R.id.MYINFO_NICKNAME, O10_ChangeNicknameActivity.class, 4);
        ((EditText) editor.findViewById(R.id.SETTING_INPUT_MYNICKNAME)).setText("张小三");
        editor.findViewById(R.id.but_menu).performClick();

        assertEquals("张小三", handBack(editor).getNickName());
        assertEquals("张小三", shown(R.id.MYINFO_NICKNAME1));
    }

    @Test
    public void o11SavesTheGender() {
        O11_SetGenderActivity editor = open(R.id.MYINFO_SEX, O11_SetGenderActivity.class, 5);
        editor.findViewById(R.id.LL_FEMAIL).performClick();
        editor.findViewById(R.id.but_menu).performClick();

        // The female row gives getShenfen 2, which the centre shows with the sex_2 text.
        assertEquals(2, handBack(editor).getShenfen());
        assertEquals(app.getString(R.string.setting_perfect_info_sex_2), shown(R.id.MYINFO_SEX1));
    }

    @Test
    public void o12SavesTheArea() {
        O12_SetAreaActivity editor = open(R.id.MYINFO_AREA, O12_SetAreaActivity.class, 6);
        ((EditText) editor.findViewById(R.id.SETTING_INPUT_MYAREA)).setText("上海 浦东");
        editor.findViewById(R.id.but_menu).performClick();

        assertEquals("上海 浦东", handBack(editor).getLocation());
        assertEquals("上海 浦东", shown(R.id.MYINFO_AREA1));
    }

    @Test
    public void o13CutsAPictureThatBecomesTheHeadPicture() throws IOException {
        // An 80×60 PNG in the cache directory plays the role of the picture picked from the
        // gallery.
        File picture = new File(app.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The avatar row opens a chooser dialog, and its photo button starts an ACTION_PICK for a
        // result.
        center.findViewById(R.id.MYINFO_AVATAR).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.button_photos_photo).performClick();
        ShadowActivity.IntentForResult gallery = shadowOf(center).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        // Handing back the file's Uri as the pick result is what makes the centre start the
        // cutting screen next.
        shadowOf(center).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        request = shadowOf(center).getNextStartedActivityForResult();
        // The cut request uses code 3 with aspectX 1.
        assertEquals(3, request.requestCode);
        assertEquals(1, request.intent.getIntExtra("aspectX", 0));
        O13_CutPictureActivity cut = Robolectric.buildActivity(O13_CutPictureActivity.class, request.intent).setup().get();
        cut.findViewById(R.id.SETTING_SURE_CUT).performClick();

        String avatar = handBack(cut).getAvatar();
        // The new avatar path on the server contains the current year and then "1_", the logged-in
        // user's id on the stub server.
        assertTrue(avatar, avatar.startsWith("http://images.examsite.example/student/img/headpic/"
                + Calendar.getInstance().get(Calendar.YEAR) + "/1_"));
    }

    @Test
    public void anEditorWhoseServerSessionEndedLogsOutAndCloses() {
        O10_ChangeNicknameActivity editor = open(R.id.MYINFO_NICKNAME, O10_ChangeNicknameActivity.class, 4);
        // Resetting the server after the editor has opened drops the server-side login, so the
        // save request that follows is refused.
        StubServer.reset();
        ((EditText) editor.findViewById(R.id.SETTING_INPUT_MYNICKNAME)).setText("张小三");
        editor.findViewById(R.id.but_menu).performClick();

        assertTrue(await(editor::isFinishing));
        // On that refusal the editor shows the o01_string_09 toast and clears the session, and the
        // centre closes as well.
        assertEquals(app.getString(R.string.o01_string_09), ShadowToast.getTextOfLatestToast());
        assertTrue(UserSession.getInstance().isUserMissing(app));
        assertTrue(center.isFinishing());
    }
}
