package com.cybelio.iodomn.translate.util.translation;

import android.widget.Toast;

import com.cybelio.iodomn.translate.App;

/**
 * Default error handling of a text translation: the message as a toast.
 */
public class TranslateHelper {

    public static void showError(TranslateCallback callback, String message) {
        Toast.makeText(App.getContext(), message, Toast.LENGTH_SHORT).show();
    }
}
