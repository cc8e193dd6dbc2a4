/*
 * Bitmap and file helpers for pictures: sampled decoding, drawing onto a background colour, base64
 * decoding, and saving as PNG or JPEG. Both save methods run through save, which names the file by
 * the current millisecond, writes at quality 100 and asks the media scanner to index the result.
 */
package com.cybelio.iodomn.translate.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.media.MediaScannerConnection;
import android.util.Base64;

import com.cybelio.iodomn.translate.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class FileUtils {

    // Decodes a picture sampled down to about the given size
    public static Bitmap decodeBitmap(String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        // Doubles the sample size while the halved picture still covers the target. For 4000x3000
        // with a 1000x750 target: 1 becomes 2 (2000x1500), 2 becomes 4 (1000x750), and 8 is
        // rejected because 500 < 1000, so the decode is 1000x750. If the bounds decode fails, the
        // out sizes are -1 and the sample size stays 1.
        while (options.outWidth / (sampleSize * 2) >= width && options.outHeight / (sampleSize * 2) >= height) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }

    // A copy of the bitmap drawn over a background of the given color
    public static Bitmap drawBackground(int color, Bitmap bitmap) {
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // The colour is filled first, so transparent pixels of the bitmap show this colour, for
        // example before a JPEG save, which has no alpha.
        canvas.drawColor(color);
        canvas.drawBitmap(bitmap, 0, 0, null);
        return result;
    }

    public static String createFileName() {
        return generateFileName() + ".png";
    }

    public static String generateFileName() {
        return String.valueOf(System.currentTimeMillis());
    }

    public static String saveJpg(Context context, Bitmap bitmap, String dir) {
        return save(context, bitmap, dir, Bitmap.CompressFormat.JPEG, ".jpg");
    }

    public static String savePng(Context context, Bitmap bitmap, String dir) {
        return save(context, bitmap, dir, Bitmap.CompressFormat.PNG, ".png");
    }

    // Writes the bitmap into dir and returns its path
    private static String save(Context context, Bitmap bitmap, String dir, Bitmap.CompressFormat format, String extension) {
        File file = new File(dir, generateFileName() + extension);
        // Creates the target folder if it is missing.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(format, 100, out);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        // Scanning lets gallery apps see the new file. It runs asynchronously and may finish after
        // this method returns.
        refreshMediaStore(context, file.getAbsolutePath());
        return file.getAbsolutePath();
    }

    public static Bitmap stringToBitmap(String base64) {
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        // Returns null when the decoded bytes are not a picture.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    public static String saveBitmap(Context context, Bitmap bitmap) {
        return savePng(context, bitmap, App.getContext().getSavePath());
    }

    public static void refreshMediaStore(Context context, String path) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }
}
