package pl.weldevo.core.utils

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

object Utils {
    /**
     * Returns whether the permission is granted; when it is not, asks the user for it.
     */
    fun checkAndAskAndroidPermission(activity: Activity, permission: String): Boolean {
        val granted = ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED
        // The user's answer arrives later, with request code 0; this call still returns false, so
        // callers must check again.
        if (!granted) ActivityCompat.requestPermissions(activity, arrayOf(permission), 0)
        return granted
    }
}
