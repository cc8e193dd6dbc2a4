/*
 * Handles the second button of the permission dialog that ItemClickListener shows. It asks the
 * MoreFragment's host activity for CAMERA and MANAGE_EXTERNAL_STORAGE, then dismisses the dialog.
 * It passes itself to PermissionCallback, so the tapped row can be reselected once access is
 * granted.
 */
package com.cybelio.iodomn.translate.fragment;

import androidx.fragment.app.FragmentActivity;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.quexin.pickmedialib.util.permission.PermissionHelper;

import kotlin.jvm.internal.Intrinsics;

final class DialogClickListener implements QMUIDialogAction.ActionListener {
    final ItemClickListener itemListener;
    /**
     * Adapter position of the tapped row, kept until PermissionCallback needs it.
     */
    final int position;

    DialogClickListener(ItemClickListener itemClickListener, int i) {
        this.itemListener = itemClickListener;
        this.position = i;
    }

    @Override
    public final void onClick(QMUIDialog dialog, int index) {
        // checkNotNullExpressionValue throws if MoreFragment's mActivity is null, so the fragment
        // must still be attached to an activity.
        FragmentActivity mActivity = MoreFragment.getHostActivity(itemListener.fragment);
        Intrinsics.checkNotNullExpressionValue(mActivity, "mActivity");
        PermissionHelper.requestFromActivity(mActivity, "拍摄图片", new PermissionCallback(this), "android.permission.CAMERA", "android.permission.MANAGE_EXTERNAL_STORAGE");
        dialog.dismiss();
    }
}
