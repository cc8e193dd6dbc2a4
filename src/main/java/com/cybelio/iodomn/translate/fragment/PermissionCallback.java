/*
 * Finishes the access request started by DialogClickListener. When access is granted it selects
 * the row saved in that listener and calls takePhoto, just as a tap with access already granted
 * would. A denial falls back to the interface's default onDenied.
 */
package com.cybelio.iodomn.translate.fragment;

import com.quexin.pickmedialib.util.permission.PermissionHelper;
import com.cybelio.iodomn.translate.entity.IdPhotoModel;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionCallback implements PermissionHelper.PermissionListener {
    final DialogClickListener dialogListener;

    PermissionCallback(DialogClickListener dialogClickListener) {
        this.dialogListener = dialogClickListener;
    }

    @Override
    public void onDenied() {
        PermissionHelper.PermissionListener.DefaultImpls.onDenied(this);
    }

    @Override
    public void onGranted() {
        MoreFragment moreFragment = dialogListener.itemListener.fragment;
        // The item is fetched again by the saved position, so the adapter must still hold the same
        // data at that index when the result arrives.
        Object item = dialogListener.itemListener.itemAdapter.getItem(dialogListener.position);
        Intrinsics.checkNotNullExpressionValue(item, "adapter.getItem(position)");
        MoreFragment.setSelectedModel(moreFragment, (IdPhotoModel) item);
        MoreFragment.takePhoto(dialogListener.itemListener.fragment);
    }
}
