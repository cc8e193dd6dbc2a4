// Stand-in for QMUI's QMUITopBarLayout: a title bar with a centred title, a left back button and
// right text buttons.
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class QMUITopBarLayout extends FrameLayout {
    private TextView mTitleView;

    public QMUITopBarLayout(Context context) {
        super(context);
    }

    public QMUITopBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextView setTitle(String title) {
        if (mTitleView == null) {
            mTitleView = new TextView(getContext());
            mTitleView.setTextSize(18);
            mTitleView.setSingleLine();
            add(mTitleView, Gravity.CENTER);
        }
        mTitleView.setText(title);
        return mTitleView;
    }

    // Adds the back button on the left
    public QMUIAlphaImageButton addLeftBackImageButton() {
        // This back button gets a system icon and no id, whereas QMUI gives it its own back arrow
        // and a fixed id.
        QMUIAlphaImageButton button = new QMUIAlphaImageButton(getContext());
        button.setImageResource(android.R.drawable.ic_menu_revert);
        button.setContentDescription("返回");
        return add(button, Gravity.START | Gravity.CENTER_VERTICAL);
    }

    // Adds a text button on the right
    public QMUIAlphaTextView addRightTextButton(String text, int id) {
        QMUIAlphaTextView button = new QMUIAlphaTextView(getContext());
        button.setId(id);
        button.setText(text);
        int padding = QMUIDisplayHelper.dp2px(getContext(), 12);
        button.setPadding(padding, padding, padding, padding);
        // Right buttons all sit at the same end spot of this FrameLayout and overlap. QMUI places
        // them side by side.
        return add(button, Gravity.END | Gravity.CENTER_VERTICAL);
    }

    private <T extends View> T add(T view, int gravity) {
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        return view;
    }
}
