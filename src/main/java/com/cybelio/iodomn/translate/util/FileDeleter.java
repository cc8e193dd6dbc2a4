/*
 * Deletes the file at a path, does nothing for null, and discards the result of File.delete.
 */
package com.cybelio.iodomn.translate.util;

import java.io.File;

public class FileDeleter {

    public static void delete(String path) {
        if (path != null) {
            new File(path).delete();
        }
    }
}
