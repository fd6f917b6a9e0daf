/*
 * Shows the user's promotion counts, link, invite code and QR image, and handles the copy, share
 * and download buttons. On view creation it wires the clicks, observes the view model's error and
 * promotion-info responses, starts the activity's loading indicator and requests the promotion
 * info. The promotion-info observer fills the views and stores the link and QR URL in fields that
 * the click handler reads later. Share runs an Rx screenshot capture whose single subscription is
 * kept in a field. The captured image is written to a PNG, inserted into MediaStore and offered
 * through a share chooser. Download first checks the write-storage permission.
 */
package com.kotlin.sbapp.ui.my

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer

import coil.load

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.codility.downloadimage.utils.DownloadImageTask
import com.kotlin.sbapp.R
import com.kotlin.sbapp.activity.MainActivity
import com.kotlin.sbapp.base.BaseApp
import com.kotlin.sbapp.base.BaseFragment
import com.kotlin.sbapp.databinding.FragmentRecommandFriendBinding
import com.kotlin.sbapp.utils.Utils

import eu.bolt.screenshotty.Screenshot
import eu.bolt.screenshotty.ScreenshotBitmap
import eu.bolt.screenshotty.ScreenshotManagerBuilder
import eu.bolt.screenshotty.rx.RxScreenshotManager
import eu.bolt.screenshotty.rx.asRxScreenshotManager
import eu.bolt.screenshotty.util.ScreenshotFileSaver

import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

class RecommandFriendFragment : BaseFragment() {
    companion object {
        /**
         * Request code given to the screenshot manager for any permission request it makes;
         * verifyPermissions uses its own code, 1.
         */
        private const val REQUEST_SCREENSHOT_PERMISSION = 1234
    }

    private lateinit var mActivity: MainActivity
    private lateinit var viewBinding: FragmentRecommandFriendBinding
    private val viewModel by viewModels<MyViewModel>()
    /**
     * Keeps its initial value until a successful promotion-info response arrives, and is then read
     * by the download click.
     */
    private var mQrImageUrl = ""
    private var mShareDrawable: Drawable? = null
    /**
     * Set from the same response and read by the copy-link click.
     */
    private var mPromotionUrl: String = ""
    /**
     * Starts as an already-disposed Disposable, so makeScreenshot and onDestroyView can call
     * dispose() on it without a null check.
     */
    private var screenshotSubscription: Disposable = Disposables.disposed()

    /**
     * Built lazily because requireActivity() only works once the fragment is attached; the first
     * share click builds it.
     */
    private val screenshotManager: RxScreenshotManager by lazy {
        ScreenshotManagerBuilder(requireActivity())
            .withPermissionRequestCode(REQUEST_SCREENSHOT_PERMISSION)
            .build()
            .asRxScreenshotManager()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is lateinit, so any view access before this point throws
        // UninitializedPropertyAccessException.
        viewBinding = FragmentRecommandFriendBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolBar(getString(R.string.recommand_friend))

        // Assumes the host is MainActivity; any other host throws ClassCastException here.
        mActivity = activity as MainActivity
        initView()
        observeViewModel()
        // The loading indicator is stopped in the promotion-info observer.
        mActivity.startLoading()
        viewModel.getPromotionInfo(basicRequestBody)
    }

    fun initView() {
        // The fragment itself is the listener, and onClick tells the buttons apart by reference.
        viewBinding.btnCopyLink.setOnClickListener(this)
        viewBinding.btnShare.setOnClickListener(this)
        viewBinding.btnDownloadQrcode.setOnClickListener(this)
    }

    private fun observeViewModel() {
        viewModel.errorResponse.observe(viewLifecycleOwner, Observer {
            // The error payload is read as a list: element 0 is parsed as an integer code and
            // element 1 is passed on as the message. A non-numeric code throws
            // NumberFormatException.
            handleErrorResponse(it[0].toInt(), it[1])
        })

        viewModel.promotioninfoResponse.observe(viewLifecycleOwner, Observer {
            // Stopped for every promotion-info response, successful or not.
            mActivity.stopLoading()
            // Needs both a success status and non-null data; otherwise the views and stored fields
            // keep their previous values.
            if (it.status == BaseApp.STATUS_SUCCESS && it.data != null) {
                viewBinding.accumulationRegisterNumber.text = it.data.children_count.toString()
                viewBinding.accumulationDepositeNumber.text =
                    it.data.children_deposit_count.toString()
                viewBinding.promotionLink.text = it.data.promotion_url
                mPromotionUrl = it.data.promotion_url
                viewBinding.promotionInviteCode.text = it.data.promotion_code
                // Coil shows the image, and the URL is kept for the download button.
                viewBinding.qrcodeImg.load(it.data.promotion_image)
                mQrImageUrl = it.data.promotion_image
            }
        })
    }

