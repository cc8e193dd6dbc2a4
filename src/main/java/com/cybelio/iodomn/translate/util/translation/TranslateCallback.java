package com.cybelio.iodomn.translate.util.translation;

/**
 * Result of a text translation, delivered on the main thread.
 */
public interface TranslateCallback {
    void onSuccess(String translation);

    void onError(String message);
}
