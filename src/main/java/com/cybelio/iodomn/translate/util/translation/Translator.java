/*
 * Sends a text translation request through ServiceClient and turns the JSON reply into a callback.
 * Transport failures and non-zero error codes go to onError; an error code of zero delivers the
 * result to onSuccess.
 */
package com.cybelio.iodomn.translate.util.translation;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.cybelio.iodomn.translate.util.ServiceClient;

import java.util.HashMap;
import java.util.Map;

/**
 * Text translation by the online service: POST /translate {"q","from","to"}.
 */
public class Translator {

    /**
     * The callback runs on the main thread, unless owner has been destroyed by then.
     */
    public static void translate(final LifecycleOwner owner, String q, String from, String to, final TranslateCallback callback) {
        Map<String, String> body = new HashMap<>();
        body.put("q", q);
        body.put("from", from);
        body.put("to", to);
        ServiceClient.post("/translate", body, null, (json, error) -> {
            // The answer can arrive after the screen has closed. A DESTROYED owner gets no
            // callback at all, neither success nor error.
            if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                return;
            }
            if (json == null) {
                callback.onError(error);
                return;
            }
            ServiceClient.Reply reply = ServiceClient.reply(json);
            if (reply.error_code == 0) {
                // result is passed on exactly as parsed, so it is null if the answer had no result
                // key.
                callback.onSuccess(reply.result);
            } else {
                callback.onError(reply.error_msg);
            }
        });
    }
}
