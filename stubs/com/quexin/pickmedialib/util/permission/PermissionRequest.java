// Stand-in for pickmedialib's permission machinery: the one request that e.b.a, PermissionsHelper,
// PermissionUtils and PermissionHelper hand on to.
package com.quexin.pickmedialib.util.permission;

import android.app.Activity;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.concurrent.atomic.AtomicInteger;

public final class PermissionRequest {
    private static final AtomicInteger nextKey = new AtomicInteger();
    // The activity whose answer is being delivered; null outside a delivery.
    private static Activity answering;

    // Runs granted when every permission is granted, else denied. Already held permissions are
    // answered by the contract without asking.
    @SuppressWarnings("unchecked")
    public static void request(Activity activity, final Runnable granted, final Runnable denied, final String... perms) {
        final ComponentActivity owner = (ComponentActivity) activity;
        final ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = owner.getActivityResultRegistry().register("pickmedialib_permissions_" + nextKey.getAndIncrement(),
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    launcher[0].unregister();
                    boolean all = true;
                    for (String perm : perms) {
                        all &= Boolean.TRUE.equals(result.get(perm));
                    }
                    answering = owner;
                    try {
                        (all ? granted : denied).run();
                    } finally {
                        answering = null;
                    }
                });
        launcher[0].launch(perms);
    }

    // The default denial.
    public static void showDenied() {
        if (answering != null) {
            Toast.makeText(answering, "权限被拒绝", Toast.LENGTH_SHORT).show();
        }
    }
}
