package com.example.examda.module.quesBank.activity;

import static com.example.examda.module.quesBank.activity.QuesBankTests.idleUntil;
import static com.example.examda.module.quesBank.activity.QuesBankTests.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;

import com.example.examda.R;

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
        QuesBankTests.login(context);
    }

    @Test
    public void dailyPracticeShowsSevenDaysAndOpensTodaysSet() throws Exception {
        Q01_DailyPractice q01 = Robolectric.buildActivity(Q01_DailyPractice.class,
                new Intent(context, Q01_DailyPractice.class)).setup().get();
        RadioGroup days = q01.findViewById(R.id.daily_tabs_rg);
        assertEquals(7, days.getChildCount());
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), ((android.widget.RadioButton) days.getChildAt(6)).getText());

        QuestionBankFragment today = (QuestionBankFragment) q01.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.vPager + ":6");
        idleUntil(() -> today.adapter != null && today.adapter.getCount() > 0);
        View row = today.adapter.getView(0, null, today.listView);
        assertEquals("一级建造师", text(row, R.id.text_score_title));
        assertEquals("进度 0/10", text(row, R.id.text_score_progress));

        row.findViewById(R.id.container_half_score_item).performClick();
        Intent next = shadowOf(q01).getNextStartedActivity();
        assertEquals(Q18_DoExcise.class.getName(), next.getComponent().getClassName());
        assertEquals(501, next.getIntExtra("dailyId", 0));
        assertEquals("每日一练", next.getStringExtra("type"));
    }
}
