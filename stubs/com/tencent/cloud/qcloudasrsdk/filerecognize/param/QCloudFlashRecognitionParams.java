// Stand-in for the Tencent Cloud ASR SDK's flash-recognition request parameters
// (com.tencent.cloud.qcloudasrsdk.filerecognize.param.QCloudFlashRecognitionParams).
package com.tencent.cloud.qcloudasrsdk.filerecognize.param;

public class QCloudFlashRecognitionParams {
    public String path;
    public String format;

    public static QCloudFlashRecognitionParams l() {
        return new QCloudFlashRecognitionParams();
    }

    // the audio file
    public void D(String path) {
        this.path = path;
    }

    // the audio format, e.g. "wav"
    public void F(String format) {
        this.format = format;
    }
}
