/*
 * Checks that UserSession keeps the login, the chosen subject and the chosen city across a
 * simulated restart. The test logs in through AccountApi, loads the user's subjects through
 * TikuApi and sets the second area from NewsApi's list. It then sets the private static field
 * instance to null by reflection and reads all three back through a fresh
 * UserSession.getInstance(). Because the old singleton is gone, only what UserSession stored
 * outside its own fields can satisfy the assertions.
 */
package com.example.examda.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import com.example.examda.TestScreens;
import com.example.examda.api.AccountApi;
import com.example.examda.api.NewsApi;
import com.example.examda.api.TikuApi;
import com.example.examda.model.AreaInfo;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** What UserSession keeps for the next start of the app. */
@RunWith(RobolectricTestRunner.class)
public class UserSessionTest {

    @Test
    public void loginSubjectAndCitySurviveANewSession() throws Exception {
        TestScreens.freshStart();
        Context context = RuntimeEnvironment.getApplication();
        // Login, then the user's subjects (the login screen's next step) and a city as E11 picks it.
        assertEquals(151585172, new AccountApi().login(context, "zhangsan", "123456").what);
        assertEquals(151585172, new TikuApi().getUserLabels(context).what);
        String subject = UserSession.getInstance().getClassMarks(context).getClassCname();
        // The raw List cast means index 1 must exist and hold an AreaInfo; the city chosen is the
        // second entry, expected later to be 上海.
        AreaInfo city = (AreaInfo) ((List) new NewsApi().getAreaList(context).obj).get(1);
        UserSession.getInstance().setArea(context, city);

        // A new process: the singleton starts empty and reads what was stored.
        Field instance = UserSession.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // The field is static, so the object argument is null; setting it to null makes the next
        // getInstance build a new session.
        instance.set(null, null);
        UserSession session = UserSession.getInstance();

        assertFalse(session.isUserMissing(context));
        assertEquals("zhangsan", session.getUser(context).getUserName());
        assertEquals(subject, session.getClassMarks(context).getClassCname());
        assertEquals("上海", session.getArea(context).getAreaName());
    }
}
