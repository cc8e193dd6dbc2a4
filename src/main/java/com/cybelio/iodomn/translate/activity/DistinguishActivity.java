/*
 * Shows a picture from a file path passed in the intent, then shows the text that
 * Translator.recognizePicture reads from it. init sets the title, checks the path, decodes the
 * image and shows a loading dialog before it starts recognition. The callback always hides the
 * dialog, then fills the result view or toasts the failure message.
 */
package com.cybelio.iodomn.translate.activity;

import android.graphics.BitmapFactory;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.fanyiqi.yn.cn.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.cybelio.iodomn.translate.ad.AdActivity;
import com.cybelio.iodomn.translate.util.translate.TranslateCallback;
import com.cybelio.iodomn.translate.util.translate.Translator;

/**
 * Shows the picture under the "PicturePath" extra and the text the recognition service reads in
 * it. An optional "title" extra names the screen (RecognitionActivity).
 */
public class DistinguishActivity extends AdActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_distinguish;
    }

    @Override
    protected void init() {
        QMUITopBarLayout topBar = findViewById(R.id.topBar);
        String title = getIntent().getStringExtra("title");
        // The fixed title is used only when the caller passes no title, as a plain start of this
        // class does.
        topBar.setTitle(title != null ? title : "文字识别");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());

        String path = getIntent().getStringExtra("PicturePath");
        // A missing or empty path closes the screen before any decoding or recognition happens.
        if (path == null || path.length() == 0) {
            Toast.makeText(this, "图片路径错误！", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        ((ImageView) findViewById(R.id.iv_picture)).setImageBitmap(BitmapFactory.decodeFile(path));
        TextView resultView = findViewById(R.id.tv_result);
        // BaseActivity makes this dialog non-cancelable, so it stays up until one of the two
        // callbacks calls hideLoading.
        showLoading("正在识别...");
        Translator.recognizePicture(this, path, new TranslateCallback() {
            @Override
            public void onSuccess(String result) {
                hideLoading();
                resultView.setText(result);
            }

            @Override
            public void onFail(String msg) {
                hideLoading();
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
