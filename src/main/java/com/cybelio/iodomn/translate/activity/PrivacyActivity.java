/*
 * Loads a text asset chosen by type into a scrolling text view. start is the entry point, and it
 * passes the type as an intent extra.
 */
package com.cybelio.iodomn.translate.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.fanyiqi.yn.cn.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.cybelio.iodomn.translate.ad.AdActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

/**
 * Type 0 shows the privacy policy, 1 the user agreement, each read from assets.
 */
public class PrivacyActivity extends AdActivity {

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy;
    }

    @Override
    protected void init() {
        // A missing extra defaults to 0, so the screen shows the privacy policy, and any value
        // other than 0 selects the agreement.
        int type = getIntent().getIntExtra("type", 0);
        QMUITopBarLayout topBar = findViewById(R.id.topBar);
        topBar.setTitle(type == 0 ? "隐私政策" : "用户协议");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        // try-with-resources closes the asset stream after it has been read.
        try (InputStream in = getAssets().open(type == 0 ? "privacy.txt" : "agreement.txt")) {
            ((TextView) findViewById(R.id.tv_content)).setText(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        } catch (IOException e) {
            // A failed read is only logged, and the content view stays empty.
            e.printStackTrace();
        }
    }
}
