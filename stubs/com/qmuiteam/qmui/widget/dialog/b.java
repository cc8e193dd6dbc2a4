// Stand-in for QMUI's QMUIDialogAction; only its click listener is used.
package com.qmuiteam.qmui.widget.dialog;

public class b {

    public interface b_2 {
        void a(QMUIDialog dialog, int index);
    }
}
