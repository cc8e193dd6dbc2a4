// Stand-in for QMUI's QMUIDialog with its menu and message builders. The views are
// built in code: a title, then the message or the items, then one button per action.
package com.qmuiteam.qmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.List;

public class QMUIDialog extends Dialog {
    private final LinearLayout mLayout;

    public QMUIDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mLayout = new LinearLayout(context);
        mLayout.setOrientation(LinearLayout.VERTICAL);
        int padding = QMUIDisplayHelper.dp2px(context, 16);
        mLayout.setPadding(padding, padding, padding, padding);
        setContentView(mLayout);
    }

    // A new dialog showing the title, if any
    private static QMUIDialog newDialog(Context context, String title) {
        QMUIDialog dialog = new QMUIDialog(context);
        if (title != null) {
            TextView titleView = dialog.add(new TextView(context), title, null);
            titleView.setTextSize(18);
        }
        return dialog;
    }

    private <T extends TextView> T add(T view, CharSequence text, View.OnClickListener listener) {
        view.setText(text);
        int padding = QMUIDisplayHelper.dp2px(getContext(), 8);
        view.setPadding(padding, padding, padding, padding);
        if (listener != null) {
            view.setOnClickListener(listener);
        }
        mLayout.addView(view);
        return view;
    }

    // Menu dialog: a tap on an item calls the listener with its index
    public static class MenuDialogBuilder {
        private final Context mContext;
        private String mTitle;
        private CharSequence[] mItems = new CharSequence[0];
        private DialogInterface.OnClickListener mListener;

        public MenuDialogBuilder(Context context) {
            mContext = context;
        }

        public MenuDialogBuilder setTitle(String title) {
            mTitle = title;
            return this;
        }

        public MenuDialogBuilder addItems(CharSequence[] items, DialogInterface.OnClickListener listener) {
            mItems = items;
            mListener = listener;
            return this;
        }

        public QMUIDialog show() {
            final QMUIDialog dialog = newDialog(mContext, mTitle);
            for (int i = 0; i < mItems.length; i++) {
                final int index = i;
                dialog.add(new TextView(mContext), mItems[i], v -> mListener.onClick(dialog, index));
            }
            dialog.show();
            return dialog;
        }
    }

    // Message dialog: a tap on an action calls it with the dialog and its index
    public static class MessageDialogBuilder {
        private final Context mContext;
        private String mTitle;
        private CharSequence mMessage;
        private boolean mCancelable = true;
        private boolean mCanceledOnTouchOutside = true;
        private final List<CharSequence> mActionTexts = new ArrayList<>();
        private final List<QMUIDialogAction.ActionListener> mActions = new ArrayList<>();

        public MessageDialogBuilder(Context context) {
            mContext = context;
        }

        public MessageDialogBuilder setTitle(String title) {
            mTitle = title;
            return this;
        }

        public MessageDialogBuilder setMessage(CharSequence message) {
            mMessage = message;
            return this;
        }

        public MessageDialogBuilder setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return this;
        }

        public MessageDialogBuilder setCanceledOnTouchOutside(boolean cancel) {
            mCanceledOnTouchOutside = cancel;
            return this;
        }

        public MessageDialogBuilder addAction(CharSequence text, QMUIDialogAction.ActionListener action) {
            mActionTexts.add(text);
            mActions.add(action);
            return this;
        }

        public QMUIDialog show() {
            final QMUIDialog dialog = newDialog(mContext, mTitle);
            if (mMessage != null) {
                dialog.add(new TextView(mContext), mMessage, null);
            }
            for (int i = 0; i < mActions.size(); i++) {
                final int index = i;
                final QMUIDialogAction.ActionListener action = mActions.get(i);
                // Here the actions stack under the message in the vertical layout, one per line.
                // QMUI lays its actions out in a row along the dialog's bottom.
                dialog.add(new Button(mContext), mActionTexts.get(i), v -> action.onClick(dialog, index));
            }
            dialog.setCancelable(mCancelable);
            dialog.setCanceledOnTouchOutside(mCanceledOnTouchOutside);
            dialog.show();
            return dialog;
        }
    }
}
