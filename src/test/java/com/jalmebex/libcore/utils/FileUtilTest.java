/*
 * Checks that FileUtil.getFileSelectType sorts an accept value or a file path into image, video,
 * audio or other.
 */
package com.jalmebex.libcore.utils;

import static org.junit.Assert.assertEquals;

import com.mivalor.photoshop.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

/** A web page's file input picks its picker by the extension or MIME type it accepts. */
@RunWith(AppTestRunner.class)
public class FileUtilTest {
    @Test
    public void theTypeComesFromTheExtensionOrMimeTypeAlone() {
        assertEquals("image", FileUtil.getFileSelectType("image/*"));
        assertEquals("image", FileUtil.getFileSelectType("image/avif"));
        // The movies directory does not make this a video, and png_backup below does not make a
        // picture: only the extension counts.
        assertEquals("image", FileUtil.getFileSelectType("/storage/emulated/0/movies/ape.jpg"));
        assertEquals("video", FileUtil.getFileSelectType("video/mp4"));
        assertEquals("audio", FileUtil.getFileSelectType("/sdcard/png_backup/a.mp3"));
        assertEquals("other", FileUtil.getFileSelectType("/sdcard/images/notes.txt"));
    }
}
