/*
 * Base class for the app's fragments. onAttach stores the host activity and context, onCreateView
 * inflates getLayoutId, and onViewCreated binds ButterKnife to that view before it calls initView
 * and then initWidgets. lazyLoad is the hook the ad fragment calls once an ad closes.
 */
package com.cybelio.iodomn.translate.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

public abstract class BaseFragment extends Fragment {
    protected FragmentActivity mActivity;
    protected Context mContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // requireActivity does not throw here, because onAttach runs only once the fragment has a
        // host.
        mActivity = requireActivity();
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound before the two init hooks, so both can use the bound fields.
        ButterKnife.bind(this, view);
        initView();
        initWidgets();
    }

    protected abstract int getLayoutId();

    protected void initView() {
    }

    protected void initWidgets() {
    }

    // Runs after an ad closes
    protected void lazyLoad() {
    }

    public void showTip(View view, String tip) {
        Toast.makeText(mContext, tip, Toast.LENGTH_SHORT).show();
    }
}
