// Stand-in for the permission library's request: g(activity).e(permission).f(callback).
package d.b.a

import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat

class i_2 private constructor(private val activity: ComponentActivity) {
    private val permissions = ArrayList<String>()

    fun e(permission: String) = apply { permissions.add(permission) }

    /** Answers at once when all are granted, otherwise asks the system and reports its answer. */
    fun f(callback: c_2) {
        if (permissions.all { ActivityCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }) {
            callback.a(permissions, true)
            return
        }
        lateinit var launcher: ActivityResultLauncher<Array<String>>
        launcher = activity.activityResultRegistry.register("permissions", ActivityResultContracts.RequestMultiplePermissions()) { result ->
            launcher.unregister()
            val granted = result.filterValues { it }.keys.toMutableList()
            val denied = result.filterValues { !it }.keys.toMutableList()
            if (granted.isNotEmpty()) {
                callback.a(granted, denied.isEmpty())
            }
            if (denied.isNotEmpty()) {
                callback.b(denied, denied.none { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) })
            }
        }
        launcher.launch(permissions.toTypedArray())
    }

    companion object {
        @JvmStatic
        fun g(activity: ComponentActivity): i_2 = i_2(activity)
    }
}
