/*
 * Gives the base fragment the fragment_blank layout id and does no view setup of its own. When its
 * view is destroyed it empties its view cache, if one was ever created.
 */
package com.cybelio.iodomn.translate.fragment;

import com.fanyiqi.yn.cn.R;
import com.cybelio.iodomn.translate.base.BaseFragment;

import java.util.HashMap;

public final class BlankFragment extends BaseFragment {
    private HashMap viewCache;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_blank;
    }

    @Override
    protected void initView() {
    }

    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }
}