    override fun onClick(v: View?) {
        if (v === viewBinding.btnShare) {
            makeScreenshot()

        } else {
            if (v === viewBinding.btnCopyLink) {
                showToast(getString(R.string.copy_success))
                Utils.copy2Clipboard(context, "promotion_link", mPromotionUrl)
            } else if (v === viewBinding.btnDownloadQrcode) {
                // When the permission is missing, it is requested and the click ends here. The
                // download does not resume after the dialog, so a later click runs the check
                // again.
                if (verifyPermissions() == false) {
                    return
                }
                Toast.makeText(context, "Download...", Toast.LENGTH_SHORT).show()
                val task = DownloadImageTask()
                task.downloadPicasso(requireContext(), mQrImageUrl, viewBinding.qrcodeImg)
            }
        }
    }
    private fun takeScreenShot() {
        val displayMetrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        val height: Int = displayMetrics.heightPixels
        val width: Int = displayMetrics.widthPixels
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    }
    private fun makeScreenshot() {
        // Disposing first means that two quick taps run only the latest capture's callbacks, not
        // two share choosers.
        screenshotSubscription.dispose()  // dispose the previous one
        // Success goes to handleScreenshot and failure to handleScreenshotError. Either one ends
        // the subscription.
        screenshotSubscription = screenshotManager.makeScreenshot()
            .subscribe(
                { screenshot -> handleScreenshot(screenshot) },
                { throwable -> handleScreenshotError(throwable) }
            )

    }

    // A capture still running when the view goes would reach a detached fragment.
    override fun onDestroyView() {
        super.onDestroyView()
        screenshotSubscription.dispose()
    }

