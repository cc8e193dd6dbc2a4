package com.cybelio.iodomn.translate.util.translate;

/**
 * Result of a picture translation or recognition, delivered on the main thread.
 */
public interface TranslateCallback {
    void onSuccess(String result);

    void onFail(String msg);
}
