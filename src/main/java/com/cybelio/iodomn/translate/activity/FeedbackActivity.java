/*
 * Saves the text from the feedback box as a FeedbackModel row stamped with the current time to the
 * minute, then closes the screen.
 */
package com.cybelio.iodomn.translate.activity;

import android.widget.EditText;
import android.widget.Toast;

import com.fanyiqi.yn.cn.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.cybelio.iodomn.translate.ad.AdActivity;
import com.cybelio.iodomn.translate.entity.FeedbackModel;
import com.cybelio.iodomn.translate.util.DateFormatter;

/**
 * Keeps the user's feedback as a FeedbackModel row.
 */
public class FeedbackActivity extends AdActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void init() {
        QMUITopBarLayout topBar = findViewById(R.id.topBar);
        topBar.setTitle("意见反馈");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        EditText editText = findViewById(R.id.et_feedback);
        findViewById(R.id.tv_submit).setOnClickListener(v -> {
            // The text is trimmed, so input made only of whitespace counts as empty and nothing is
            // saved.
            String content = editText.getText().toString().trim();
            if (content.length() == 0) {
                Toast.makeText(mContext, "请输入反馈内容", Toast.LENGTH_SHORT).show();
                return;
            }
            FeedbackModel model = new FeedbackModel();
            model.setContent(content);
            // The stamp uses minute precision, so two entries within the same minute get the same
            // date string.
            model.setDate(DateFormatter.format("yyyy/MM/dd HH:mm"));
            // The row is written through LitePal, which App initialises in onCreate.
            model.save();
            Toast.makeText(mContext, "提交成功", Toast.LENGTH_SHORT).show();
            finish();
        });
    }
}
