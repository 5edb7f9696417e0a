/*
 * Robolectric tests of FileUtil.saveFile and deleteFile in a JUnit temporary folder. saveFile gets
 * a stream, a target directory, a file name, a Handler for its messages, the expected length and a
 * temp directory path; the tests check its boolean result, the stored file and the message kinds
 * it posts.
 */
package com.example.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FileUtilTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void saveFileStoresTheStreamReportingProgressThenDone() throws Exception {
        // Collects msg.what of each message in the order the main looper delivers them.
        final List<Integer> kinds = new ArrayList<Integer>();
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                kinds.add(msg.what);
            }
        };
        byte[] video = new byte[4000];
        String baseDir = folder.getRoot() + "/videos";

        assertTrue(FileUtil.saveFile(new ByteArrayInputStream(video), baseDir, "101.mp4", handler, video.length,
                folder.newFolder("temp").getPath()));
        // Messages posted to the main looper reach handleMessage only when the looper is idled, so
        // kinds must be read after this call.
        shadowOf(Looper.getMainLooper()).idle();

        File stored = new File(baseDir, "101.mp4");
        // The stored file is expected to be 16 bytes longer than the 4000 bytes of input.
        assertEquals(4016, stored.length());
        // Four messages of kind 1 come before a single message of kind 2.
        assertArrayEquals(new Integer[]{1, 1, 1, 1, 2}, kinds.toArray());

        assertTrue(FileUtil.deleteFile(stored.getPath()));
        assertFalse(stored.exists());
        // Deleting a file that is already gone returns false.
        assertFalse(FileUtil.deleteFile(stored.getPath()));
    }

    @Test
    public void saveFileFailsWhenTheFileCannotBeMovedToTheStoredPath() throws Exception {
        // The missing folder is never created, so the target directory's parent does not exist.
        String baseDir = folder.getRoot() + "/missing/videos";

        assertFalse(FileUtil.saveFile(new ByteArrayInputStream(new byte[100]), baseDir, "102.mp4",
                new Handler(Looper.getMainLooper()), 100, folder.newFolder("temp").getPath()));
    }
}
