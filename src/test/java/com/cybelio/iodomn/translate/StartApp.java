/*
 * Launches the main activity, then walks its window's view tree depth first and prints the text of
 * each non-empty TextView that has on-screen area. Only in Robolectric's native graphics mode does
 * it also draw the window into target/start.png.
 */
package com.cybelio.iodomn.translate;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cybelio.iodomn.translate.activity.MainActivity;

import org.junit.Test;

import java.io.FileOutputStream;

/** The README's start command: the app as its host starts it, its visible texts printed. */
public class StartApp extends AppTest {
    @Test
    public void start() throws Exception {
        View root = launch(MainActivity.class, null).getWindow().getDecorView();
        print(root);
        // A bitmap gets real pixels only in native graphics mode, so the picture is made only when
        // this system property is NATIVE.
        if ("NATIVE".equals(System.getProperty("robolectric.graphicsMode"))) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/start.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("picture: target/start.png");
        }
    }

    private static void print(View view) {
        // A view with no visible area makes this false, and returning here also skips all its
        // children, so a hidden layout prints none of its texts.
        if (!view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
