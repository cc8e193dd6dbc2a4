// Stand-in for the Tencent Cloud ASR SDK's flash-recognition listener
// (com.tencent.cloud.qcloudasrsdk.filerecognize.c).
package com.tencent.cloud.qcloudasrsdk.filerecognize;

public interface c {
    // result is the recognition answer JSON; exception is set when no answer came
    void b(b request, String result, Exception exception);
}
