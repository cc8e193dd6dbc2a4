// Stand-in for the Tencent Cloud ASR SDK's flash-recognition listener.
package com.tencent.cloud.qcloudasrsdk.filerecognize;

public interface QCloudFlashFileRecognizerListener {
    // result is the recognition answer JSON; exception is set when no answer came
    void recognizeResult(QCloudFlashFileRecognizer recognizer, String result, Exception exception);
}
