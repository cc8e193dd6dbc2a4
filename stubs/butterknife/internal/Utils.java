// Stand-in for ButterKnife's internal Utils; hands on to butterknife.b.c.
package butterknife.internal;

import android.view.View;

import butterknife.b.c;

public final class Utils {
    public static <T> T a(View view, int id, String who, Class<T> cls) {
        return c.a(view, id, who, cls);
    }

    public static <T> T c(View source, int id, String who, Class<T> cls) {
        return c.c(source, id, who, cls);
    }

    public static View findRequiredView(View source, int id, String who) {
        return c.b(source, id, who);
    }
}
