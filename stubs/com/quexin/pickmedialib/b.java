// Stand-in for pickmedialib's bitmap saver (com.quexin.pickmedialib.b).
package com.quexin.pickmedialib;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class b {

    // Saves the bitmap as a JPEG in dir and returns its path.
    public static String c(Context context, Bitmap bitmap, String dir) {
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return file.getPath();
    }
}
