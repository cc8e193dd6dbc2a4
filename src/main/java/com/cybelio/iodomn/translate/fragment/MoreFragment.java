/*
 * Lists IdPhotoModel items chosen by the paramsType argument and starts a camera screen for a
 * tapped item. A tap goes to ItemClickListener, which either stores the item in selectedModel and
 * calls takePhoto, or first asks for access through DialogClickListener and PermissionCallback,
 * which end the same way. takePhoto only calls showAd. lazyLoad requests CAMERA and
 * MANAGE_EXTERNAL_STORAGE and, once granted, opens PhotographActivity1 with selectedModel.
 */
package com.cybelio.iodomn.translate.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fanyiqi.yn.cn.R;
import com.quexin.pickmedialib.util.permission.PermissionHelper;
import com.cybelio.iodomn.translate.util.DataSource;
import com.cybelio.iodomn.translate.activity.PhotographActivity1;
import com.cybelio.iodomn.translate.ad.AdFragment;
import com.cybelio.iodomn.translate.adapter.MoreAdapter;
import com.cybelio.iodomn.translate.entity.IdPhotoModel;

import com.hjq.permissions.XXPermissions;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.anko.internals.AnkoInternals;
import kotlin.Pair;
import kotlin.TuplesKt;

import java.util.HashMap;

public final class MoreFragment extends AdFragment {
    public static final Companion Companion = new Companion(null);
    private HashMap viewCache;
    /**
     * The model of the tapped row. It stays null until a row is chosen, and lazyLoad passes it on
     * as is, null included.
     */
    private IdPhotoModel selectedModel;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Builds the fragment through the marker constructor and stores paramsType in its
         * arguments, where initView reads it.
         */
        public final MoreFragment newInstance(int paramsType) {
            MoreFragment moreFragment = new MoreFragment(null);
            Bundle bundle = new Bundle();
            bundle.putInt("paramsType", paramsType);
            moreFragment.setArguments(bundle);
            return moreFragment;
        }
    }

    private MoreFragment() {
    }

    public MoreFragment(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * These static accessors let ItemClickListener, DialogClickListener and PermissionCallback
     * reach private members.
     */
    public static final FragmentActivity getHostActivity(MoreFragment fragment) {
        return fragment.mActivity;
    }

    public static final IdPhotoModel getSelectedModel(MoreFragment fragment) {
        return fragment.selectedModel;
    }

    public static final boolean hasPermissions(MoreFragment fragment) {
        return fragment.checkPermissions();
    }

    public static final void setSelectedModel(MoreFragment fragment, IdPhotoModel model) {
        fragment.selectedModel = model;
    }

    /**
     * Only calls showAd. PhotographActivity1 is started from lazyLoad's onGranted callback.
     */
    public static final void takePhoto(MoreFragment fragment) {
        fragment.showAd();
    }

    private final boolean checkPermissions() {
        // Either storage permission is enough, but CAMERA is always required.
        return (XXPermissions.isGranted(mContext, "android.permission.MANAGE_EXTERNAL_STORAGE") || XXPermissions.isGranted(mContext, "android.permission.WRITE_EXTERNAL_STORAGE")) && XXPermissions.isGranted(mContext, "android.permission.CAMERA");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_more;
    }

    @Override
    protected void initView() {
        Bundle arguments = getArguments();
        // Missing arguments give 0. Like any value outside 1–4, this leaves the adapter without a
        // list.
        int id = arguments != null ? arguments.getInt("paramsType", 0) : 0;
        MoreAdapter moreAdapter = new MoreAdapter(null);
        // Each paramsType maps to a different DataSource key: 1→4, 2→2, 3→5, 4→3.
        switch (id) {
            case 1:
                moreAdapter.setNewInstance(DataSource.getModels(4));
                break;
            case 2:
                moreAdapter.setNewInstance(DataSource.getModels(2));
                break;
            case 3:
                moreAdapter.setNewInstance(DataSource.getModels(5));
                break;
            case 4:
                moreAdapter.setNewInstance(DataSource.getModels(3));
                break;
        }
        // The listener keeps the adapter so it can fetch the tapped item by position.
        moreAdapter.setOnItemClickListener(new ItemClickListener(this, moreAdapter));
        RecyclerView recyclerView = (RecyclerView) findViewCache(R.id.recycler_more);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "recycler_more");
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The second lookup goes through findViewCache, so it returns the cached view.
        recyclerView = (RecyclerView) findViewCache(R.id.recycler_more);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "recycler_more");
        recyclerView.setAdapter(moreAdapter);
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        RecyclerView recyclerView = (RecyclerView) findViewCache(R.id.recycler_more);
        // The request is posted to the RecyclerView, so it runs later on the UI thread, after
        // super.lazyLoad has returned.
        recyclerView.post(new Runnable() {
            @Override
            public final void run() {
                PermissionHelper.requestFromFragment(MoreFragment.this, "拍摄图片", new PermissionHelper.PermissionListener() {
                    @Override
                    public void onDenied() {
                        // Denial falls back to the interface's default onDenied.
                        PermissionHelper.PermissionListener.DefaultImpls.onDenied(this);
                    }

                    @Override
                    public void onGranted() {
                        // requireActivity throws if the fragment is detached.
                        FragmentActivity requireActivity = MoreFragment.this.requireActivity();
                        Intrinsics.checkExpressionValueIsNotNull(requireActivity, "requireActivity()");
                        // selectedModel goes under the key IdPhotoModel and is null if no row was
                        // tapped.
                        AnkoInternals.internalStartActivity(requireActivity, PhotographActivity1.class, new Pair[]{TuplesKt.to("IdPhotoModel", MoreFragment.getSelectedModel(MoreFragment.this))});
                    }
                }, "android.permission.CAMERA", "android.permission.MANAGE_EXTERNAL_STORAGE");
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Clearing after super stops later lookups from returning views of the destroyed
        // hierarchy.
        super.onDestroyView();
        clearViewCache();
    }

    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Looks up id i in the cache, falling back to getView().findViewById and caching the result.
     * It returns null when the fragment has no view.
     */
    public View findViewCache(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
