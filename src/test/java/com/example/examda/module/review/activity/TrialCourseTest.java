/*
 * Robolectric tests for the trial-course screen R27 and the introduction R28. trial() builds R27
 * with one id as both myClassId and courseId, and the tests wait for its asynchronous loads. They
 * then run the video through ShadowMediaPlayer and a fake surface and turn the pager to reach the
 * R28 tab. Finally they check the apply intent and the player's release on back. The video's data
 * source is registered with ShadowMediaPlayer before R27 is built, as ShadowMediaPlayer needs
 * media info for a source before it can prepare it.
 */
package com.example.examda.module.review.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.ShadowSandboxAuthority;
import com.example.examda.TestScreens;
import com.example.examda.model.CoursePackage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.util.DataSource;

/**
 * The trial course R27 (package 一级建造师全程班 with 3101 and 3102; 陈老师's free lesson 31011 of 3101 is the first
 * trial video) and its introduction R28, as the news and consult screens open them (myClassId, courseId).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSandboxAuthority.class)
public class TrialCourseTest {

    /**
     * The data source R27 is expected to give its player; it is registered with ShadowMediaPlayer
     * and compared once the player is prepared.
     */
    private static final String TRIAL = "http://files.examsite.example/video/31011.mp4";

    private Application app;

    @Before
    public void setUp() throws Exception {
        TestScreens.freshStart();
        app = RuntimeEnvironment.getApplication();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The same id goes into both extras, as the screens that open R27 are described as passing
     * them.
     */
    private R27_CourseDetailsActivity trial(String courseId) {
        Intent intent = new Intent(app, R27_CourseDetailsActivity.class).putExtra("myClassId", courseId).putExtra("courseId", courseId);
        return Robolectric.buildActivity(R27_CourseDetailsActivity.class, intent).setup().get();
    }

    @Test
    public void trialPlaysAndOpensTheIntroductionAndApply() throws Exception {
        // MediaInfo takes the duration and the preparation delay: 60000 ms of video that prepares
        // with no delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(TRIAL), new ShadowMediaPlayer.MediaInfo(60000, 0));
        R27_CourseDetailsActivity r27 = trial("3101");
        assertTrue(TestScreens.waitFor(() -> r27.mediaPlayer != null && r27.pager != null));
        // teacherId and classId come from the loaded package, whose list holds two groups.
        assertEquals("41", r27.teacherId);
        assertEquals("3101", r27.classId);
        assertTrue(text(r27, R.id.textView_apphtml).contains("一级建造师全程班"));
        assertEquals(2, r27.expandableList.getExpandableListAdapter().getGroupCount());

        // The surface comes up: the trial is prepared and waits paused; the replay button plays it.
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(r27.videoSurface).getFakeSurfaceHolder();
        // Robolectric never creates a real surface, so surfaceCreated is called by hand on each
        // callback the screen registered. Without this, the player would never be set up.
        for (SurfaceHolder.Callback callback : holder.getCallbacks())
            callback.surfaceCreated(holder);
        assertTrue(TestScreens.waitFor(() -> r27.replayView.getVisibility() == View.VISIBLE
                && r27.loadingView.getVisibility() == View.GONE));
        assertEquals(DataSource.toDataSource(TRIAL), shadowOf(r27.mediaPlayer).getDataSource());
        // The prepared trial waits paused with the replay button shown and loading hidden; the
        // replay click starts it.
        r27.replayView.performClick();
        assertTrue(r27.mediaPlayer.isPlaying());

        // Page 0 puts R28 into R27's LocalActivityManager under the key "2131297478", which the
        // wait polls for.
        r27.pager.setCurrentItem(0);
        assertTrue(TestScreens.waitFor(() -> r27.getLocalActivityManager().getActivity("2131297478") != null));
        R28_CourseIntroductionActivity r28 = (R28_CourseIntroductionActivity) r27.getLocalActivityManager().getActivity("2131297478");
        assertTrue(TestScreens.waitFor(() -> text(r28, R.id.textView_title).equals("一级建造师精讲班")));

        // The apply button starts R02 with the package title and the package itself, which has two
        // children.
        r27.findViewById(R.id.profile_home_but).performClick();
        Intent apply = shadowOf(r27).getNextStartedActivity();
        assertEquals(R02_ApplyActivity.class.getName(), apply.getComponent().getClassName());
        assertEquals("一级建造师全程班", apply.getStringExtra("title"));
        assertEquals(2, ((CoursePackage) apply.getSerializableExtra("data")).getChildren().size());

        // Back while the trial is paused releases its player.
        r27.findViewById(R.id.imageView_play).performClick();
        // Kept in a local so its state can still be checked after back.
        MediaPlayer player = r27.mediaPlayer;
        r27.findViewById(R.id.btn_back).performClick();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    @Test
    public void trialOfAnUnknownCourseSaysSo() throws Exception {
        // An id with no package makes R27 show its fail view with 暂无内容.
        R27_CourseDetailsActivity r27 = trial("9999");
        assertTrue(TestScreens.waitFor(() -> r27.findViewById(R.id.failview).getVisibility() == View.VISIBLE));
        assertEquals("暂无内容", text(r27, R.id.failtext));
    }

    @Test
    public void introductionShowsTheCourseItsTeachersAndOffer() throws Exception {
        // R28 is opened on its own with only courseId. The wait is for any title text, and then
        // each field is checked.
        Intent intent = new Intent(app, R28_CourseIntroductionActivity.class).putExtra("courseId", "3101");
        R28_CourseIntroductionActivity r28 = Robolectric.buildActivity(R28_CourseIntroductionActivity.class, intent).setup().get();
        assertTrue(TestScreens.waitFor(() -> text(r28, R.id.textView_title).length() > 0));
        assertEquals("一级建造师精讲班", text(r28, R.id.textView_title));
        assertEquals("(48)", text(r28, R.id.textView_course_num));
        assertEquals("1260人在学", text(r28, R.id.textView_study_num));
        assertEquals("主讲老师：陈老师　有效期：2027-12-31", text(r28, R.id.textView_teacher));
        assertEquals("￥680-￥980", text(r28, R.id.textView_price));
        assertEquals("报名立减100元", text(r28, R.id.r28_html01));
        assertEquals("系统讲解建设工程项目管理的核心考点。", text(r28, R.id.textview_introduction));
        // One row per teacher; the second row's name is checked.
        LinearLayout teachers = (LinearLayout) r28.findViewById(R.id.linearLayout_teacherCell);
        assertEquals(2, teachers.getChildCount());
        assertEquals("王老师", ((TextView) teachers.getChildAt(1).findViewById(R.id.textView_teacher_name)).getText().toString());
    }
}