    fun writeToFile(screenshot: Screenshot): File {
        val fileSaver = ScreenshotFileSaver.create(Bitmap.CompressFormat.PNG)
        val fileScreenshot = File(requireContext().filesDir, "screenshot")
        fileSaver.saveToFile(fileScreenshot, screenshot)
        // Writes a PNG to the internal file "screenshot", overwriting it each time, then decodes
        // it and inserts it into MediaStore to get a content URI that the receiving app can read.
        // insertImage gives null where the image cannot be stored (no storage permission on older
        // Android); then nothing is shared.
        val bmpUri = Uri.parse(MediaStore.Images.Media.insertImage(requireContext().contentResolver, BitmapFactory.decodeFile(fileScreenshot.toString()),null,null) ?: return fileScreenshot);
        // ACTION_SEND with the MediaStore URI as EXTRA_STREAM. The chooser lets the user pick the
        // receiving app.
        val shareIntent = Intent()
        shareIntent.setAction(Intent.ACTION_SEND)
        shareIntent.setType("image/*")
        shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri)
        startActivity(Intent.createChooser(shareIntent, "Share Screenshot"))
        return fileScreenshot
    }


    private fun handleScreenshot(screenshot: Screenshot) {
        // Narrows the result to ScreenshotBitmap before it is written out.
        val screenshotBitmap = when (screenshot) {
            is ScreenshotBitmap -> screenshot
        }
        // The returned File is not used here; sharing happens inside writeToFile.
        writeToFile(screenshotBitmap)
    }

    private fun handleScreenshotError(throwable: Throwable) {
        // Failures are only logged, and the user gets no message.
        Log.e(javaClass.simpleName, throwable.message, throwable)
    }

    /**
     * When both sizes are positive, the view is measured exactly at each size times the density
     * truncated to an integer. For example, 100 x 50 at density 2.75 uses a factor of 2, giving
     * 200 x 100 px. Otherwise the view's existing measured size is used, and a view never measured
     * has zero size, which createBitmap rejects.
     */
    fun screenshotOfView(view: View, desiredWidth: Int = 0, desiredHeight: Int = 0): Bitmap {
        if (desiredWidth > 0 && desiredHeight > 0){
            val desiredWidthDP = desiredWidth * view.resources.displayMetrics.density.toInt()
            val desiredHeightDP = desiredHeight * view.resources.displayMetrics.density.toInt()
            view.measure(
                View.MeasureSpec.makeMeasureSpec(desiredWidthDP, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(desiredHeightDP, View.MeasureSpec.EXACTLY)
            )
        }
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        val bitmap = Bitmap.createBitmap(
            view.measuredWidth, view.measuredHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        // The background is drawn onto the canvas first, under the view's own drawing.
        val bgDrawable = view.background
        if (bgDrawable != null)
            bgDrawable.draw(canvas)
        view.draw(canvas)
        return bitmap
    }


    // App-specific external storage when mounted, otherwise the internal files directory
    private fun getFileRoot(context: Context): String? {
        // Checking getExternalFilesDir for null here is what makes the !! below hold.
        return if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState() &&
            context.getExternalFilesDir(null) != null
        ) {
            context.getExternalFilesDir(null)!!.absolutePath
        } else context.getFilesDir().absolutePath
    }

    private fun saveScreenShot(bitmap: Bitmap) {
    }

    fun downloadImage(imageURL: String) {
        if (!verifyPermissions()) {
            return
        }
        // getFileRoot never returns null in its shown branches, so the path is always a real root
        // plus "/QRCode".
        val folderPath = getFileRoot(requireContext()) + "/QRCode"
        val savedQRCodeImageDir = File(folderPath)
        // Takes the text after the last '/', so "a/b/qr.png" gives "qr.png". With no '/',
        // lastIndexOf gives -1 and the whole URL is used.
        val fileName = imageURL.substring(imageURL.lastIndexOf('/') + 1)

        Glide.with(this).load(imageURL).into(object : CustomTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                // Assumes Glide delivers a BitmapDrawable; any other drawable type throws
                // ClassCastException.
                saveImage((resource as BitmapDrawable).bitmap, savedQRCodeImageDir, fileName)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                super.onLoadFailed(errorDrawable)
                Toast.makeText(
                    requireContext(),
                    "Failed to Download Image! Please try again later.",
                    Toast.LENGTH_SHORT
                ).show()
            }

            // Nothing to release, because the bitmap is handed to saveImage at once and not kept.
            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
    }

    /**
     * Returns true only when the permission is already granted. Otherwise it asks for it with
     * request code 1 and returns false at once, without waiting for the answer.
     */
    fun verifyPermissions(): Boolean {
        val permission = ActivityCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        return if (permission != PackageManager.PERMISSION_GRANTED) {
            val PERMISSIONS_STORAGE = arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            ActivityCompat.requestPermissions(activity as MainActivity, PERMISSIONS_STORAGE, 1)
            false
        } else {
            true
        }
    }

    private fun saveImage(image: Bitmap, storageDir: File, imageFileName: String) {
        // mkdir creates only the last directory, so the root from getFileRoot must already exist.
        var successDirCreated = true;
        if (!storageDir.exists()) {
            successDirCreated = storageDir.mkdir();
        }
        if (successDirCreated) {
            val qrPicture = File(storageDir, imageFileName)
            val savedImagePath = qrPicture.absolutePath
            try {
                val fOut: OutputStream = FileOutputStream(qrPicture)
                // Always writes JPEG data at quality 100, whatever extension the file name
                // carries.
                image.compress(Bitmap.CompressFormat.JPEG, 100, fOut)
                fOut.close()
                Toast.makeText(requireContext(), "Image Saved!", Toast.LENGTH_SHORT).show()
            } catch (e: Exception) {
                // Any failure while opening or writing the file ends up here, and the user sees a
                // toast.
                Toast.makeText(
                    requireContext(),
                    "Error while saving image!",
                    Toast.LENGTH_SHORT
                ).show()
                e.printStackTrace()
            }
        } else {
            Toast.makeText(requireContext(), "Failed to make folder!", Toast.LENGTH_SHORT).show()
        }
    }
}
