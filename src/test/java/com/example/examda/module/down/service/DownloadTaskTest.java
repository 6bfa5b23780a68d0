package com.example.examda.module.down.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.example.examda.TestScreens;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.d.a_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The download worker of the download services, through the afinal stand-in, from the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DownloadTaskTest {

    @Test
    public void aFileIsDownloadedWithStartProgressAndSuccess() throws Exception {
        TestScreens.freshStart();
        File target = new File(RuntimeEnvironment.getApplication().getFilesDir(), "video/1.png");
        final List<String> events = new ArrayList<String>();
        final long[] progress = new long[2];
        new DownloadTask().download("http://files.examsite.example/course/1.png", target.getPath(), new a_2() {
            @Override
            public void a() {
                events.add("start");
            }

            @Override
            public void a(long total, long current) {
                progress[0] = total;
                progress[1] = current;
            }

            @Override
            public void a(Object result) {
                events.add("success " + ((File) result).getName());
            }

            @Override
            public void a(Throwable error, String message) {
                events.add("failure " + message);
            }
        });
        TestScreens.waitFor(() -> events.size() == 2);

        byte[] served = Files.readAllBytes(new File("stubs/server/data/files/course/1.png").toPath());
        assertEquals("[start, success 1.png]", events.toString());
        assertTrue(served.length > 0);
        assertEquals(served.length, progress[0]);
        assertEquals(served.length, progress[1]);
        assertArrayEquals(served, Files.readAllBytes(target.toPath()));
    }
}
