/*
 * Copies a stream into a file at a path, creating parent directories first, and reports success as
 * a boolean.
 */
package com.wb.plugin;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtil {

    private static final String TAG = FileUtil.class.getName();

    public static boolean copyFile(InputStream inputStream, String path) {
        File file = new File(path);
        // The mkdirs result is ignored; if the directory can't be made, opening the output stream
        // fails and false is returned.
        file.getParentFile().mkdirs();
        // try-with-resources closes both streams, including the caller's input, on success and on
        // failure.
        try (InputStream in = inputStream; OutputStream outputStream = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int count;
            // read returns -1 at end of stream; only count bytes are written, since a read may
            // fill part of the buffer.
            while ((count = in.read(buffer)) != -1) {
                outputStream.write(buffer, 0, count);
            }
            return true;
        } catch (IOException e) {
            Log.e(TAG, "Error copying to " + path, e);
            return false;
        }
    }
}
