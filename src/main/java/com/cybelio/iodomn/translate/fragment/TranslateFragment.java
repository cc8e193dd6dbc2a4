/*
 * Drives the toolbox tab. Two buttons and a grid of Tab3Model items each record a pending choice
 * and show an interstitial ad; lazyLoad then carries out that choice and resets it. The choice
 * lives in three fields: pendingView for the voice and word-record buttons, and selectedType plus
 * useAlbum for a grid item. A grid choice opens either the media picker registered in onAttach or
 * CameraActivity. The picker's result is routed on to DistinguishActivity or RecognitionActivity.
 * Views are reached through a per-id cache that onDestroyView clears.
 */
package com.cybelio.iodomn.translate.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fanyiqi.yn.cn.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.quexin.pickmedialib.c.c;
import com.quexin.pickmedialib.result.contract.MediaPickerContract;
import com.cybelio.iodomn.translate.activity.CameraActivity;
import com.cybelio.iodomn.translate.activity.DistinguishActivity;
import com.cybelio.iodomn.translate.activity.RecognitionActivity;
import com.cybelio.iodomn.translate.activity.WordRecordActivity;
import com.cybelio.iodomn.translate.activity.YuyinActivity;
import com.cybelio.iodomn.translate.ad.AdFragment;
import com.cybelio.iodomn.translate.adapter.Tab3Adapter;
import com.cybelio.iodomn.translate.decoration.GridSpaceItemDecoration;
import com.cybelio.iodomn.translate.entity.Tab3Model;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;

import java.util.HashMap;

import org.jetbrains.anko.internals.AnkoInternals;

public final class TranslateFragment extends AdFragment {

    /**
     * Created in onAttach and null until then; lazyLoad checks for null before launching.
     */
    private ActivityResultLauncher<c> pickerLauncher;
    /**
     * Grid position of the chosen item, or -1 when no grid choice is pending.
     */
    private int selectedType = -1;
    /**
     * True when the first dialog entry was chosen, false for the second.
     */
    private boolean useAlbum;
    /**
     * The button last clicked; when set, it takes priority over a grid choice in lazyLoad.
     */
    private View pendingView;

    private HashMap viewCache;

    public TranslateFragment() {
        CollectionsKt.listOf(new Integer[]{R.mipmap.tab3_menu1, R.mipmap.tab3_menu2, R.mipmap.tab3_menu3, R.mipmap.tab3_menu4, R.mipmap.tab3_menu5, R.mipmap.tab3_menu6});
    }

