package com.cybelio.iodomn.translate.activity;

import android.Manifest;
import android.widget.TextView;
import android.widget.Toast;

import com.fanyiqi.yn.cn.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.util.permission.PermissionUtils;
import com.tencent.cloud.qcloudasrsdk.filerecognize.b;
import com.tencent.cloud.qcloudasrsdk.filerecognize.c;
import com.tencent.cloud.qcloudasrsdk.filerecognize.param.QCloudFlashRecognitionParams;
import com.cybelio.iodomn.translate.App;
import com.cybelio.iodomn.translate.ad.AdActivity;
import com.cybelio.iodomn.translate.entity.ToTextModel;
import com.cybelio.iodomn.translate.util.FileUtils;
import com.cybelio.iodomn.translate.util.translation.TranslateCallback;
import com.cybelio.iodomn.translate.util.translation.TranslateHelper;
import com.cybelio.iodomn.translate.util.translation.Translator;

import com.google.gson.Gson;
import com.hjq.permissions.XXPermissions;

import tech.oom.idealrecorder.IdealRecorder;

/**
 * Voice translation: records Chinese speech, has it recognised as YuyinActivity does, then shows
 * the text with its English translation. The record button starts and stops.
 */
public class TranslateVoiceActivity extends AdActivity implements c {
    private IdealRecorder idealRecorder;
    private boolean recording;
    private String filePath;
    private QMUIAlphaImageButton recordButton;
    private TextView textView;
    private TextView translateView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_translate_voice;
    }

    @Override
    protected void init() {
        QMUITopBarLayout topBar = findViewById(R.id.topBar);
        topBar.setTitle("语音翻译");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        recordButton = findViewById(R.id.qib_record);
        textView = findViewById(R.id.tv_text);
        translateView = findViewById(R.id.tv_translate);
        idealRecorder = IdealRecorder.getInstance();
        recordButton.setOnClickListener(v -> {
            if (XXPermissions.isGranted(mActivity, Manifest.permission.RECORD_AUDIO)) {
                toggleRecording();
            } else {
                PermissionUtils.requestPermissions(mActivity, "录制语音进行翻译", new PermissionUtils.PermissionListener() {
                    @Override
                    public void onGranted() {
                        toggleRecording();
                    }
                }, Manifest.permission.RECORD_AUDIO);
            }
        });
    }

    private void toggleRecording() {
        if (recording) {
            idealRecorder.w();
            return;
        }
        filePath = App.getContext().getFilesDirPath() + "/voice_" + FileUtils.generateFileName() + ".wav";
        idealRecorder.s(filePath);
        idealRecorder.r(new IdealRecorder.i_2(1, 22050, 16, 2));
        idealRecorder.q(Integer.MAX_VALUE);
        idealRecorder.u(200);
        idealRecorder.t(new tech.oom.idealrecorder.b() {
            @Override
            public void f() {
                recording = true;
                recordButton.setImageResource(R.mipmap.pause_icon);
            }

            @Override
            public void g() {
                recording = false;
                recordButton.setImageResource(R.mipmap.start_icon);
            }

            @Override
            public void b(String path) {
                recognize();
            }

            @Override
            public void a(String message) {
                Toast.makeText(mActivity, "录音保存失败！", Toast.LENGTH_SHORT).show();
            }
        });
        idealRecorder.v();
    }

    private void recognize() {
        showLoading("正在识别...");
        b recognizer = new b("YOUR_APP_ID", "YOUR_SECRET_ID", "YOUR_SECRET_KEY");
        recognizer.m(this);
        QCloudFlashRecognitionParams params = QCloudFlashRecognitionParams.l();
        params.D(filePath);
        params.F("wav");
        recognizer.l(params);
    }

    @Override
    public void b(b request, String result, Exception exception) {
        hideLoading();
        if (result == null || result.length() == 0) {
            showErrorTip(textView, "转文字失败");
            return;
        }
        ToTextModel model = new Gson().fromJson(result, new ToTextModelType().getType());
        if (model.getCode() != 0 || model.getFlash_result() == null || model.getFlash_result().isEmpty()) {
            Toast.makeText(mContext, model.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }
        String text = model.getFlash_result().get(0).getText();
        textView.setText(text);
        Translator.translate(this, text, "zh", "en", new TranslateCallback() {
            @Override
            public void onSuccess(String translation) {
                translateView.setText(translation);
            }

            @Override
            public void onError(String error) {
                TranslateHelper.showError(this, error);
            }
        });
    }
}
