/*
 * Reads and writes whole UTF-8 text files by name in the app's private files directory.
 */
package storage;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Text files in the app's private storage.
 */
public final class FileUtils {
    /**
     * A missing file is rethrown as FileNotFoundException, and any other read error returns null,
     * so callers must handle both. An empty file gives an empty string, because the loop ends when
     * read returns -1.
     */
    public static String readFromFile(Context context, String name) throws FileNotFoundException {
        try (FileInputStream in = context.openFileInput(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (FileNotFoundException e) {
            throw e;
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * MODE_PRIVATE replaces any earlier content instead of appending to it, and a write error
     * propagates to the caller.
     */
    public static void writeToFile(Context context, String name, String text) throws IOException {
        try (FileOutputStream out = context.openFileOutput(name, Context.MODE_PRIVATE)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
    }
}
