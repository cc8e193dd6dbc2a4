// Stand-in for pickmedialib's PermissionsHelper.
package com.quexin.pickmedialib.util.permission;

import android.app.Activity;

public final class PermissionsHelper {

    public interface PermissionsCallback {
        void onSuccess();
    }

    // reason is the real library's rationale text; unused here.
    public static void cameraAndWriteACTION_MANAGE(Activity activity, String reason, PermissionsCallback callback, String... perms) {
        PermissionRequest.request(activity, callback::onSuccess, PermissionRequest::showDenied, perms);
    }
}
