// Stand-in for XXPermissions' OnPermissionInterceptor (com.hjq.permissions): hooks around a permission request.
package com.hjq.permissions;

import android.app.Activity;

import java.util.List;

public interface OnPermissionInterceptor {

    /** Starts the system request; implementations calling super may show their own hints on top. */
    default void launchPermissionRequest(Activity activity, List<String> allPermissions, OnPermissionCallback callback) {
        XXPermissions.startRequest(activity, allPermissions, this, callback);
    }

    /** Called once the request has ended (skipRequest: nothing had to be asked). */
    default void finishPermissionRequest(Activity activity, List<String> allPermissions, boolean skipRequest, OnPermissionCallback callback) {
    }
}
