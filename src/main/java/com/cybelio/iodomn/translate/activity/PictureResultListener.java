/*
 * Receives the saved picture path from CameraController and opens the next screen based on the
 * TYPE value held by the CameraRunnable.
 */
package com.cybelio.iodomn.translate.activity;

import android.content.Intent;

import com.cybelio.iodomn.translate.util.CameraController;

import kotlin.jvm.internal.Intrinsics;

public final class PictureResultListener implements CameraController.PictureListener {
    final CameraRunnable runnable;

    PictureResultListener(CameraRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onPictureCaptured(String picturePath) {
        Intrinsics.checkNotNullParameter(picturePath, "picturePath");
        int type = this.runnable.type;
        Intent intent;
        // Type 0 opens DistinguishActivity with the path under the PicturePath key. Type 6 opens
        // TranslatePictureActivity with the fixed languages en and zh. Any other value, for
        // example 3, opens RecognitionActivity with a fixed title and the path.
        switch(type) {
            case 0:
                intent = new Intent(PhotographActivity.getActivity(this.runnable.activity), DistinguishActivity.class);
                intent.putExtra("PicturePath", picturePath);
                this.runnable.activity.startActivity(intent);
                break;
            case 6:
                TranslatePictureActivity.companion.start(PhotographActivity.getActivity(this.runnable.activity), picturePath, "en", "zh");
                break;
            default:
                RecognitionActivity.companion.start(PhotographActivity.getActivity(this.runnable.activity), "\u8bc6\u522b", picturePath);
        }

    }
}
