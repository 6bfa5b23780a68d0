/*
 * Checks that the audio download service keeps a finished record finished. A record with status 6
 * is stored in AudioDownloadDb, and the service is then sent the servicetype commands 10, 11 and
 * 14 in that order. The status is read back both from the shared DownloadQueue and from the
 * database.
 */
package com.example.examda.module.newQuesBank.downcache;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import com.example.examda.TestScreens;
import com.example.examda.module.quesBank.model.DownloadItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The audio download service's commands, sent by servicetype as to the other download services. */
@RunWith(RobolectricTestRunner.class)
public class DownloadAudioServiceTest {

    @Test
    public void pausingAndResumingAllKeepsAFinishedRecordingFinished() throws Exception {
        TestScreens.freshStart();
        Application app = RuntimeEnvironment.getApplication();
        DownloadItem done = new DownloadItem();
        done.setChapterId(13);
        done.setPaperId(1002);
        done.setDescription("http://files.examsite.example/audio/13.mp3");
        // Status 6 is the finished state that the commands must leave as it is.
        done.setStatus(6);
        AudioDownloadDb.getInstance(app).insertDownload(done);

        DownloadAudioService service = Robolectric.buildService(DownloadAudioService.class).create().get();
        for (int type : new int[] {10, 11, 14})
            service.onStartCommand(new Intent(app, DownloadAudioService.class).putExtra("servicetype", type), 0, type);
        // The queue holds the stored record at index 0, so its status shows what the commands did
        // to it.
        assertEquals(6, ((DownloadItem) DownloadQueue.getInstance().getItems().get(0)).getStatus());
        assertEquals(6, ((DownloadItem) AudioDownloadDb.getInstance(app).getAllDownloads().get(0)).getStatus());
    }
}
