// Stand-in for XXPermissions' older interceptor name IPermissionInterceptor (com.hjq.permissions); same hooks as OnPermissionInterceptor.
package com.hjq.permissions;

public interface IPermissionInterceptor extends OnPermissionInterceptor {
}
