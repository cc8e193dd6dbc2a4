/*
 * Handles the shutter button by asking the stored CameraController to take a picture. The result
 * arrives through the PictureResultListener that CameraRunnable registered. If no controller is
 * stored, a click does nothing.
 */
package com.cybelio.iodomn.translate.activity;

import android.view.View;

import com.cybelio.iodomn.translate.util.CameraController;

final class ShutterClickListener implements View.OnClickListener {
    final CameraRunnable runnable;

    ShutterClickListener(CameraRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void onClick(View it) {
        CameraController camera = PhotographActivity.getCamera(this.runnable.activity);
        if (camera != null) {
            camera.takePicture();
        }
    }
}
