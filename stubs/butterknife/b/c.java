// Stand-in for ButterKnife's internal view lookups (Utils) under the obfuscated name.
package butterknife.b;

import android.view.View;

public final class c {
    // castView
    public static <T> T a(View view, int id, String who, Class<T> cls) {
        if (!cls.isInstance(view)) {
            throw new IllegalStateException("View with ID " + id + " for " + who + " was of the wrong type.");
        }
        return cls.cast(view);
    }

    // findRequiredView
    public static View b(View source, int id, String who) {
        View view = source.findViewById(id);
        if (view == null) {
            throw new IllegalStateException("Required view with ID " + id + " for " + who + " was not found.");
        }
        return view;
    }

    // findRequiredViewAsType
    public static <T> T c(View source, int id, String who, Class<T> cls) {
        return a(b(source, id, who), id, who, cls);
    }
}
