// Stand-in for com.maning:updatelibrary's InstallUtils (no registry here serves it): downloads the APK
// over HTTP on a worker thread into the app's files, reports to the download callback on the main
// thread, answers the install permission from the platform and hands the file to the system installer.
package com.maning.updatelibrary

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

class InstallUtils private constructor(private val activity: Activity) {
    private var url: String? = null
    private var callBackForStart: DownloadCallBack? = null

    interface DownloadCallBack {
        fun onStart()
        fun onComplete(path: String)
        fun onLoading(total: Long, current: Long)
        fun onFail(e: Exception)
        fun cancle()
    }

    interface InstallPermissionCallBack {
        fun onGranted()
        fun onDenied()
    }

    interface InstallCallBack {
        fun onSuccess()
        fun onFail(e: Exception)
    }

    fun setApkUrl(apkUrl: String?): InstallUtils {
        url = apkUrl
        return this
    }

    fun setCallBack(callBack: DownloadCallBack?): InstallUtils {
        callBackForStart = callBack
        return this
    }

    /** Every report goes to the current download callback, which setDownloadCallBack may replace meanwhile. */
    fun startDownload() {
        val apkUrl = url
        val dir = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: activity.filesDir
        val main = Handler(Looper.getMainLooper())
        currentCallBack = callBackForStart
        running = true
        main.post { currentCallBack?.onStart() }
        Thread {
            try {
                val address = requireNotNull(apkUrl) { "No APK URL" }
                val file = File(dir, Uri.parse(address).lastPathSegment ?: "update.apk")
                val connection = URL(address).openConnection() as HttpURLConnection
                try {
                    if (connection.responseCode !in 200..299) {
                        throw IOException("HTTP ${connection.responseCode} for $address")
                    }
                    val total = connection.contentLengthLong
                    var current = 0L
                    connection.inputStream.use { input ->
                        FileOutputStream(file).use { output ->
                            val buffer = ByteArray(8192)
                            while (true) {
                                val count = input.read(buffer)
                                if (count < 0) break
                                output.write(buffer, 0, count)
                                current += count
                                val loaded = current
                                // Without a Content-Length the total is unknown; onComplete still follows.
                                if (total > 0) main.post { currentCallBack?.onLoading(total, loaded) }
                            }
                        }
                    }
                } finally {
                    connection.disconnect()
                }
                running = false
                main.post { currentCallBack?.onComplete(file.absolutePath) }
            } catch (e: Exception) {
                running = false
                main.post { currentCallBack?.onFail(e) }
            }
        }.start()
    }

    companion object {
        @Volatile
        private var running = false

        @Volatile
        private var currentCallBack: DownloadCallBack? = null

        fun with(activity: Activity): InstallUtils = InstallUtils(activity)

        fun isDownloading(): Boolean = running

        fun setDownloadCallBack(callBack: DownloadCallBack?) {
            currentCallBack = callBack
        }

        fun checkInstallPermission(activity: Activity, callBack: InstallPermissionCallBack) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || activity.packageManager.canRequestPackageInstalls()) {
                callBack.onGranted()
            } else {
                callBack.onDenied()
            }
        }

        fun installAPK(activity: Activity, path: String, callBack: InstallCallBack) {
            try {
                val intent = Intent(Intent.ACTION_VIEW)
                    .setDataAndType(Uri.fromFile(File(path)), "application/vnd.android.package-archive")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
                activity.startActivity(intent)
                callBack.onSuccess()
            } catch (e: Exception) {
                callBack.onFail(e)
            }
        }
    }
}
