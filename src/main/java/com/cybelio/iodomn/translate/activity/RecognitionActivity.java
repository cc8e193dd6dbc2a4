/*
 * Subclass of DistinguishActivity whose companion start method fills in the title and picture path
 * extras that the parent reads.
 */
package com.cybelio.iodomn.translate.activity;

import android.content.Context;
import android.content.Intent;

/**
 * DistinguishActivity with a title given by the caller.
 */
public final class RecognitionActivity extends DistinguishActivity {
    public static final Companion Companion = new Companion();
    /**
     * Both fields hold the same Companion object, so either name can be used to start the screen.
     */
    public static final Companion companion = Companion;

    public static final class Companion {
        private Companion() {
        }

        /**
         * The extra keys match those read in DistinguishActivity.init: "title" and "PicturePath".
         */
        public final void start(Context context, String title, String path) {
            Intent intent = new Intent(context, RecognitionActivity.class);
            intent.putExtra("title", title);
            intent.putExtra("PicturePath", path);
            context.startActivity(intent);
        }
    }
}
