/*
 * Application singleton that the other screens rely on. onCreate stores the running instance for
 * the static getters and initialises LitePal, so entity save and query calls work afterwards. It
 * also hands out app folders, creating them on demand, and copies text to the clipboard with a
 * confirmation toast.
 */
package com.cybelio.iodomn.translate;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

import org.litepal.LitePal;

import java.io.File;

public class App extends Application {
    /**
     * Null until onCreate runs, so getContext and getInstance only return a usable object once the
     * application has started.
     */
    private static App instance;

    public static App getContext() {
        return instance;
    }

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        LitePal.initialize(this);
    }

    public String getImagePath() {
        // Every folder getter goes through folder(), so the returned path already exists, for
        // example <files root>/image.
        return folder("image");
    }

    public String getCropPath() {
        return folder("crop");
    }

    public String getSavePath() {
        return folder("save");
    }

    public String getFilesDirPath() {
        return folder(null);
    }

    // A folder under the app's external files dir (internal when there is none), created if missing
    private String folder(String name) {
        File root = getExternalFilesDir(null);
        if (root == null) {
            root = getFilesDir();
        }
        // A null name returns the root itself, which is how getFilesDirPath gets its path.
        File dir = name == null ? root : new File(root, name);
        // mkdirs does nothing when the folder already exists, so repeated calls are harmless.
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public void copyToClipboard(String text) {
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setPrimaryClip(ClipData.newPlainText("Label", text));
        Toast.makeText(this, "复制成功", Toast.LENGTH_SHORT).show();
    }
}
