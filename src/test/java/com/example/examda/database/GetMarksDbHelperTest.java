/*
 * Saves subjects through GetMarksDbHelper, including one duplicate and one later deletion. It then
 * clears the static instance by reflection, so the next getInstance builds a new helper that must
 * read the database. Exactly one subject should come back.
 */
package com.example.examda.database;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.example.examda.model.CategoryNode;

@RunWith(RobolectricTestRunner.class)
public class GetMarksDbHelperTest {

    private static CategoryNode subject(String id, String name) {
        CategoryNode node = new CategoryNode();
        node.setClassId(id);
        node.setClassCname(name);
        // Every test subject gets the same parent id; only the class id and name vary.
        node.setParentId("1");
        return node;
    }

    @Test
    public void chosenSubjectsSurviveANewHelperAndStayUnique() throws Exception {
        GetMarksDbHelper helper = GetMarksDbHelper.getInstance(RuntimeEnvironment.getApplication());
        helper.saveClass(subject("101", "会计从业"));
        helper.saveClass(subject("102", "初级会计"));
        // Saving class id 101 a second time must not add a second row.
        helper.saveClass(subject("101", "会计从业"));
        helper.deleteClass("102");

        Field instance = GetMarksDbHelper.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // Clearing the singleton forces the next read to come from storage rather than from the
        // old helper.
        instance.set(null, null);

        List<?> saved = GetMarksDbHelper.getInstance(RuntimeEnvironment.getApplication()).getAllClasses();
        assertEquals(1, saved.size());
        assertEquals("会计从业", ((CategoryNode) saved.get(0)).getClassCname());
    }
}
