package com.cybelio.iodomn.translate.util.translate;

import android.app.Activity;

import com.cybelio.iodomn.translate.util.ServiceClient;

import java.util.HashMap;
import java.util.Map;

/**
 * Picture services: POST /picture/translate {"image","from","to"} and /picture/recognize
 * {"image"}, the image as base64. Callbacks run on the main thread, unless the activity is
 * finishing or destroyed by then.
 */
public class Translator {

    // onSuccess gets the answer JSON: error_code, error_msg, data.pasteImg (PictureTranslateModel)
    public static void translatePicture(final Activity activity, String path, String from, String to, final TranslateCallback callback) {
        Map<String, String> body = new HashMap<>();
        body.put("from", from);
        body.put("to", to);
        ServiceClient.post("/picture/translate", body, path, (json, error) -> {
            if (gone(activity)) {
                return;
            }
            if (json == null) {
                callback.onFail(error);
            } else {
                callback.onSuccess(json);
            }
        });
    }

    // onSuccess gets the recognised text
    public static void recognizePicture(final Activity activity, String path, final TranslateCallback callback) {
        ServiceClient.post("/picture/recognize", new HashMap<String, String>(), path, (json, error) -> {
            if (gone(activity)) {
                return;
            }
            if (json == null) {
                callback.onFail(error);
                return;
            }
            ServiceClient.Reply reply = ServiceClient.reply(json);
            if (reply.error_code != 0) {
                callback.onFail(reply.error_msg);
            } else if (reply.result == null || reply.result.trim().isEmpty()) {
                callback.onFail("未识别到文字");
            } else {
                callback.onSuccess(reply.result);
            }
        });
    }

    private static boolean gone(Activity activity) {
        return activity.isFinishing() || activity.isDestroyed();
    }
}
