/*
 * Home screen of the translator. It shows a banner ad, lets the user pick a source and a target
 * language, and turns taps on the camera, swap, copy, translate and voice buttons into an action
 * code. Each button handler only records that code in action (for copy it also snapshots the
 * result text) and then calls showAd. lazyLoad later reads action and does the matching work on
 * the UI thread. sourceLang and targetLang are shared by the language dialogs, the swap branch and
 * doTranslate, which passes them to Translator and writes the result into tv_translate.
 */
package com.cybelio.iodomn.translate.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.fanyiqi.yn.cn.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.cybelio.iodomn.translate.App;
import com.cybelio.iodomn.translate.util.LanguageRepo;
import com.cybelio.iodomn.translate.util.SpHelper;
import com.cybelio.iodomn.translate.util.translation.TranslateCallback;
import com.cybelio.iodomn.translate.util.translation.TranslateHelper;
import com.cybelio.iodomn.translate.util.translation.Translator;
import com.cybelio.iodomn.translate.activity.CameraActivity;
import com.cybelio.iodomn.translate.activity.TranslateVoiceActivity;
import com.cybelio.iodomn.translate.ad.AdFragment;
import com.cybelio.iodomn.translate.entity.LanguageModel;
import com.cybelio.iodomn.translate.view.LanguageDialog;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.TuplesKt;

import java.util.HashMap;

import org.jetbrains.anko.internals.AnkoInternals;

/**
 * 主页
 */
public final class HomeFragment extends AdFragment {
    /**
     * Holds the last requested action until lazyLoad performs it. The initial 0 matches no branch
     * there, so nothing happens. lazyLoad does not reset this value.
     */
    private int action;// 1复制   2翻译   3交换   4语音翻译   5拍照翻译
    /**
     * Captured from tv_translate at the moment of the copy tap. lazyLoad therefore copies what was
     * shown then, even if tv_translate changes before it runs.
     */
    private String translateText = "";// 翻译结果文本，用于复制
    /**
     * Language codes passed straight to Translator. The dialogs keep source and target different,
     * and the swap branch exchanges them.
     */
    private String sourceLang = "zh";// 源语言
    private String targetLang = "en";// 目标语言
    /**
     * Maps a view id to its looked-up View. findViewCache creates it lazily and onDestroyView
     * empties it.
     */
    private HashMap viewCache;

    /**
     * These static accessors give code outside the class read and write access to private members.
     * Inside this class, the dialog callbacks use getTargetLang, getSourceLang and getAppContext.
     */
    public static final void setTargetLang(HomeFragment fragment, String lang) {
        fragment.targetLang = lang;
    }

    public static final void accessShowTip(HomeFragment fragment, View view, String tip) {
        fragment.showTip(view, tip);
    }

    public static final void accessShowAd(HomeFragment fragment) {
        fragment.showAd();
    }

    public static final void accessDoTranslate(HomeFragment fragment) {
        fragment.doTranslate();
    }

    public static final int getAction(HomeFragment fragment) {
        return fragment.action;
    }

    public static final String getTranslateText(HomeFragment fragment) {
        return fragment.translateText;
    }

    public static final String getSourceLang(HomeFragment fragment) {
        return fragment.sourceLang;
    }

    public static final String getTargetLang(HomeFragment fragment) {
        return fragment.targetLang;
    }

    /**
     * Returns mContext, a field inherited from the base fragment, not getContext().
     */
    public static final Context getAppContext(HomeFragment fragment) {
        return fragment.mContext;
    }

    public static final void setAction(HomeFragment fragment, int action) {
        fragment.action = action;
    }

    public static final void setTranslateText(HomeFragment fragment, String text) {
        fragment.translateText = text;
    }

