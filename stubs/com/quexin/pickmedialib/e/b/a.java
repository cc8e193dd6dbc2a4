// Stand-in for pickmedialib's permission request (com.quexin.pickmedialib.e.b.a).
package com.quexin.pickmedialib.e.b;

import android.app.Activity;

import com.quexin.pickmedialib.util.permission.PermissionRequest;

public final class a {

    public interface a_2 {
        // Denied.
        void a();

        // Granted.
        void b();

        final class a_3 {
            // The default denial.
            public static void a(a_2 callback) {
                PermissionRequest.showDenied();
            }
        }
    }

    // reason is the real library's rationale text; unused here.
    public static void a(Activity activity, String reason, a_2 callback, String... perms) {
        PermissionRequest.request(activity, callback::b, callback::a, perms);
    }
}
