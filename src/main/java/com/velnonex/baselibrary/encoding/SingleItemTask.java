package com.velnonex.baselibrary.encoding;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;

/**
 * Writes one text file into the app's files directory.
 */
public class SingleItemTask {

    /**
     * Writes content (UTF-8) to the named file in ctx.getFilesDir(), replacing an earlier one.
     * Returns the file, or null when it cannot be written.
     */
    public static File writeFile(Context ctx, String fileName, String content) {
        File file = new File(ctx.getFilesDir(), fileName);
        // FileOutputStream truncates an existing file; try-with-resources closes the writer on
        // every path.
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), "UTF-8")) {
            writer.write(content);
            return file;
        } catch (IOException e) {
            // Any IOException, including one thrown on close, gives null.
            return null;
        }
    }
}
