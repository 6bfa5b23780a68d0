/*
 * Checks daily and chapter practice screens, with every test signed in from setUp. The daily test
 * finds today's pager fragment by its FragmentPagerAdapter tag, waits for its adapter, and taps a
 * row to reach Q18. The chapter tests go from Q02's chapter list to Q12's options, then start a
 * practice whose paper is checked back through TikuApi using the logId in the intent. Lists load
 * after asynchronous replies, so each test waits with idleUntil before reading an adapter or
 * intent.
 */
package com.example.examda.module.quesBank.activity;

import static com.example.examda.module.quesBank.activity.QuesBankTests.idleUntil;
import static com.example.examda.module.quesBank.activity.QuesBankTests.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.example.examda.R;
import com.example.examda.api.TikuApi;
import com.example.examda.model.PaperSummary;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Daily and chapter practice: Q01 with its day pages, Q02 chapters, Q12 chapter practice setup. */
@RunWith(RobolectricTestRunner.class)
public class PracticeTest {

    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        QuesBankTests.start(context);
        // Every practice screen here needs a user, so the login runs once per test after the
        // reset.
        QuesBankTests.login(context);
    }

    @Test
    public void dailyPracticeShowsSevenDaysAndOpensTodaysSet() throws Exception {
        Q01_DailyPractice q01 = Robolectric.buildActivity(Q01_DailyPractice.class,
                new Intent(context, Q01_DailyPractice.class)).setup().get();
        RadioGroup days = q01.findViewById(R.id.daily_tabs_rg);
        // Seven tabs are expected, the last showing the current date in yyyy-MM-dd with the
        // default locale and time zone, so this check depends on the clock at run time.
        assertEquals(7, days.getChildCount());
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), ((RadioButton) days.getChildAt(6)).getText());

        // FragmentPagerAdapter tags its pages "android:switcher:<pager id>:<position>", so
        // position 6 is the page of the last tab, today.
        QuestionBankFragment today = (QuestionBankFragment) q01.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.vPager + ":6");
        // The fragment's adapter is null until its request returns, so both conditions are needed
        // to avoid a NullPointerException.
        idleUntil(() -> today.adapter != null && today.adapter.getCount() > 0);
        View row = today.adapter.getView(0, null, today.listView);
        assertEquals("一级建造师", text(row, R.id.text_score_title));
        // No answers are saved in this test, so the progress is 0 out of the set's 10.
        assertEquals("进度 0/10", text(row, R.id.text_score_progress));

        row.findViewById(R.id.container_half_score_item).performClick();
        Intent next = shadowOf(q01).getNextStartedActivity();
        assertEquals(Q18_DoExcise.class.getName(), next.getComponent().getClassName());
        assertEquals(501, next.getIntExtra("dailyId", 0));
        assertEquals("每日一练", next.getStringExtra("type"));
    }

    @Test
    public void chapterPracticeListsTheSubjectsChaptersAndOpensOne() throws Exception {
        Q02_ChapterPractice q02 = Robolectric.buildActivity(Q02_ChapterPractice.class,
                new Intent(context, Q02_ChapterPractice.class)).setup().get();
        // The chapter adapter is filled asynchronously, and the test waits until both chapters of
        // the subject are present.
        idleUntil(() -> q02.chapterAdapter.getGroupCount() == 2);
        assertEquals("一级建造师", q02.chapterButton.getText().toString());
        View first = q02.chapterAdapter.getGroupView(0, false, null, null);
        assertEquals("第一章 工程经济", text(first, R.id.chapter_grop_text));
        first.findViewById(R.id.question_chapter_tvReview).performClick();
        Intent next = shadowOf(q02).getNextStartedActivity();
        assertEquals(Q12_ChapterChiose.class.getName(), next.getComponent().getClassName());
        // Q02 passes the chapter as an int extra, and the Q12 test below opens with the same 1101.
        assertEquals(1101, next.getIntExtra("chapterId", 0));
    }

    @Test
    public void chapterSetupOffersTheChaptersTypesAndYearsAndStartsAPractice() throws Exception {
        Q12_ChapterChiose q12 = Robolectric.buildActivity(Q12_ChapterChiose.class,
                new Intent(context, Q12_ChapterChiose.class).putExtra("chapterId", 1101)).setup().get();
        // Both grids are filled from a reply, and each must have four children before any option
        // can be tapped.
        idleUntil(() -> q12.gridOne.getChildCount() == 4 && q12.gridTwo.getChildCount() == 4);
        assertEquals("单选题", text(q12.gridOne.getChildAt(1), R.id.optionTextView));
        assertEquals("2026", text(q12.gridTwo.getChildAt(1), R.id.optionTextView));
        // performItemClick(view, position, id) chooses position 1 in each grid, the single-choice
        // type and the year, which the intent below must carry.
        q12.gridOne.performItemClick(q12.gridOne.getChildAt(1), 1, 1);
        q12.gridTwo.performItemClick(q12.gridTwo.getChildAt(1), 1, 1);

        q12.findViewById(R.id.a02_pre_auto_btn).performClick();
        // Starting the practice waits on a request, so the test polls with peek, which does not
        // consume the intent the next line reads.
        idleUntil(() -> shadowOf(q12).peekNextStartedActivity() != null);
        Intent next = shadowOf(q12).getNextStartedActivity();
        assertEquals(Q18_DoExcise.class.getName(), next.getComponent().getClassName());
        assertEquals("章节练习", next.getStringExtra("type"));
        assertEquals(2026, next.getIntExtra("year", 0));
        int logId = next.getIntExtra("logId", 0);
        // The logId from the intent fetches the generated chapter paper, which must hold three
        // questions.
        assertEquals(3, ((PaperSummary) new TikuApi().getChapterDo(context, logId, false).obj).getItems().size());
    }
}
