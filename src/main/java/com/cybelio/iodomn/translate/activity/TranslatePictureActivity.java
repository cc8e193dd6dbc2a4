/*
 * Reads a picture path and two language codes from the launch intent and checks that each one is
 * present. It also checks a visit counter kept in SpHelper, then passes the picture to
 * Translator.translatePicture while a loading indicator shows. On success the JSON reply is parsed
 * into PictureTranslateModel. An error_code of 0 puts the decoded pasted image into the PhotoView
 * and reveals an export button, which asks for permission and saves that bitmap on a background
 * thread. Any other code, or any exception while handling the reply, shows a message and closes
 * the screen; views are looked up through findCachedView.
 */
package com.cybelio.iodomn.translate.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.fanyiqi.yn.cn.R;
import com.github.chrisbanes.photoview.PhotoView;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.quexin.pickmedialib.util.permission.PermissionUtils;
import com.cybelio.iodomn.translate.util.FileUtils;
import com.cybelio.iodomn.translate.util.SpHelper;
import com.cybelio.iodomn.translate.util.translate.TranslateCallback;
import com.cybelio.iodomn.translate.util.translate.Translator;
import com.cybelio.iodomn.translate.ad.AdActivity;
import com.cybelio.iodomn.translate.entity.PictureTranslateModel;

import com.google.gson.Gson;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.anko.internals.AnkoInternals;
import kotlin.Pair;
import kotlin.TuplesKt;

import java.util.HashMap;

/**
 * Shows the translated image for one picture. It is opened through companion.start with a path
 * and two language codes.
 */
public final class TranslatePictureActivity extends AdActivity {
    /**
     * The single Companion instance, the way other code launches this screen.
     */
    public static final Companion companion = new Companion(null);
    /**
     * Created lazily by findCachedView; it maps boxed view ids to views.
     */
    private HashMap viewCache;
    public static final class Companion {
        private Companion() {
        }

        /**
         * Only forwards to the private constructor; the companion field passes null for the
         * marker.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * A null path or language code throws in the Kotlin parameter checks, while a null context
         * just launches nothing.
         */
        public final void start(Context context, String path, String lFrom, String lTo) {
            Intrinsics.checkNotNullParameter(path, "path");
            Intrinsics.checkNotNullParameter(lFrom, "lFrom");
            Intrinsics.checkNotNullParameter(lTo, "lTo");
            if (context != null) {
                // The extra keys match the ones init reads back.
                AnkoInternals.internalStartActivity(context, TranslatePictureActivity.class, new Pair[]{TuplesKt.to("picturePath", path), TuplesKt.to("languageFrom", lFrom), TuplesKt.to("languageTo", lTo)});
            }
        }
    }

