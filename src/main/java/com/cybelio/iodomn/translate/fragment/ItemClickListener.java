/*
 * Responds to a tap on a MoreFragment list row. If camera and storage access are present, it
 * stores the tapped IdPhotoModel in the fragment and calls takePhoto. Otherwise it shows a message
 * dialog with two buttons: cancel uses CancelActionListener.INSTANCE, and the other is a
 * DialogClickListener that carries the row position.
 */
package com.cybelio.iodomn.translate.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.cybelio.iodomn.translate.adapter.MoreAdapter;
import com.cybelio.iodomn.translate.entity.IdPhotoModel;

import kotlin.jvm.internal.Intrinsics;

final class ItemClickListener implements OnItemClickListener {
    final MoreFragment fragment;
    final MoreAdapter itemAdapter;

    ItemClickListener(MoreFragment fragment, MoreAdapter moreAdapter) {
        this.fragment = fragment;
        this.itemAdapter = moreAdapter;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
        // These Kotlin checks throw if the adapter or view argument is null.
        Intrinsics.checkNotNullParameter(baseQuickAdapter, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
        if (MoreFragment.hasPermissions(fragment)){
            MoreFragment moreFragment = fragment;
            // The item is fetched by position from the adapter stored in the constructor and cast
            // to IdPhotoModel.
            Object item = itemAdapter.getItem(i);
            Intrinsics.checkNotNullExpressionValue(item, "adapter.getItem(position)");
            MoreFragment.setSelectedModel(moreFragment, (IdPhotoModel) item);
            MoreFragment.takePhoto(fragment);
        } else {
            QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(fragment.getActivity());
            builder.setTitle("提示：");
            builder.setMessage("未授予相机权限和储存权限，无法打开摄像头拍摄图片");
            builder.addAction("取消", CancelActionListener.INSTANCE);
            // The position i travels with the listener so the item can be fetched again after
            // access is granted.
            builder.addAction("去授权", new DialogClickListener(this,i));
            builder.show();
        }
    }
}
