/*
 * Voice translation flow. A tap on the record button checks the microphone permission, then
 * toggleRecording either stops the running recording or sets up IdealRecorder for a new WAV file
 * and starts it. The recorder's status listener keeps the recording flag and button icon in step,
 * and a saved file triggers recognize, which sends it to the Tencent flash recognizer with this
 * activity as listener. recognizeResult parses the JSON reply, shows the first text and asks
 * Translator for a Chinese to English translation. filePath is shared state: it is written when
 * recording starts and read when recognition is sent.
 */
package com.cybelio.iodomn.translate.activity;

import android.Manifest;
import android.media.AudioFormat;
import android.media.MediaRecorder;
import android.widget.TextView;
import android.widget.Toast;

import com.fanyiqi.yn.cn.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.util.permission.PermissionUtils;
import com.tencent.cloud.qcloudasrsdk.filerecognize.QCloudFlashFileRecognizer;
import com.tencent.cloud.qcloudasrsdk.filerecognize.QCloudFlashFileRecognizerListener;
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
import tech.oom.idealrecorder.StatusListener;

/**
 * Voice translation: records Chinese speech, has it recognised as YuyinActivity does, then shows
 * the text with its English translation. The record button starts and stops.
 */
public class TranslateVoiceActivity extends AdActivity implements QCloudFlashFileRecognizerListener {
    /**
     * Obtained through IdealRecorder.getInstance, and set up again with a new path and listener on
     * each start.
     */
    private IdealRecorder idealRecorder;
    /**
     * Set and cleared only in the recorder's status callbacks, so it follows what the recorder
     * reports, not the last tap.
     */
    private boolean recording;
    /**
     * Path of the most recent recording, and recognize sends whatever this holds when it runs.
     */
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
            // The permission is checked on every tap, and when it is granted through the dialog,
            // recording starts without a second tap.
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
            // Stopping only ends capture; recognition follows later, when the recorder reports the
            // file saved through onFileSaveSuccess.
            idealRecorder.stop();
            return;
        }
        // Each recording gets a new name under the app files root, so a new recording does not
        // reuse the previous file path.
        filePath = App.getContext().getFilesDirPath() + "/voice_" + FileUtils.generateFileName() + ".wav";
        idealRecorder.setRecordFilePath(filePath);
        // Microphone, 22050 Hz, mono, 16-bit PCM: 22050 samples × 2 bytes × 1 channel gives 44100
        // bytes of audio per second.
        idealRecorder.setRecordConfig(new IdealRecorder.RecordConfig(MediaRecorder.AudioSource.MIC, 22050, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT));
        // The cap is the largest int, so in practice only a second tap ends the recording.
        idealRecorder.setMaxRecordTime(Integer.MAX_VALUE);
        idealRecorder.setVolumeInterval(200);
        // A new listener is attached for each recording, and its callbacks drive the flag, the
        // icon and recognition.
        idealRecorder.setStatusListener(new StatusListener() {
            @Override
            public void onStartRecording() {
                recording = true;
                recordButton.setImageResource(R.mipmap.pause_icon);
            }

            @Override
            public void onStopRecording() {
                recording = false;
                recordButton.setImageResource(R.mipmap.start_icon);
            }

            @Override
            public void onFileSaveSuccess(String path) {
                // recognize reads filePath rather than this argument, and both name the file set
                // up for this recording.
                recognize();
            }

            @Override
            public void onFileSaveFailed(String message) {
                Toast.makeText(mActivity, "录音保存失败！", Toast.LENGTH_SHORT).show();
            }
        });
        idealRecorder.start();
    }

    private void recognize() {
        showLoading("正在识别...");
        // A new recognizer is built for each request, with this activity registered to receive
        // recognizeResult.
        QCloudFlashFileRecognizer recognizer = new QCloudFlashFileRecognizer("YOUR_APP_ID", "YOUR_SECRET_ID", "YOUR_SECRET_KEY");
        recognizer.setCallback(this);
        QCloudFlashRecognitionParams params = QCloudFlashRecognitionParams.defaultRequestParams();
        params.setPath(filePath);
        // The format matches the WAV file the recorder was told to write.
        params.setVoiceFormat("wav");
        recognizer.recognize(params);
    }

    @Override
    public void recognizeResult(QCloudFlashFileRecognizer recognizer, String result, Exception exception) {
        // The dialog is closed first, so it goes away on every outcome below.
        hideLoading();
        if (result == null || result.length() == 0) {
            // BaseActivity.showErrorTip only toasts the tip and does not use the view argument.
            showErrorTip(textView, "转文字失败");
            return;
        }
        ToTextModel model = new Gson().fromJson(result, new ToTextModelType().getType());
        // A non-zero code or an empty result list means nothing was recognised, so the service's
        // own message is shown instead.
        if (model.getCode() != 0 || model.getFlash_result() == null || model.getFlash_result().isEmpty()) {
            Toast.makeText(mContext, model.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }
        // Only the first entry's text is shown and translated; any other entries are dropped.
        String text = model.getFlash_result().get(0).getText();
        textView.setText(text);
        // The source and target codes are fixed, so speech is always treated as Chinese and
        // translated to English.
        Translator.translate(this, text, "zh", "en", new TranslateCallback() {
            @Override
            public void onSuccess(String translation) {
                translateView.setText(translation);
            }

            @Override
            public void onError(String error) {
                // Inside this anonymous class, this is the TranslateCallback, not the activity.
                TranslateHelper.showError(this, error);
            }
        });
    }
}