    private final void translatePicture(String picturePath, String languageFrom, String languageTo) {
        // Both callbacks hide the loading indicator before anything else, so it never stays up
        // after a reply.
        showLoading("正在翻译...");
        Translator.translatePicture(this, picturePath, languageFrom, languageTo, new TranslateCallback() {
            @Override
            public void onFail(String msg) {
                Intrinsics.checkNotNullParameter(msg, "msg");
                hideLoading();
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(String result) {
                Intrinsics.checkNotNullParameter(result, "result");
                hideLoading();
                try {
                    Gson gson = new Gson();
                    PictureTranslateModel model = gson.fromJson(result, PictureTranslateModel.class);
                    Intrinsics.checkNotNullExpressionValue(model, "model");
                    // Only error_code 0 counts as success; any other code shows error_msg and
                    // closes the screen.
                    if (model.getError_code() == 0) {
                        PictureTranslateModel.DataModel data = model.getData();
                        Intrinsics.checkNotNullExpressionValue(data, "model.data");
                        // The decoded bitmap is shown and also captured by the export listener, so
                        // export saves exactly the displayed image.
                        Bitmap bitmap = FileUtils.stringToBitmap(data.getPasteImg());
                        ((PhotoView) findCachedView(R.id.photo_view)).setImageBitmap(bitmap);
                        // The export button is made visible and given its listener only here,
                        // after a successful result.
                        View exportButton = findCachedView(R.id.qib_export);
                        Intrinsics.checkNotNullExpressionValue(exportButton, "qib_export");
                        exportButton.setVisibility(View.VISIBLE);
                        ((QMUIAlphaImageButton) findCachedView(R.id.qib_export)).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public final void onClick(View it) {
                                Activity activity = TranslatePictureActivity.this.mActivity;
                                Intrinsics.checkNotNullExpressionValue(activity, "mActivity");
                                PermissionUtils.requestPermissions(activity, "导出图片", new PermissionUtils.PermissionCallback() {
                                    @Override
                                    public void onDenied() {
                                        PermissionUtils.PermissionCallback.DefaultImpls.onDenied(this);
                                    }

                                    @Override
                                    public void onGranted() {
                                        // Saving runs on a new thread, and the hide and toast
                                        // return to the main thread through runOnUiThread because
                                        // views may only be touched there.
                                        TranslatePictureActivity.this.showLoading("导出中...");
                                        (new Thread(new Runnable() {
                                            @Override
                                            public final void run() {
                                                FileUtils.saveBitmap(mContext, bitmap);
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public final void run() {
                                                        hideLoading();
                                                        Toast.makeText(mContext, "图片导出成功~", Toast.LENGTH_SHORT).show();
                                                    }
                                                });
                                            }
                                        })).start();
                                    }
                                }, new String[]{"android.permission.MANAGE_EXTERNAL_STORAGE"});
                            }
                        });
                    } else {
                        Toast.makeText(mContext, model.getError_msg(), Toast.LENGTH_SHORT).show();
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(mContext, "识别失败！", Toast.LENGTH_SHORT).show();
                    finish();
                }
            }

        });


    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_translate_picture;
    }

    @Override
    protected void init() {
        ((QMUIAlphaImageButton) findCachedView(R.id.qib_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                finish();
            }
        });
        String picturePath = getIntent().getStringExtra("picturePath");
        String languageFrom = getIntent().getStringExtra("languageFrom");
        String languageTo = getIntent().getStringExtra("languageTo");
        // Each flag is checked only if the one before it passed, so the first missing or empty
        // value skips to the error toast below.
        boolean pathEmpty;
        boolean fromEmpty;
        boolean toEmpty;
        if (picturePath != null && picturePath.length() != 0) {
            pathEmpty = false;
        } else {
            pathEmpty = true;
        }

        if (!pathEmpty) {
            if (languageFrom != null && languageFrom.length() != 0) {
                fromEmpty = false;
            } else {
                fromEmpty = true;
            }

            if (!fromEmpty) {
                if (languageTo != null && languageTo.length() != 0) {
                    toEmpty = false;
                } else {
                    toEmpty = true;
                }

                if (!toEmpty) {

                    SpHelper spHelper = new SpHelper(mActivity, "sp");
                    // times defaults to 1, and translation runs only while it is below 30. The
                    // first visit reads 1 and stores 2, and the visit that reads 29 stores 30. The
                    // visit that reads 30 takes the else branch, which clears the store and
                    // returns without translating.
                    int intTimes = spHelper.getInt("times", 1);
                    if (intTimes<30){
                        spHelper.putInt("times", intTimes + 1);
                        this.translatePicture(picturePath, languageFrom, languageTo);
                        // Banners are only shown on the path that translates.
                        showBannerAd((FrameLayout) findCachedView(R.id.bannerView), (FrameLayout) findCachedView(R.id.bannerView2));
                    }else{
                        spHelper.clear();
                        return;
                    }

                    // Returning here skips the parameter error toast and finish.
                    return;
                }
            }
        }

        // Reached when the path or either language code is null or empty.
        Toast.makeText(this, "翻译参数错误！", Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * Memoizes findViewById per id. A null lookup result is stored too, but since get then returns
     * null, the next call looks it up again.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // The int id is autoboxed to an Integer key, matching the key used by put below.
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }
}
