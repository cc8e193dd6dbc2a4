/*
 * Makes the camera start on the photograph screen. It shows the preview surface, builds a new
 * CameraController on it, starts the preview and attaches the picture, flash and shutter
 * listeners. The capture mode given at construction is kept in type so that PictureResultListener
 * can choose the next screen. The three listeners reach the activity through this runnable's
 * activity field.
 */
package com.cybelio.iodomn.translate.activity;

import android.view.TextureView;
import android.view.View;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.cybelio.iodomn.translate.R;
import com.cybelio.iodomn.translate.util.CameraController;

import kotlin.jvm.internal.Intrinsics;

final class CameraRunnable implements Runnable {
    final int type;
    final PhotographActivity activity;

    CameraRunnable(PhotographActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void run() {
        TextureView textureView = (TextureView) this.activity.findCachedView(R.id.texture_view);
        Intrinsics.checkNotNullExpressionValue(textureView, "texture_view");
        // The surface is shown before the controller is built on it, because openCamera hides
        // other layout just before it posts this runnable.
        textureView.setVisibility(View.VISIBLE);
        // Each run replaces the stored controller. The activity's onDestroy releases whichever
        // controller is stored at that time.
        PhotographActivity.setCamera(this.activity, new CameraController(
                this.activity,
        (TextureView) this.activity.findCachedView(R.id.texture_view)));
        CameraController camera = PhotographActivity.getCamera(this.activity);
        if (camera != null) {
            camera.startPreview();
        }

        // Both reads go through the same accessor, so the picture listener is attached to the same
        // controller whose preview was just started.
        camera = PhotographActivity.getCamera(this.activity);
        if (camera != null) {
            camera.setPictureListener(new PictureResultListener(this));
        }

        ((QMUIAlphaImageButton) this.activity.findCachedView(R.id.qib_flash)).setOnClickListener(new FlashClickListener(this));
        ((QMUIAlphaImageButton) this.activity.findCachedView(R.id.qib_shutter)).setOnClickListener(new ShutterClickListener(this));
    }
}
