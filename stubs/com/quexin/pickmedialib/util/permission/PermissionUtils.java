// Stand-in for pickmedialib's PermissionUtils.
package com.quexin.pickmedialib.util.permission;

import android.app.Activity;

public final class PermissionUtils {

    public interface PermissionListener {
        void onGranted();
    }

    public interface PermissionCallback extends PermissionListener {
        void onDenied();

        final class DefaultImpls {
            public static void onDenied(PermissionCallback callback) {
                PermissionRequest.showDenied();
            }
        }
    }

    // reason is the real library's rationale text; unused here.
    public static void requestPermissions(Activity activity, String reason, final PermissionListener listener, String... perms) {
        PermissionRequest.request(activity, listener::onGranted, () -> {
            if (listener instanceof PermissionCallback) {
                ((PermissionCallback) listener).onDenied();
            } else {
                PermissionRequest.showDenied();
            }
        }, perms);
    }
}
