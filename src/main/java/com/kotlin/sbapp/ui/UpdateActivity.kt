/*
 * Downloads an app update from the Android app URL in BaseApp's brand data, shows its progress in
 * two text views and then hands the file to InstallUtils to install. onCreate builds the download
 * callback before it starts the download, because startDownload passes that callback to
 * InstallUtils. The download needs storage read permission. When that permission is missing,
 * onRequestPermissionsResult either starts the download again or shows a dialog that lets the user
 * retry or leave. apkDownloadPath first holds the remote URL, and onComplete swaps it for the
 * local file path that installApk later receives.
 */
package com.kotlin.sbapp.ui

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Environment
import android.widget.TextView
import android.widget.Toast
import com.afollestad.materialdialogs.MaterialDialog
import com.priletor.imf88.BaseActivity
import com.kotlin.sbapp.R
import com.kotlin.sbapp.base.BaseApp
import com.kotlin.sbapp.utils.PermissionUtils
import com.maning.updatelibrary.InstallUtils

class UpdateActivity : BaseActivity() {

    /**
     * Set to this in onCreate; the callbacks use it for toasts and for the permission and install
     * calls.
     */
    lateinit var  context: Activity  //上下文
    private  var  downloadCallBack: InstallUtils.DownloadCallBack? = null  //APP下载回调
    // 内存中存放更新apk的地址
    private val APK_SAVE_PATH = Environment.getExternalStorageDirectory().absolutePath + "/SBupdateAPK/SBpdate.apk"
    //apk的MIME类型
    private val APK_MIME_TYPE = "\"application/vnd.android.package-archive\""
    
    //app下载时的名称
    private val FILE_NAME = "DownloadApp.apk"
    
    var  apkDownloadPath: String? = null   //外部apk下载路径
    
    // apk存放的路径
    fun   getAPK_SAVE_PATH(): String {
        return APK_SAVE_PATH
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_update)
        context = this
    
        initView()
        // Must run before startDownload, which passes the downloadCallBack field as it stands at
        // call time.
        initCallBack()
        
        // Throws a NullPointerException if either BaseApp.instance or its brandData is null.
        apkDownloadPath  =   BaseApp.instance?.brandData!!.appInfo.app_url_android
        startDownload()
    }
    
    // 下载apk
    fun  startDownload() {
        //下载路径
        "${getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)}/" + FILE_NAME
        
        //可使用框架请求权限
        if (!PermissionUtils.isGrantSDCardReadPermission(this)) {
            // The download waits for the permission result, which arrives in
            // onRequestPermissionsResult.
            PermissionUtils.requestSDCardReadPermission(this,  100)
        } else {
            // apkDownloadPath still holds the remote URL here, since only onComplete overwrites
            // it.
            InstallUtils.with(this).setApkUrl(apkDownloadPath).setCallBack(downloadCallBack).startDownload()
        }
    }
    
    
    private fun  initCallBack() {
        downloadCallBack = object : InstallUtils.DownloadCallBack {
            override fun onStart() {
                findViewById<TextView>(R.id.tv_progress).text = "0%"
                findViewById<TextView>(R.id.tv_info).setText(R.string.downloading)
            }
            
            override fun onComplete(path: String) {
                // From here apkDownloadPath holds the local file returned by the download, not the
                // URL.
                apkDownloadPath = path
                findViewById<TextView>(R.id.tv_progress).text = "100%"
                findViewById<TextView>(R.id.tv_info).setText(R.string.download_success)
                
                // Installs directly when InstallUtils reports the install permission granted.
                // Otherwise a non-cancelable dialog lets the user try the install anyway or leave
                // the screen.
                InstallUtils.checkInstallPermission(context, object : InstallUtils.InstallPermissionCallBack {
                    override fun onGranted() {
                        installApk(apkDownloadPath!!) //apk路径
                    }

                    override fun onDenied() {
                        MaterialDialog(this@UpdateActivity)
                            .message(R.string.download_perm)
                            .title(R.string.alert)
                            .cancelable(false)
                            .show {
                                // Tries the install even though the permission was reported
                                // denied; installApk's callback shows the outcome.
                                positiveButton(R.string.text_sure) {
                                    installApk(apkDownloadPath!!)
                                }
                                negativeButton(R.string.text_cancel) {
                                    Toast.makeText(context, R.string.back, Toast.LENGTH_SHORT).show()
                                    finish()
                                }
                                show()
                            }
                    }
                })
            }
            
            override fun onLoading(total: Long, current: Long) {
                // Multiplies before dividing so integer division still gives whole percentages,
                // e.g. 512 of 2048 bytes is 51200 / 2048 = 25%.
                var progress = (current * 100 / total).toInt()
                findViewById<TextView>(R.id.tv_progress).text = "$progress%"
            }
            
            override fun onFail(e: Exception) {
                findViewById<TextView>(R.id.tv_info).setText(R.string.fail)
            }
            
            override fun cancle() {
                findViewById<TextView>(R.id.tv_info).setText(R.string.text_cancel)
            }
        }

    }

    override fun onResume() {
        super.onResume()
        //正在下载时重新设置回调
        if (InstallUtils.isDownloading()) {
            // Re-attaches the same callback object so a download still running when the activity
            // resumes keeps updating these views.
            InstallUtils.setDownloadCallBack(downloadCallBack)
        }
    }

    // 安装apk
    fun  installApk(apkPath: String ) {
        InstallUtils.installAPK(context, apkPath, object : InstallUtils.InstallCallBack {
            override fun onSuccess() {
                Toast.makeText(context, R.string.install, Toast.LENGTH_SHORT).show()
            }
            
            override fun onFail(e: Exception) {
                findViewById<TextView>(R.id.tv_info).setText(R.string.fail)
            }
        })
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Reads only the first grant result; an empty array goes to the dialog branch.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startDownload()
        } else {
            MaterialDialog(this)
                .message(R.string.download_perm)
                .title(R.string.alert)
                .cancelable(false)
                .show {
                    // Retrying goes back through startDownload, which checks the permission again
                    // and may request it once more.
                    positiveButton(R.string.text_forsure) {
                        startDownload()
                    }
                    negativeButton(R.string.text_cancel) {
                        Toast.makeText(context, R.string.back, Toast.LENGTH_SHORT).show()
                        finish()
                    }
                    show()
                }
        }
    }

    
    private fun  initView() {
    }

    companion object {
        const val  PERMISSION_REQUEST_STORAGE = 0
    }
    
    

}
