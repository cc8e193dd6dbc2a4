// Stand-in for QMUI's QMUITabSegment: a row of tabs bound to a ViewPager.
package com.qmuiteam.qmui.widget.tab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class QMUITabSegment extends LinearLayout {
    private final List<QMUITab> mTabs = new ArrayList<>();
    private ViewPager mPager;
    private int mSelectedIndex;

    public QMUITabSegment(Context context) {
        this(context, null);
    }

    public QMUITabSegment(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public QMUITabBuilder tabBuilder() {
        return new QMUITabBuilder();
    }

    // Adds a tab; notifyDataChanged() shows it
    public void addTab(QMUITab tab) {
        mTabs.add(tab);
    }

    // Binds the pager: a page change selects its tab (the flag is not used)
    public void setupWithViewPager(ViewPager pager, boolean useAdapterTitle) {
        // When useAdapterTitle is true, QMUI's segment takes tab titles from the pager adapter.
        // Here tabs come only from addTab.
        mPager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        select(pager.getCurrentItem());
    }

    // (Re)builds the tab views
    public void notifyDataChanged() {
        removeAllViews();
        for (int i = 0; i < mTabs.size(); i++) {
            final int index = i;
            TextView view = new TextView(getContext());
            view.setText(mTabs.get(i).text);
            view.setGravity(Gravity.CENTER);
            view.setOnClickListener(v -> {
                if (mPager != null) {
                    mPager.setCurrentItem(index, false);
                }
                select(index);
            });
            addView(view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        select(mSelectedIndex);
    }

    private void select(int index) {
        mSelectedIndex = index;
        for (int i = 0; i < getChildCount(); i++) {
            TextView view = (TextView) getChildAt(i);
            QMUITab tab = mTabs.get(i);
            view.setSelected(i == index);
            view.setCompoundDrawablesWithIntrinsicBounds(null, i == index ? tab.selected : tab.normal, null, null);
        }
    }
}
