// Stand-in for ButterKnife's DebouncingOnClickListener under the obfuscated name: after one click,
// further clicks are dropped until the main looper has run the re-enable post.
package butterknife.b;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

public abstract class b implements View.OnClickListener {
    private static final Runnable ENABLE_AGAIN = new Runnable() {
        @Override
        public void run() {
        }
    };
    private static Handler sHandler;

    @Override
    public final void onClick(View v) {
        if (sHandler == null || sHandler.getLooper() != Looper.getMainLooper()) {
            sHandler = new Handler(Looper.getMainLooper());
        }
        // Disabled while the re-enable post is still queued.
        if (sHandler.hasCallbacks(ENABLE_AGAIN)) {
            return;
        }
        sHandler.post(ENABLE_AGAIN);
        a(v);
    }

    public abstract void a(View v);
}
