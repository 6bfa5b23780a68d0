/*
 * Exercises the about screen and the folder picker for video downloads. setUp marks external
 * storage as mounted and reads the current video root from PreferenceStore. The folder tests then
 * create directories under that root before opening O08, because the picker lists what is on disk
 * when it is built. Picking a row and pressing the save button writes the chosen path back to
 * PreferenceStore. The new-folder dialog creates a directory inside the folder being shown and
 * updates the path label.
 */
package com.example.examda.module.own.activity;

import static com.example.examda.module.own.activity.OwnScreens.prompt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.store.PreferenceStore;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/** O07 (about) and O08 (video download folder), both opened from settings (no extras). */
@RunWith(RobolectricTestRunner.class)
public class O07AboutO08DownloadFolderTest {

    private Application app;
    private File videos;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Set before any screen is built, so every screen in these tests sees mounted external
        // storage.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        videos = new File(new PreferenceStore(app).getVideoRoad());
    }

    /**
     * Called only after a test has made its directories, so the list is built from them.
     */
    private O08_DownloadWaypointActivity openFolders() {
        return Robolectric.buildActivity(O08_DownloadWaypointActivity.class,
                new Intent(app, O08_DownloadWaypointActivity.class)).setup().get();
    }

    @Test
    public void aboutShowsTheVersionAndOpensTheWebsite() {
        O07_AboutActivity screen = Robolectric.buildActivity(O07_AboutActivity.class,
                new Intent(app, O07_AboutActivity.class)).setup().get();
        assertEquals("当前版本：1.0", ((TextView) screen.findViewById(R.id.o07_middle_contain_row_one)).getText().toString());

        screen.findViewById(R.id.o07_middle_contain_row_four).performClick();
        Intent site = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals("http://" + app.getString(R.string.about_website), site.getDataString());
    }

    @Test
    public void aSubfolderIsChosenAndSaved() {
        // mkdirs returns false for a folder that already exists, so the assertion also proves
        // nothing was left over on disk.
        assertTrue(new File(videos, "lessons").mkdirs());
        O08_DownloadWaypointActivity screen = openFolders();
        ListView list = screen.findViewById(R.id.file_list);
        // One row, for the only subdirectory just created.
        assertEquals(1, list.getAdapter().getCount());

        // The row is taken from the adapter directly rather than from the list's children, and the
        // click goes to its path_container.
        list.getAdapter().getView(0, null, list).findViewById(R.id.path_container).performClick();
        // Here delete_button saves the selected folder, as the two checks below show.
        screen.findViewById(R.id.delete_button).performClick();

        // The saved value is the old root plus "/lessons"; for example, a root of /x/videos
        // becomes /x/videos/lessons.
        assertEquals(videos + "/lessons", new PreferenceStore(app).getVideoRoad());
        assertEquals(app.getString(R.string.o08_ok_add_video_files), prompt());
    }

    @Test
    public void aNewFolderIsMadeInsideTheCurrentOne() {
        // The root itself must exist so that the new folder can be made inside it.
        assertTrue(videos.mkdirs());
        O08_DownloadWaypointActivity screen = openFolders();
        screen.findViewById(R.id.import_button).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.view_input_dialog_edittext)).setText("高数");
        ShadowDialog.getLatestDialog().findViewById(R.id.view_input_dialog_confirm).performClick();

        assertTrue(new File(videos, "高数").isDirectory());
        // The label reads two spaces, then the wap_path_target text, then the full path of the new
        // folder.
        assertEquals("  " + app.getString(R.string.wap_path_target) + videos + "/高数",
                ((TextView) screen.findViewById(R.id.path_text)).getText().toString());
    }
}
