// Stand-in for XXPermissions (com.hjq.permissions): checks runtime permissions through the platform and asks
// for the missing ones through the activity's result registry (ActivityCompat.requestPermissions underneath).
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class XXPermissions {

    private static final AtomicInteger REQUEST_SEQ = new AtomicInteger();

    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();
    private OnPermissionInterceptor interceptor;

    private XXPermissions(Activity activity) {
        this.activity = activity;
    }

    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity);
    }

    public XXPermissions permission(String... permissions) {
        for (String permission : permissions) {
            if (!this.permissions.contains(permission)) this.permissions.add(permission);
        }
        return this;
    }

    public XXPermissions interceptor(OnPermissionInterceptor interceptor) {
        this.interceptor = interceptor;
        return this;
    }

    /** Grants at once when nothing is missing; otherwise the interceptor launches the request. */
    public void request(OnPermissionCallback callback) {
        List<String> all = new ArrayList<>(permissions);
        OnPermissionInterceptor hook = interceptor != null ? interceptor : new OnPermissionInterceptor() { };
        if (getDenied(activity, all).isEmpty()) {
            if (callback != null) callback.onGranted(all, true);
            hook.finishPermissionRequest(activity, all, true, callback);
            return;
        }
        hook.launchPermissionRequest(activity, all, callback);
    }

    /** The permissions of the list that are not granted now. */
    public static List<String> getDenied(Context context, List<String> permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            // This stub checks every permission with checkSelfPermission, special ones such as
            // overlay or all-files access included. The library checks and requests those special
            // permissions through their system settings pages.
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }

    static void startRequest(Activity activity, List<String> all, OnPermissionInterceptor hook, OnPermissionCallback callback) {
        // When the activity is not a ComponentActivity, this stub never calls the callback. The
        // library reports the result to the callback in every case.
        if (!(activity instanceof ComponentActivity)) {
            // No result can be received here: ask and end the request.
            ActivityCompat.requestPermissions(activity, all.toArray(new String[0]), REQUEST_SEQ.incrementAndGet() & 0xff);
            hook.finishPermissionRequest(activity, all, false, callback);
            return;
        }
        @SuppressWarnings("unchecked")
        ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = ((ComponentActivity) activity).getActivityResultRegistry().register(
                "XXPermissions#" + REQUEST_SEQ.incrementAndGet(),
                new ActivityResultContracts.RequestMultiplePermissions(),
                (Map<String, Boolean> result) -> {
                    launcher[0].unregister();
                    List<String> granted = new ArrayList<>();
                    List<String> denied = new ArrayList<>();
                    for (String permission : all) {
                        (Boolean.TRUE.equals(result.get(permission)) ? granted : denied).add(permission);
                    }
                    if (callback != null) {
                        if (!granted.isEmpty()) callback.onGranted(granted, denied.isEmpty());
                        if (!denied.isEmpty()) callback.onDenied(denied, isDoNotAskAgain(activity, denied));
                    }
                    hook.finishPermissionRequest(activity, all, false, callback);
                });
        launcher[0].launch(all.toArray(new String[0]));
    }

    private static boolean isDoNotAskAgain(Activity activity, List<String> denied) {
        for (String permission : denied) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) return true;
        }
        return false;
    }
}
