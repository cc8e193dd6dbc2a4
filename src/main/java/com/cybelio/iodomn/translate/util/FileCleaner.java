package com.cybelio.iodomn.translate.util;

import android.content.Context;
import android.provider.MediaStore;

public class FileCleaner {

    // Removes the file's entry from the media store
    public static void cleanup(Context context, String path) {
        context.getContentResolver().delete(MediaStore.Files.getContentUri("external"),
                MediaStore.MediaColumns.DATA + "=?", new String[]{path});
    }
}
