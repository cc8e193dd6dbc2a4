// Stand-in for QMUI's QMUIEmptyView: a centred message with a title, a detail line and a button.
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class QMUIEmptyView extends LinearLayout {
    private final TextView mTitleView;
    private final TextView mDetailView;
    private final Button mButton;

    public QMUIEmptyView(Context context) {
        this(context, null);
    }

    public QMUIEmptyView(Context context, AttributeSet attrs) {
        // QMUI's view reads title, detail, button and loading values from XML attributes. This
        // stub ignores them, so all three parts stay hidden until show.
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        mTitleView = add(new TextView(context));
        mDetailView = add(new TextView(context));
        mButton = add(new Button(context));
    }

    // Shows the view; the loading flag is not drawn (callers pass false)
    public void show(boolean loading, String title, String detail, String buttonText, View.OnClickListener listener) {
        setText(mTitleView, title);
        setText(mDetailView, detail);
        setText(mButton, buttonText);
        mButton.setOnClickListener(listener);
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    private <T extends TextView> T add(T view) {
        view.setGravity(Gravity.CENTER);
        view.setVisibility(GONE);
        addView(view);
        return view;
    }

    private static void setText(TextView view, String text) {
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }
}
