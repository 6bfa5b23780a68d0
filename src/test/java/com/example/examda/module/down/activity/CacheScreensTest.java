/*
 * Exercises the offline-cache screens: D04 hosts its tab activities through a
 * LocalActivityManager. D03 shows the download queue and D01 the cached courses, and D01 opens D02
 * for a course's chapters. Cached lessons are prepared by writing a file and a saveCourse row
 * through cached(). Queued ones are prepared by inserting a DownloadMovieItem and pushing the
 * service starts through DownloadServiceTest.deliver. Every test begins from
 * DownloadServiceTest.freshStart, so database and queue singletons are rebuilt for each test.
 */
package com.example.examda.module.down.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.example.examda.R;
import com.example.examda.ShadowSandboxAuthority;
import com.example.examda.TestScreens;
import com.example.examda.database.NetSchoolDbHelper;
import com.example.examda.module.down.model.DownloadMovieItem;
import com.example.examda.module.down.service.DownloadServiceTest;
import com.example.examda.module.play.example.meiderplaytest.P01_SurfaceViewPlayVideo;
import com.example.examda.module.play.model.PlayItem;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The offline cache: D04 (from E07, R18) with its tabs D03 (the download queue) and D01 (cached courses), and D02. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSandboxAuthority.class)
public class CacheScreensTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Clears the session and the database and queue singletons, so rows saved by an earlier
        // test do not show here.
        DownloadServiceTest.freshStart();
    }

    private static D04_CachePublicActivity openCache() {
        return Robolectric.buildActivity(D04_CachePublicActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), D04_CachePublicActivity.class)).setup().get();
    }

    /**
     * The click must come first: the tab's activity is looked up under the tab button's id as a
     * string, and the test expects the click to have started it.
     */
    private static D01_OfflineCachingActivity cachedTab(D04_CachePublicActivity cache) {
        cache.findViewById(R.id.cache_public_tab_button_caching).performClick();
        return (D01_OfflineCachingActivity) cache.getLocalActivityManager()
                .getActivity(String.valueOf(R.id.cache_public_tab_button_caching));
    }

    /** A lesson whose download finished earlier: its file and its rows, as DownloadService records them. */
    private File cached(String lessonId, String lesson, String chapterId, String chapter, String myClassId,
                        String myClass) throws Exception {
        // The tests only check that this file exists and where it is, never what it holds.
        File file = new File(context.getFilesDir(), lessonId + ".mp4");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[64]);
        }
        // saveCourse takes the chapter name before the chapter id, the reverse of this helper's
        // parameter order.
        NetSchoolDbHelper.getInstance(context).saveCourse(lessonId, lesson, chapter, chapterId, myClassId, myClass,
                "41", "陈老师", "2026", file.getPath(), "1");
        return file;
    }

    @Test
    public void aPausedDownloadIsShownResumedAndThenListedAsCached() throws Exception {
        // paused in an earlier run
        DownloadMovieItem lesson = DownloadServiceTest.lesson("31011", "1.1 第1讲");
        // State 3 is the paused state, the same value DownloadServiceTest sets before pausing a
        // running row.
        lesson.setDownloadState(3);
        NetSchoolDbHelper.getInstance(context).insertDownloadItem(lesson);

        D04_CachePublicActivity cache = openCache();
        // The starts D04 asked for reach DownloadService only through deliver.
        DownloadServiceTest.deliver();
        View window = cache.getWindow().getDecorView();
        // The queue row numbers each lesson, giving "1. " in front of the lesson name.
        assertTrue(TestScreens.waitFor(() -> TestScreens.texts(window).contains("1. 1.1 第1讲")));

        // The download tab is found without a click, because it is the tab D04 opens on.
        ListView queue = (ListView) cache.getLocalActivityManager()
                .getActivity(String.valueOf(R.id.cache_public_tab_button_download)).findViewById(R.id.order_listView);
        // The row's action button resumes the paused lesson; deliver then hands the resulting
        // start to the service.
        queue.getChildAt(0).findViewById(R.id.download_action).performClick();
        DownloadServiceTest.deliver();
        // d01_string_06 is the text an empty queue shows (see the empty-tabs test), so this waits
        // for the download to finish and leave the queue.
        assertTrue(TestScreens.waitFor(() -> TestScreens.texts(window).contains(context.getString(R.string.d01_string_06))));
        assertEquals(0, queue.getAdapter().getCount());

        cachedTab(cache);
        // The finished lesson is listed in the cached tab under its course name.
        assertTrue(TestScreens.waitFor(() -> TestScreens.texts(window).contains("一级建造师精讲班")));
    }

    @Test
    public void aCachedCourseIsDeletedInEditModeWithItsFiles() throws Exception {
        // The two lessons belong to different courses, so the cached tab shows two rows.
        File kept = cached("31011", "1.1 第1讲", "301", "第一章 建设工程项目管理", "3101", "一级建造师精讲班");
        File deleted = cached("32011", "1.1 会计要素", "321", "第一章 总论", "3201", "会计基础精讲班");
        D04_CachePublicActivity cache = openCache();
        D01_OfflineCachingActivity courses = cachedTab(cache);
        View window = cache.getWindow().getDecorView();
        assertTrue(TestScreens.waitFor(() -> TestScreens.texts(window).contains("会计基础精讲班")));
        assertTrue(TestScreens.texts(window).contains("一级建造师精讲班"));

        // D04's edit button puts the current tab, D01, into edit mode.
        cache.findViewById(R.id.cache_public_tab_button_edit).performClick();
        ListView list = (ListView) courses.findViewById(R.id.order_listView);
        TestScreens.waitFor(() -> list.getChildCount() == 2);
        // Row 1 is the accounting course, the one whose absence is asserted below.
        list.getChildAt(1).findViewById(R.id.order_item_layout).performClick();
        courses.findViewById(R.id.bottomBar_delete).performClick();
        TestScreens.waitFor(() -> !TestScreens.texts(window).contains("会计基础精讲班"));

        assertFalse(TestScreens.texts(window).contains("会计基础精讲班"));
        assertTrue(TestScreens.texts(window).contains("一级建造师精讲班"));
        assertFalse(deleted.exists());
        assertTrue(kept.exists());
        // Only the course that was not ticked is left in the database.
        assertEquals(1, NetSchoolDbHelper.getInstance(context).getAllMyClasses().size());
    }

    @Test
    public void aCachedCoursesChaptersAreListedAndALessonPlaysFromItsFile() throws Exception {
        // Both lessons share chapter 301 and course 3101, so D01 lists them as one course.
        cached("31011", "1.1 第1讲", "301", "第一章 建设工程项目管理", "3101", "一级建造师精讲班");
        File second = cached("31012", "1.2 第2讲", "301", "第一章 建设工程项目管理", "3101", "一级建造师精讲班");
        D04_CachePublicActivity cache = openCache();
        D01_OfflineCachingActivity courses = cachedTab(cache);
        ListView list = (ListView) courses.findViewById(R.id.order_listView);
        TestScreens.waitFor(() -> list.getChildCount() == 1);
        list.getChildAt(0).findViewById(R.id.order_item_layout).performClick();
        Intent open = TestScreens.next(courses);
        assertEquals(D02_TowOfflineCachingActivity.class.getName(), open.getComponent().getClassName());

        D02_TowOfflineCachingActivity chapters = Robolectric.buildActivity(D02_TowOfflineCachingActivity.class, open).setup().get();
        View window = chapters.getWindow().getDecorView();
        ExpandableListView lessons = (ExpandableListView) chapters.findViewById(R.id.order_expandableListView);
        // Three children: the chapter group, which is shown expanded, and its two lessons.
        assertTrue(TestScreens.waitFor(() -> lessons.getChildCount() == 3));
        List<String> texts = TestScreens.texts(window);
        assertTrue(texts.toString(), texts.contains("第一章 建设工程项目管理"));
        // The lesson line puts the lesson number in front of its name, which here begins with the
        // same number.
        assertTrue(texts.toString(), texts.contains("1.2 1.2 第2讲"));

        // Child 2 is the second lesson, 31012.
        lessons.getChildAt(2).findViewById(R.id.click_area).performClick();
        Intent play = TestScreens.next(chapters);
        assertEquals(P01_SurfaceViewPlayVideo.class.getName(), play.getComponent().getClassName());
        assertEquals("31012", play.getStringExtra("id"));
        // The data extra is a list of chapter PlayItems; child 1 of chapter 0 is the second
        // lesson.
        PlayItem lesson = (PlayItem) ((PlayItem) ((List<?>) play.getSerializableExtra("data")).get(0)).getChildren().get(1);
        // The lesson plays from its cached file path instead of a URL.
        assertEquals(second.getPath(), lesson.getUrl());
        assertEquals(0, lesson.getStudyType());
    }

    @Test
    public void emptyTabsSaySoAndDeletingNothingIsPrompted() throws Exception {
        D04_CachePublicActivity cache = openCache();
        DownloadServiceTest.deliver();
        View window = cache.getWindow().getDecorView();
        // With nothing queued, the download tab shows d01_string_06.
        assertTrue(TestScreens.waitFor(() -> TestScreens.texts(window).contains(cache.getString(R.string.d01_string_06))));

        D01_OfflineCachingActivity courses = cachedTab(cache);
        assertTrue(TestScreens.texts(window).contains(cache.getString(R.string.no_caching)));
        cache.findViewById(R.id.cache_public_tab_button_edit).performClick();
        // Deleting in edit mode with nothing ticked gives the d01_string_03 toast instead of
        // deleting anything.
        courses.findViewById(R.id.bottomBar_delete).performClick();
        assertEquals(cache.getString(R.string.d01_string_03), ShadowToast.getTextOfLatestToast());
    }
}
