/*
 * Static helpers for the external storage root and for creating a directory path. ensureDirectory
 * creates any missing parents and ignores whether creation succeeded.
 */
package storage;

import android.os.Environment;

import java.io.File;

public final class StoragePaths {

    /** The external storage root, the base of the app's download folder. */
    public static String getRootDir() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    public static void ensureDirectory(String path) {
        new File(path).mkdirs();
    }
}
