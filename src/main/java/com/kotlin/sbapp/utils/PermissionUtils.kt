/*
 * Checks and requests READ_EXTERNAL_STORAGE for an activity. The check counts only
 * PERMISSION_GRANTED as granted. The request only starts the system prompt and returns at once, so
 * its outcome has to be read later.
 */
package com.kotlin.sbapp.utils

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

object PermissionUtils {
    fun isGrantSDCardReadPermission(activity: Activity): Boolean {
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * The answer arrives in the activity's onRequestPermissionsResult with requestCode.
     */
    fun requestSDCardReadPermission(activity: Activity, requestCode: Int) {
        ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), requestCode)
    }
}
