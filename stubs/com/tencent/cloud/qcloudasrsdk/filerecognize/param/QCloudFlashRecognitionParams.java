// Stand-in for the Tencent Cloud ASR SDK's flash-recognition request parameters.
package com.tencent.cloud.qcloudasrsdk.filerecognize.param;

public class QCloudFlashRecognitionParams {
    public String path;
    public String format;

    public static QCloudFlashRecognitionParams defaultRequestParams() {
        return new QCloudFlashRecognitionParams();
    }

    public void setPath(String path) {
        this.path = path;
    }

    // e.g. "wav"
    public void setVoiceFormat(String format) {
        this.format = format;
    }
}
