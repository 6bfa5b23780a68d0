/*
 * Robolectric tests for the subject choice screen E10 and the city choice screen E11, each started
 * from a fresh state. The tests type into the search field, read the filtered entries through
 * TestScreens.texts, tap an entry found by its text, and check what UserSession stored or what
 * result the screen set. Other checks cover tapping the field's clear icon, the ten-subject cap
 * and removing a subject in edit mode.
 */
package com.example.examda.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.TestScreens;
import com.example.examda.api.AccountApi;
import com.example.examda.api.TikuApi;
import com.example.examda.model.AreaInfo;
import com.example.examda.model.CategoryNode;
import com.example.examda.store.UserSession;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The subject (E10) and city (E11) choice screens, opened as their callers open them. */
@RunWith(RobolectricTestRunner.class)
public class ChoiceScreensTest {

    private Context app;

    @Before
    public void setUp() throws Exception {
        // Resets the app state before every test, so marks, login and area left by one test do not
        // reach the next.
        TestScreens.freshStart();
        app = RuntimeEnvironment.getApplication();
    }

    /** "My subjects" on E07 once a subject is chosen: E10 with type 1. */
    private E10_SelectClustersActivity mySubjects() throws Exception {
        // The "type" extra of 1 selects the "my subjects" mode that E07 opens.
        E10_SelectClustersActivity screen = Robolectric.buildActivity(E10_SelectClustersActivity.class,
                new Intent(app, E10_SelectClustersActivity.class).putExtra("type", 1)).setup().get();
        TestScreens.settle();
        return screen;
    }

    private static List<String> texts(Activity screen, int id) {
        return TestScreens.texts(screen.findViewById(id));
    }

    @Test
    public void aSubjectIsFoundByNameAndByPinyinAndBecomesTheCurrentOne() throws Exception {
        // A subject and city are chosen first, so E10 opens in the state E07 reaches after a
        // subject is picked.
        TestScreens.chooseSubjectAndCity();
        E10_SelectClustersActivity screen = mySubjects();
        EditText search = (EditText) screen.findViewById(R.id.e08_ev);

        search.setText("建造师");
        // The term "建造师" matches two subjects by their Chinese names.
        assertEquals(Arrays.asList("一级建造师", "二级建造师"), texts(screen, R.id.filter_layout));
        // Mixed-case pinyin still finds the nursing subject, so pinyin matching does not depend on
        // letter case.
        search.setText("HuShi");
        assertEquals(Arrays.asList("护士资格"), texts(screen, R.id.filter_layout));
        search.setText("法语");
        // A term with no match makes R.id.view visible.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.view).getVisibility());
        // a tap on the clear icon empties the search and leaves the field unpressed
        float x = search.getWidth() - search.getPaddingRight() - 1, y = search.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        search.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Holding for 200 ms lets the press register, and the hold stays shorter than Android's
        // default long-press timeout.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        search.dispatchTouchEvent(MotionEvent.obtain(down, down + 200, MotionEvent.ACTION_UP, x, y, 0));
        // Idling lets the delayed callbacks posted by the touch run, so the pressed state is final
        // before the checks.
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertEquals("", search.getText().toString());
        assertFalse(search.isPressed());
        // The search is typed again in lower case because the clear tap emptied the list.
        search.setText("hushi");

        TestScreens.find(screen.findViewById(R.id.filter_layout), "护士资格").performClick();
        // Tapping a result stores it as the current subject and closes the screen.
        assertEquals("护士资格", UserSession.getInstance().getClassMarks(app).getClassCname());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theChoiceIsCappedAtTenSubjects() throws Exception {
        List<CategoryNode> subjects = new ArrayList<CategoryNode>();
        // Gathers every subject from the child lists of the tag groups, in the order the API
        // returns them.
        for (Object group : (List<?>) new TikuApi().getTags(app).obj)
            for (Object subject : ((CategoryNode) group).getChildList())
                subjects.add((CategoryNode) subject);
        // Ten chosen on earlier visits to E10, which stores each pick so.
        for (CategoryNode subject : subjects.subList(0, 10))
            UserSession.getInstance().setClassMarks(app, subject);
        E10_SelectClustersActivity screen = mySubjects();
        // The header counts the ten stored marks.
        assertEquals("已选科目\t(10)", ((TextView) screen.findViewById(R.id.item_tv)).getText().toString());

        // Index 10 is the first subject not yet chosen, so picking it would make eleven.
        String eleventh = subjects.get(10).getClassCname();
        TestScreens.find(screen.findViewById(R.id.addLayout), eleventh).performClick();

        // At the cap the pick is refused with the max-count toast. The screen stays open, the
        // count stays at ten, and the current subject stays the tenth one stored (index 9).
        assertEquals(screen.getString(R.string.cluster_selected_max_count), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertEquals(10, UserSession.getInstance().loadMarks(app).size());
        assertEquals(subjects.get(9).getClassCname(), UserSession.getInstance().getClassMarks(app).getClassCname());
    }

    @Test
    public void editModeRemovesAChosenSubject() throws Exception {
        // A user whose subjects come from the server, as the login screen loads them.
        new AccountApi().login(app, "zhangsan", "123456");
        new TikuApi().getUserLabels(app);
        E10_SelectClustersActivity screen = mySubjects();
        // The user's two server-side subjects fill the chosen list.
        assertEquals(Arrays.asList("一级建造师", "二级建造师"), texts(screen, R.id.title_data));

        // The title button switches to edit mode, and its label changes to "完成".
        screen.findViewById(R.id.title_but).performClick();
        assertEquals("完成", ((TextView) screen.findViewById(R.id.title_but)).getText().toString());
        // In edit mode a tap on a chosen subject removes it rather than selecting it.
        TestScreens.find(screen.findViewById(R.id.title_data), "二级建造师").performClick();

        assertEquals(Arrays.asList("一级建造师"), texts(screen, R.id.title_data));
        assertEquals(1, UserSession.getInstance().loadMarks(app).size());
        // The mark with id "102" is no longer held after the removal.
        assertFalse(UserSession.getInstance().containsMark(app, "102"));
    }

    @Test
    public void aCityFoundByPinyinIsReturnedToTheCaller() throws Exception {
        // C10 asks for a city with type 3, for a result.
        Activity screen = Robolectric.buildActivity(E11_SelectCityActivity.class,
                new Intent(app, E11_SelectCityActivity.class).putExtra("type", 3)).setup().get();
        TestScreens.settle();

        ((EditText) screen.findViewById(R.id.e08_ev)).setText("shan");
        // "shan" matches both cities by pinyin.
        assertEquals(Arrays.asList("上海", "山东"), texts(screen, R.id.filter_layout));
        TestScreens.find(screen.findViewById(R.id.filter_layout), "山东").performClick();

        // The chosen city goes back to the caller as a serialized AreaInfo under "data", with
        // RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("山东", ((AreaInfo) shadowOf(screen).getResultIntent().getSerializableExtra("data")).getAreaName());
        // Choosing a city for a caller leaves the user's own area still unset.
        assertTrue(UserSession.getInstance().isAreaMissing(app));
    }
}
