/*
 * Supplies one shared QMUIDialog action listener that dismisses its dialog; the private
 * constructor makes INSTANCE the only instance.
 */
package com.cybelio.iodomn.translate.fragment;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

/**
 * A dialog action that only closes the dialog.
 */
public final class CancelActionListener implements QMUIDialogAction.ActionListener {
    public static final CancelActionListener INSTANCE = new CancelActionListener();

    private CancelActionListener() {
    }

    @Override
    public final void onClick(QMUIDialog dialog, int index) {
        // Ignores index, so the same listener closes the dialog from any action slot.
        dialog.dismiss();
    }
}
