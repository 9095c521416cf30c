// Stand-in for the permission library: i_2.g(activity).e(permission).f(callback).
package d.b.a

import android.content.pm.PackageManager.PERMISSION_GRANTED
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions
import androidx.core.app.ActivityCompat

class i_2 private constructor(private val activity: ComponentActivity) {
    private val permissions = ArrayList<String>()

    fun e(permission: String) = apply { permissions.add(permission) }

    fun f(callback: c_2) {
        if (permissions.all { ActivityCompat.checkSelfPermission(activity, it) == PERMISSION_GRANTED }) {
            return callback.a(permissions, true)
        }
        val launcher = activity.activityResultRegistry.register("permissions", RequestMultiplePermissions()) { result ->
            val (granted, denied) = result.keys.partition { result[it] == true }
            if (granted.isNotEmpty()) callback.a(granted.toMutableList(), denied.isEmpty())
            if (denied.isNotEmpty()) {
                callback.b(denied.toMutableList(), denied.none { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) })
            }
        }
        launcher.launch(permissions.toTypedArray())
    }

    companion object {
        @JvmStatic
        fun g(activity: ComponentActivity) = i_2(activity)
    }
}
