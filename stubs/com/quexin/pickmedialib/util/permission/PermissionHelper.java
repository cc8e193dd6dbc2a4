// Stand-in for pickmedialib's PermissionHelper.
package com.quexin.pickmedialib.util.permission;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public final class PermissionHelper {

    public interface PermissionListener {
        void onDenied();

        void onGranted();

        final class DefaultImpls {
            public static void onDenied(PermissionListener listener) {
                PermissionRequest.showDenied();
            }
        }
    }

    // reason is the real library's rationale text; unused here.
    public static void requestFromActivity(FragmentActivity activity, String reason, PermissionListener listener, String... perms) {
        PermissionRequest.request(activity, listener::onGranted, listener::onDenied, perms);
    }

    public static void requestFromFragment(Fragment fragment, String reason, PermissionListener listener, String... perms) {
        requestFromActivity(fragment.requireActivity(), reason, listener, perms);
    }
}
