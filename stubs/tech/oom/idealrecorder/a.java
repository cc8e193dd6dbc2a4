// Stand-in for IdealRecorder's initialiser (tech.oom.idealrecorder.a).
package tech.oom.idealrecorder;

import android.content.Context;

public final class a {
    static Context context;

    // Keeps only the application context, replaced on each call.
    public static void l(Context ctx) {
        context = ctx.getApplicationContext();
    }
}