    /**
     * Sets up the list as a 3-column grid spaced by GridSpaceItemDecoration with 15dp and 6dp
     * converted to pixels, which is 30 px and 12 px at a density of 2.0. It then fills the grid
     * from Tab3Model.getModels().
     */
    private final void initAdapter() {
        BaseQuickAdapter<Tab3Model, BaseViewHolder> adapter = new Tab3Adapter();
        RecyclerView recyclerView = (RecyclerView) this.findCachedView(R.id.list);
        recyclerView.setLayoutManager(new GridLayoutManager(this.getContext(), 3));
        ((RecyclerView) this.findCachedView(R.id.list)).addItemDecoration(new GridSpaceItemDecoration(3, QMUIDisplayHelper.dp2px(this.getContext(), 15), QMUIDisplayHelper.dp2px(this.getContext(), 6)));
        recyclerView = (RecyclerView) this.findCachedView(R.id.list);
        recyclerView.setAdapter(adapter);
        // A grid tap does not act at once; it asks for a source first, and only the choice made in
        // the dialog records anything.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public final void onItemClick(BaseQuickAdapter<?, ?> baseAdapter, View view, int index) {
                // Let the user pick between the album and the camera
                String[] items = new String[]{"相册", "拍照"};
                QMUIDialog.MenuDialogBuilder builder = new QMUIDialog.MenuDialogBuilder(TranslateFragment.this.getActivity());
                builder.addItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        // which is the position in items, so 0 selects the album and any other
                        // value the camera. For example, choosing the second entry on grid item 4
                        // leaves useAlbum false and selectedType 4.
                        useAlbum = (which == 0);
                        selectedType = index;
                        TranslateFragment.this.showInterstitialAd();
                        dialog.dismiss();
                    }
                });
                builder.show();
            }
        });
        adapter.setNewInstance(Tab3Model.getModels());
    }
    
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_translate;
    }
    
    @Override
    protected void initWidgets() {
        // These lookups need getView() to be non-null, so the widgets can only be set up after the
        // layout is inflated.
        loadAd((FrameLayout) findCachedView(R.id.fl));
        ((QMUITopBarLayout) findCachedView(R.id.topBar)).setTitle("工具箱");
        ((QMUIAlphaImageButton) findCachedView(R.id.voice)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Stores the clicked button itself; lazyLoad compares it against the cached voice
                // and wordRecord views to decide which activity to open.
                pendingView = view;
                TranslateFragment.this.showInterstitialAd();
            }
        });
        ((QMUIAlphaImageButton) findCachedView(R.id.wordRecord)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                pendingView = view;
                TranslateFragment.this.showInterstitialAd();
            }
        });
        this.initAdapter();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registered in onAttach because the Activity Result API requires registration before the
        // fragment is created; registering later throws.
        this.pickerLauncher = this.registerForActivityResult(new MediaPickerContract(), new ActivityResultCallback<com.quexin.pickmedialib.d.a>() {
            @Override
            public final void onActivityResult(com.quexin.pickmedialib.d.a result) {
                // Nothing is started unless result.d() is true; otherwise the result is dropped.
                if (result.d()) {
                    String path = result.b();
                    // result.b() is passed on as the picture path, and result.c() picks the
                    // target. A value of 0 goes to DistinguishActivity with the path in the
                    // "PicturePath" extra; any other value goes to RecognitionActivity.
                    if (result.c() == 0) {
                        Intent intent = new Intent(mActivity, DistinguishActivity.class);
                        intent.putExtra("PicturePath", path);
                        startActivity(intent);
                    } else {
                        RecognitionActivity.Companion.start(mActivity, "识别", path);
                    }

                }

            }
        });
    }

    // Performs the action chosen by the last click, then clears it
    @Override
    protected void lazyLoad() {
        ((FrameLayout) this.findCachedView(R.id.fl)).post(new Runnable() {
            @Override
            public final void run() {
                // pendingView wins: if it is set, any grid choice recorded at the same time is
                // discarded by the resets at the end.
                if (pendingView != null) {
                    View view = pendingView;
                    Fragment fragment;
                    Pair[] args;
                    FragmentActivity activity;
                    // The stored button is compared with the current cached views; if it matches
                    // neither, nothing starts.
                    if (Intrinsics.areEqual(view, findCachedView(R.id.voice))) {
                        fragment = TranslateFragment.this;
                        args = new Pair[0];
                        activity = fragment.requireActivity();
                        AnkoInternals.internalStartActivity(activity, YuyinActivity.class, args);
                    } else if (Intrinsics.areEqual(pendingView, findCachedView(R.id.wordRecord))) {
                        fragment = TranslateFragment.this;
                        args = new Pair[0];
                        activity = fragment.requireActivity();
                        AnkoInternals.internalStartActivity(activity, WordRecordActivity.class, args);
                    }
                } else if (selectedType != -1) {
                    ActivityResultLauncher launcher;
                    // On the album path, the grid position goes into the picker config through I.
                    // On the camera path it becomes the "TYPE" extra, so grid item 2 opens
                    // CameraActivity with TYPE 2.
                    if (useAlbum) {
                        launcher = pickerLauncher;
                        // Skipped without notice when onAttach has not yet registered the
                        // launcher.
                        if (launcher != null) {
                            c config = new c();
                            config.G();
                            config.I(selectedType);
                            launcher.launch(config);
                        }
                    } else {
                        Fragment fragment = TranslateFragment.this;
                        Pair[] args = new Pair[]{TuplesKt.to("TYPE", selectedType)};
                        FragmentActivity activity = fragment.requireActivity();
                        AnkoInternals.internalStartActivity(activity, CameraActivity.class, args);
                    }
                }

                // Both fields are reset after every run, whichever branch ran, so one click leads
                // to at most one action.
                pendingView = null;
                selectedType = -1;
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    /**
     * Called from onDestroyView, so a recreated view hierarchy gets fresh lookups rather than
     * views from the old one.
     */
    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    // Looks up a view by id and caches it for later calls
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // Keys are the boxed int ids. A null from findViewById is stored, but get returns null for
        // it, so the lookup repeats on the next call.
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View root = this.getView();
            // Without a root view, null is returned and the cache is left unchanged.
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

}
