package com.cybelio.iodomn.translate.fragment;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.b;

/**
 * A dialog action that only closes the dialog.
 */
public final class CancelActionListener implements b.b_2 {
    public static final CancelActionListener INSTANCE = new CancelActionListener();

    private CancelActionListener() {
    }

    @Override
    public final void a(QMUIDialog dialog, int index) {
        dialog.dismiss();
    }
}
