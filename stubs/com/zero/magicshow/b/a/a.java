// Stand-in for MagicShow's camera engine under the obfuscated name. There is no camera: a photo is
// the picture named by the system property "magicshow.picture", or a blank white one of the view's size.
package com.zero.magicshow.b.a;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import com.zero.magicshow.a.a.c;
import com.zero.magicshow.core.widget.MagicCameraView2;

public class a {
    private final MagicCameraView2 mView;

    public a(MagicCameraView2 view) {
        mView = view;
    }

    // Switches the flash; returns the new state.
    public boolean t(boolean flash) {
        return flash;
    }

    // Takes a photo; the listener gets it on the main thread.
    public void u() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                String path = System.getProperty("magicshow.picture");
                Bitmap bitmap = path == null ? null : BitmapFactory.decodeFile(path);
                if (bitmap == null) {
                    bitmap = Bitmap.createBitmap(Math.max(1, mView.getWidth()), Math.max(1, mView.getHeight()), Bitmap.Config.ARGB_8888);
                    bitmap.eraseColor(Color.WHITE);
                }
                c listener = mView.getTakePhotoListener();
                if (listener != null) {
                    listener.a(bitmap);
                }
            }
        });
    }
}
