/*
 * Switches the flash button's selected state on each click and keeps the button icon and the
 * camera's flash setting matched to that state. The button and the controller are both fetched
 * through the CameraRunnable's activity, so this listener only works after that runnable has run
 * and registered it.
 */
package com.cybelio.iodomn.translate.activity;

import android.view.View;
import android.widget.ImageButton;

import com.fanyiqi.yn.cn.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.cybelio.iodomn.translate.util.CameraController;

import kotlin.jvm.internal.Intrinsics;

final class FlashClickListener implements View.OnClickListener {
    final CameraRunnable runnable;

    FlashClickListener(CameraRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void onClick(View it) {
        QMUIAlphaImageButton flash = (QMUIAlphaImageButton) this.runnable.activity.findCachedView(com.cybelio.iodomn.translate.R.id.qib_flash);
        Intrinsics.checkNotNullExpressionValue(flash, "qib_flash");
        ((ImageButton) flash).setSelected(!((ImageButton) flash).isSelected());
        flash = (QMUIAlphaImageButton) this.runnable.activity.findCachedView(com.cybelio.iodomn.translate.R.id.qib_flash);
        Intrinsics.checkNotNullExpressionValue(flash, "qib_flash");
        // Selected means flash on, so the icon becomes the _t drawable and the controller gets
        // true. Unselected shows _f and passes false. If no controller is stored, only the icon
        // changes.
        if ((flash).isSelected()) {
            ((QMUIAlphaImageButton) this.runnable.activity.findCachedView(com.cybelio.iodomn.translate.R.id.qib_flash)).setImageResource(R.mipmap.ic_photograph_flash_t);
            CameraController camera = PhotographActivity.getCamera(this.runnable.activity);
            if (camera != null) {
                camera.setFlashEnabled(true);
            }
        } else {
            ((QMUIAlphaImageButton) this.runnable.activity.findCachedView(com.cybelio.iodomn.translate.R.id.qib_flash)).setImageResource(R.mipmap.ic_photograph_flash_f);
            CameraController camera = PhotographActivity.getCamera(this.runnable.activity);
            if (camera != null) {
                camera.setFlashEnabled(false);
            }
        }

    }
}
