// Stand-in for ButterKnife's DebouncingOnClickListener; shares butterknife.b.b's debouncing.
package butterknife.internal;

import android.view.View;

import butterknife.b.b;

public abstract class DebouncingOnClickListener extends b {
    @Override
    public final void a(View v) {
        doClick(v);
    }

    public abstract void doClick(View v);
}
