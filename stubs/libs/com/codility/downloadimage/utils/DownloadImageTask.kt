// Stand-in for com.codility.downloadimage.utils.DownloadImageTask (not a published library, served
// nowhere here): downloads the image over HTTP on a worker thread into the app's pictures folder under
// the URL's last path segment, then shows the stored file in the ImageView on the main thread.
package com.codility.downloadimage.utils

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.ImageView
import java.io.File
import java.io.FileOutputStream
import java.net.URL

class DownloadImageTask {

    fun downloadPicasso(context: Context, url: String, imageView: ImageView) {
        val dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: context.filesDir
        val main = Handler(Looper.getMainLooper())
        Thread {
            try {
                val file = File(dir, Uri.parse(url).lastPathSegment ?: "image")
                URL(url).openStream().use { input -> FileOutputStream(file).use { input.copyTo(it) } }
                val bitmap = BitmapFactory.decodeFile(file.absolutePath)
                if (bitmap != null) main.post { imageView.setImageBitmap(bitmap) }
            } catch (e: Exception) {
                Log.e("DownloadImageTask", "Could not download $url", e)
            }
        }.start()
    }
}
