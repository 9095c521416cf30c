// Stand-in for the permission library XXPermissions: with(activity).permission(permission).request(callback).
package com.hjq.permissions

import android.content.pm.PackageManager.PERMISSION_GRANTED
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions
import androidx.core.app.ActivityCompat

class XXPermissions private constructor(private val activity: ComponentActivity) {
    private val permissions = ArrayList<String>()

    fun permission(permission: String) = apply { permissions.add(permission) }

    fun request(callback: OnPermissionCallback) {
        if (permissions.all { ActivityCompat.checkSelfPermission(activity, it) == PERMISSION_GRANTED }) {
            return callback.onGranted(permissions, true)
        }
        // Only runtime permissions are requested here; the real library also handles special
        // permissions by sending the user to system settings pages.
        val launcher = activity.activityResultRegistry.register("permissions", RequestMultiplePermissions()) { result ->
            val (granted, denied) = result.keys.partition { result[it] == true }
            if (granted.isNotEmpty()) callback.onGranted(granted.toMutableList(), denied.isEmpty())
            if (denied.isNotEmpty()) {
                callback.onDenied(denied.toMutableList(), denied.none { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) })
            }
        }
        launcher.launch(permissions.toTypedArray())
    }

    companion object {
        @JvmStatic
        fun with(activity: ComponentActivity) = XXPermissions(activity)
    }
}
