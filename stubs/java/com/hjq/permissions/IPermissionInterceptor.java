// Stand-in for the XXPermissions library (not available to this Maven build): the type of a request interceptor; the stand-in never calls one.
package com.hjq.permissions;

public interface IPermissionInterceptor {
}
