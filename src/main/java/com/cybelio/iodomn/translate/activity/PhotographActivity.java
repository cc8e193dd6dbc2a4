/*
 * Camera screen that checks camera and storage permissions and then starts the camera. It also
 * lets the user pick source and target languages and swap them. Camera start-up is posted as a
 * CameraRunnable, which builds the CameraController and registers the flash, shutter and picture
 * listeners. Those helpers reach the controller and the activity through the static accessors
 * here. fromLanguage and toLanguage start as auto and en, and they change only through the two
 * dialogs and the swap button. onDestroy releases the controller and clears the field.
 */
package com.cybelio.iodomn.translate.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.RelativeLayout;

import com.fanyiqi.yn.cn.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.quexin.pickmedialib.e.b.a;
import com.cybelio.iodomn.translate.util.CameraController;
import com.cybelio.iodomn.translate.util.LanguageRepo;
import com.cybelio.iodomn.translate.ad.AdActivity;
import com.cybelio.iodomn.translate.entity.LanguageModel;
import com.cybelio.iodomn.translate.view.LanguageDialog;

import com.hjq.permissions.XXPermissions;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class PhotographActivity extends AdActivity {
    /**
     * Map from id to view, filled as needed by findCachedView.
     */
    private HashMap viewCache;
    /**
     * Null until CameraRunnable runs, and set back to null in onDestroy. Every reader in these
     * files checks for null before using it.
     */
    private CameraController camera;
    /**
     * Source language code. While it equals auto, the swap button does nothing.
     */
    private String fromLanguage = "auto";
    private String toLanguage = "en";

    // Accessors used by the camera helper classes of this package.
    public static final CameraController getCamera(PhotographActivity activity) {
        return activity.camera;
    }

    public static final String getFromLanguage(PhotographActivity activity) {
        return activity.fromLanguage;
    }

    public static final String getToLanguage(PhotographActivity activity) {
        return activity.toLanguage;
    }

    public static final Activity getActivity(PhotographActivity activity) {
        return activity.mActivity;
    }

    public static final void startCamera(PhotographActivity activity) {
        activity.openCamera();
    }

    public static final void setCamera(PhotographActivity activity, CameraController camera) {
        activity.camera = camera;
    }

    public static final void setFromLanguage(PhotographActivity activity, String language) {
        activity.fromLanguage = language;
    }

    public static final void setToLanguage(PhotographActivity activity, String language) {
        activity.toLanguage = language;
    }

    /**
     * Hides the empty view and the rl_photograph layout, then posts camera start-up through the
     * back button. CameraRunnable therefore runs on the UI thread later, not inside init or the
     * permission callback.
     */
    private final void openCamera() {
        ((QMUIEmptyView) this.findCachedView(com.cybelio.iodomn.translate.R.id.empty_view)).hide();
        // TYPE chooses what happens after a picture is captured (see PictureResultListener). It is
        // 0 when the intent has no such extra.
        int type = this.getIntent().getIntExtra("TYPE", 0);
        RelativeLayout photographLayout = (RelativeLayout) this.findCachedView(com.cybelio.iodomn.translate.R.id.rl_photograph);
        Intrinsics.checkNotNullExpressionValue(photographLayout, "rl_photograph");
        photographLayout.setVisibility(View.GONE);
        ((QMUIAlphaImageButton) this.findCachedView(com.cybelio.iodomn.translate.R.id.qib_back)).post(new CameraRunnable(this, type));
    }

    /**
     * Each language label opens a LanguageDialog over its matching list. The chosen index is
     * looked up in that same list to store the code and show the title. The third button swaps the
     * two sides.
     */
    private final void setupLanguageSwitches() {
        ((QMUIAlphaTextView) this.findCachedView(com.cybelio.iodomn.translate.R.id.qtv_language1)).setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                new LanguageDialog(PhotographActivity.this).addItems(LanguageRepo.getSourceLanguages(), new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // which is the tapped row's position. The dialog must therefore list the
                        // languages in the same order that getSourceLanguages returns them.
                        LanguageModel languageModel = LanguageRepo.getSourceLanguages().get(which);
                        PhotographActivity.setFromLanguage(PhotographActivity.this, languageModel.getCode());
                        QMUIAlphaTextView languageView = (QMUIAlphaTextView) PhotographActivity.this.findCachedView(com.cybelio.iodomn.translate.R.id.qtv_language1);
                        Intrinsics.checkNotNullExpressionValue(languageView, "qtv_language1");
                        languageView.setText(languageModel.getTitle());
                    }
                }).show();
            }
        }));
        ((QMUIAlphaTextView) this.findCachedView(com.cybelio.iodomn.translate.R.id.qtv_language2)).setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                new LanguageDialog(PhotographActivity.this).addItems(LanguageRepo.getTargetLanguages(), new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // This is the same index lookup as for the source side, applied to the
                        // target list.
                        LanguageModel languageModel = LanguageRepo.getTargetLanguages().get(which);
                        PhotographActivity.setToLanguage(PhotographActivity.this, languageModel.getCode());
                        QMUIAlphaTextView languageView = (QMUIAlphaTextView) PhotographActivity.this.findCachedView(com.cybelio.iodomn.translate.R.id.qtv_language2);
                        Intrinsics.checkNotNullExpressionValue(languageView, "qtv_language2");
                        languageView.setText(languageModel.getTitle());
                    }
                }).show();
            }
        }));
        ((QMUIAlphaImageButton) this.findCachedView(com.cybelio.iodomn.translate.R.id.qib_swap)).setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Swapping is skipped while the source is auto, so auto never becomes the target.
                // For example, from ja and to en becomes from en and to ja, and the two label
                // texts are exchanged in the same way.
                if (!Intrinsics.areEqual(PhotographActivity.this.fromLanguage, "auto")) {
                    // The old source code and label are saved first, because both are overwritten
                    // before they are written to the target side.
                    String from = PhotographActivity.this.fromLanguage;
                    String fromTitle = ((QMUIAlphaTextView) PhotographActivity.this.findCachedView(com.cybelio.iodomn.translate.R.id.qtv_language1)).getText().toString();
                    QMUIAlphaTextView fromView = (QMUIAlphaTextView) PhotographActivity.this.findCachedView(com.cybelio.iodomn.translate.R.id.qtv_language1);
                    Intrinsics.checkNotNullExpressionValue(fromView, "qtv_language1");
                    QMUIAlphaTextView toViewSource = (QMUIAlphaTextView) PhotographActivity.this.findCachedView(com.cybelio.iodomn.translate.R.id.qtv_language2);
                    Intrinsics.checkNotNullExpressionValue(toViewSource, "qtv_language2");
                    fromView.setText(toViewSource.getText());
                    QMUIAlphaTextView toView = (QMUIAlphaTextView) PhotographActivity.this.findCachedView(com.cybelio.iodomn.translate.R.id.qtv_language2);
                    Intrinsics.checkNotNullExpressionValue(toView, "qtv_language2");
                    toView.setText((CharSequence) fromTitle);
                    PhotographActivity.setFromLanguage(PhotographActivity.this, PhotographActivity.getToLanguage(PhotographActivity.this));
                    PhotographActivity.setToLanguage(PhotographActivity.this, from);
                }

            }
        }));
    }

    @Override
    protected boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photograph;
    }

    // Looks a view up once by id and caches it for later calls.
    public View findCachedView(int id) {
        // Like the cache in MainActivity, a null result is stored but looked up again on the next
        // call.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    protected void init() {
        // The language switches and the back button are set up before the permission check, so
        // they work even when the camera never starts.
        this.setupLanguageSwitches();
        ((QMUIAlphaImageButton) this.findCachedView(com.cybelio.iodomn.translate.R.id.qib_back)).setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                PhotographActivity.this.finish();
            }
        }));
        // Storage counts as granted if either the write permission or the all-files permission is
        // held. The camera starts at once only when storage and camera are both granted.
        boolean hasStoragePermission = XXPermissions.isGranted(this.mActivity, "android.permission.WRITE_EXTERNAL_STORAGE") || XXPermissions.isGranted(this.mActivity, "android.permission.MANAGE_EXTERNAL_STORAGE");
        boolean hasCameraPermission = XXPermissions.isGranted(this.mActivity, "android.permission.CAMERA");
        if (hasStoragePermission && hasCameraPermission) {
            this.openCamera();
        } else {
            ((QMUIEmptyView) this.findCachedView(com.cybelio.iodomn.translate.R.id.empty_view)).show(false, "\u672a\u6388\u4e88\u50a8\u5b58\u6743\u9650\u548c\u76f8\u673a\u6743\u9650\uff0c\u65e0\u6cd5\u62cd\u6444\u56fe\u7247\u8fdb\u884c\u7ffb\u8bd1", "", "\u53bb\u6388\u6743", new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    Activity activity = PhotographActivity.this.mActivity;
                    Intrinsics.checkNotNullExpressionValue(activity, "mActivity");
                    a.a(activity, "\u7528\u4e8e\u62cd\u6444\u56fe\u7247\u4fdd\u5b58\u8fdb\u884c\u62cd\u7167\u7ffb\u8bd1", new com.quexin.pickmedialib.e.b.a.a_2() {
                        @Override
                        public void a() {
                            a.a_2.a_3.a(this);
                        }

                        @Override
                        public void b() {
                            PhotographActivity.this.openCamera();
                        }
                    }, "android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE");
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The controller is released after super.onDestroy, and the field is then cleared. Any
        // listener that fires later finds null and does nothing.
        CameraController camera = this.camera;
        if (camera != null) {
            camera.release();
        }

        this.camera = (CameraController)null;
    }
}
