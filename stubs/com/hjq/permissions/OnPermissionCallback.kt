// Stand-in for XXPermissions' callback: onGranted for granted permissions, onDenied for denied ones.
package com.hjq.permissions

interface OnPermissionCallback {
    fun onGranted(permissions: MutableList<String>?, isAll: Boolean)

    fun onDenied(permissions: MutableList<String>?, isNever: Boolean)
}
