/*
 * Pager adapter that serves a fixed list of fragments by position and reports the list's size as
 * the page count.
 */
package com.cybelio.iodomn.translate.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.cybelio.iodomn.translate.base.BaseFragment;

import java.util.List;

/**
 * The main screen's pages, one fragment per tab.
 */
public class FragmentAdapter extends FragmentPagerAdapter {
    private final List<BaseFragment> fragments;

    public FragmentAdapter(FragmentManager fm, List<BaseFragment> fragments) {
        // With this behaviour only the visible page reaches RESUMED, and the others stay at
        // STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        // The list is kept as given, so changes made to it by the caller change the pages and the
        // count.
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