    public static final void setSourceLang(HomeFragment fragment, String lang) {
        fragment.sourceLang = lang;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView() {
        // The banner goes into fl_ad, the same container lazyLoad posts its work to and anchors
        // its tips on.
        showBannerAd((FrameLayout) findViewCache(R.id.fl_ad));
        ((QMUITopBarLayout) findViewCache(R.id.topBar)).setTitle("首页");
        bindListeners();
    }

    //绑定控件点击监听器
    private void bindListeners() {
        //摄像头拍摄按钮
        final QMUIRadiusImageView2 qms2 = (QMUIRadiusImageView2) findViewCache(R.id.qiv_camera);
        // All four action buttons follow one pattern: set action, call showAd, and leave the real
        // work to lazyLoad.
        qms2.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                //action=5代表拍照翻译
                action = 5;
                showAd();
            }
        });
        //切换按钮
        QMUIAlphaImageButton qqib = (QMUIAlphaImageButton) findViewCache(R.id.qib_switch);
        qqib.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                //action=3代表切换
                action = 3;
                showAd();
            }
        });
        //复制按钮
        QMUIAlphaImageButton qib = (QMUIAlphaImageButton) findViewCache(R.id.qib_copy);
        qib.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // The result is read now, at tap time, because lazyLoad may run later.
                TextView tv = (TextView) findViewCache(R.id.tv_translate);
                translateText = tv.getText().toString();
                //action=1代表复制
                action = 1;
                showAd();
            }
        });
        //翻译按钮
        QMUIAlphaImageButton qqib2 = (QMUIAlphaImageButton) findViewCache(R.id.qib_translate);
        qqib2.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                //action=2代表翻译
                action = 2;
                showAd();
            }
        });
        //左侧语言选择
        QMUIAlphaTextView qtv1 = (QMUIAlphaTextView) findViewCache(R.id.qtv_language1);
        qtv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // A new dialog is built on every tap.
                LanguageDialog languageDialog = new LanguageDialog(getContext());
                languageDialog.addItems(LanguageRepo.getFirstLanguages(), new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        // which indexes a fresh getFirstLanguages() list, so that list must hold
                        // the same items, in the same order, as the one given to addItems.
                        LanguageModel item = (LanguageModel) LanguageRepo.getFirstLanguages().get(which);
                        // Picking the current target language is refused with a toast, and the
                        // dialog stays open. For example, with target en, picking en leaves
                        // sourceLang unchanged.
                        if (Intrinsics.areEqual(getTargetLang(HomeFragment.this), item.getCode())) {
                            Toast.makeText(getAppContext(HomeFragment.this), "请选择不同语言进行翻译！", Toast.LENGTH_SHORT).show();
                        } else {
                            dialog.dismiss();
                            sourceLang = item.getCode();
                            TextView tv = (QMUIAlphaTextView) findViewCache(R.id.qtv_language1);
                            Intrinsics.checkNotNullExpressionValue(tv, "qtv_language1");
                            tv.setText(item.getTitle());
                        }
                    }
                }).show();
            }
        });
        //右侧语言选择
        QMUIAlphaTextView qtv2 = (QMUIAlphaTextView) findViewCache(R.id.qtv_language2);
        qtv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                LanguageDialog languageDialog = new LanguageDialog(getContext());
                // Mirrors the left picker: it uses getSecondLanguages and refuses a choice equal
                // to sourceLang.
                languageDialog.addItems(LanguageRepo.getSecondLanguages(), new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        LanguageModel item = (LanguageModel) LanguageRepo.getSecondLanguages().get(which);
                        if (Intrinsics.areEqual(getSourceLang(HomeFragment.this), item.getCode())) {
                            Toast.makeText(getAppContext(HomeFragment.this), "请选择不同语言进行翻译！", Toast.LENGTH_SHORT).show();
                        } else {
                            dialog.dismiss();
                            targetLang = item.getCode();
                            TextView textView = (QMUIAlphaTextView) findViewCache(R.id.qtv_language2);
                            Intrinsics.checkNotNullExpressionValue(textView, "qtv_language2");
                            textView.setText(item.getTitle());
                        }
                    }
                }).show();
            }
        });
        //语音按钮
        QMUIAlphaImageButton qmuiButton = (QMUIAlphaImageButton) findViewCache(R.id.qib_voice);
        qmuiButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                //action=4代表语音翻译
                action = 4;
                showAd();
            }
        });
    }

    @Override
    protected void lazyLoad() {
        FrameLayout frameLayout = (FrameLayout) findViewCache(R.id.fl_ad);
        // The work is posted to fl_ad, so it runs later on the UI thread. findViewCache must find
        // fl_ad, which needs the fragment's view to exist.
        frameLayout.post(new Runnable() {
            @Override
            public final void run() {
                if (action == 1) {
                    // An empty snapshot shows a tip instead of copying.
                    if (translateText.length() > 0) {
                        // 复制到剪贴板
                        App.getInstance().copyToClipboard(translateText);
                    } else {
                        showTip((FrameLayout) findViewCache(R.id.fl_ad), "没有可以复制的内容");
                    }
                } else if (action == 2) {
                    EditText editText = (EditText) findViewCache(R.id.et_translate);
                    // On empty input the tip is posted again and doTranslate is skipped.
                    // doTranslate also handles empty text itself by clearing the result.
                    if (editText.getText().toString().length() == 0) {
                        ((FrameLayout) findViewCache(R.id.fl_ad)).post(new Runnable() {
                            @Override
                            public final void run() {
                                showTip((FrameLayout) findViewCache(R.id.fl_ad), "请输入翻译文本");
                            }
                        });
                        return;
                    }
                    doTranslate();
                } else if (action == 3) {// 交换
                    // Swaps both codes and labels. For example, zh→en becomes en→zh and the two
                    // label texts change places. The old source code and label are saved first
                    // because both get overwritten.
                    String languageCode = sourceLang;
                    String languageTitle = ((QMUIAlphaTextView) findViewCache(R.id.qtv_language1)).getText().toString();

                    ((QMUIAlphaTextView) findViewCache(R.id.qtv_language1)).setText(((QMUIAlphaTextView) findViewCache(R.id.qtv_language2)).getText());
                    ((QMUIAlphaTextView) findViewCache(R.id.qtv_language2)).setText(languageTitle);

                    sourceLang = targetLang;
                    targetLang = languageCode;
                } else if (action == 4) {
                    // requireActivity throws if the fragment is no longer attached to an activity.
                    FragmentActivity activity = requireActivity();
                    AnkoInternals.internalStartActivity(activity, TranslateVoiceActivity.class, new Pair[0]);
                } else if (action == 5) {
                    FragmentActivity activity = requireActivity();
                    // Passes the integer 6 under the key TYPE to CameraActivity.
                    AnkoInternals.internalStartActivity(activity, CameraActivity.class, new Pair[]{TuplesKt.to("TYPE", 6)});
                }
            }
        });
    }

    // 进行翻译操作
    private void doTranslate(){
        // Empty input only clears tv_translate and sends no request.
        EditText editText = (EditText) findViewCache(R.id.et_translate);
        final String q = editText.getText().toString();
        if (q.length() == 0) {
            TextView tv = (TextView) findViewCache(R.id.tv_translate);
            tv.setText("");
        } else {
            SpHelper spHelper = new SpHelper(getContext(), "sp");
            // A missing count reads as 1, so the first call stores 2 and translates. After 29
            // translating calls the stored value is 30, and the 30th call clears the helper
            // instead of translating.
            if (spHelper.getInt("times", 1) >= 30) { // 达到30次时重置计数
                spHelper.clear();
            } else {
                spHelper.putInt("times", spHelper.getInt("times", 1) + 1);
                // Translator works through the callback. On success the result is written into
                // tv_translate, and errors go to TranslateHelper.showError.
                Translator.translate(HomeFragment.this, q, sourceLang, targetLang, new TranslateCallback() {
                    @Override
                    public final void onSuccess(String translationResult) {
                        TextView tv = (TextView) findViewCache(R.id.tv_translate);
                        tv.setText(translationResult);
                    }

                    @Override
                    public void onError(String error) {
                        TranslateHelper.showError(this, error);
                    }
                });
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Clearing after super means a rebuilt view hierarchy starts with fresh lookups, not views
        // from the destroyed one.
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
     * Returns the cached View for id i, or looks it up under getView() and caches it. When the
     * fragment has no view it returns null and caches nothing. An id not found caches null, and a
     * cached null counts as a miss, so that id is looked up again next time.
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
