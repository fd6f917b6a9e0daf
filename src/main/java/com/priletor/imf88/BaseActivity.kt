/*
 * Provides a shared base for screens. On creation it builds a non-cancelable loading dialog that
 * shows an animated image, and subclasses show and hide it through startLoading and stopLoading.
 * It also offers helpers for navigation, toasts and attaching one click listener to every view in
 * a ConstraintLayout Group. Subclasses must call super.onCreate before using startLoading, because
 * loadingDialog is lateinit and only assigned there.
 */
package com.priletor.imf88

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.Group
import coil.ComponentRegistry
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.request.ImageRequest
import com.kotlin.sbapp.R
import com.kotlin.sbapp.activity.LoginActivity

abstract class BaseActivity : AppCompatActivity(){

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var loadingDialog:Dialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initData()
        initUI()
    }

    private fun initUI() {
        createLoadingDialog(this)
        loadingDialog = createLoadingDialog(this)
    }

    private fun initData() {
    }

    /**
     * Extension on Activity, so subclasses can call it with an explicit receiver such as
     * this@SomeActivity; the target starts with no extras.
     */
    fun <T> Activity.intentTo(to: Class<T>){
        val intent = Intent(this, to)
        startActivity(intent)
    }

    fun startLoading(){
        loadingDialog.show()
    }

    fun stopLoading(){
        loadingDialog.dismiss()
    }

    private fun createLoadingDialog(context: Context): Dialog {
        // 使用 LayoutInflater 來轉換 xml
        val inflater = LayoutInflater.from(context)
        val v = inflater.inflate(R.layout.dialog_loading, null)

        // 加入 xml 到對話框內
        val loadingDialog = Dialog(context)
        loadingDialog.setContentView(v)
        // Back presses and outside taps cannot dismiss it, so only stopLoading hides it.
        loadingDialog.setCancelable(false)

        val builder = ImageLoader.Builder(this)
        val registryBuilder = ComponentRegistry.Builder()
        // API 28 and above decode animations with the platform ImageDecoder through Coil, and
        // older versions fall back to Coil's GifDecoder, so the loading image animates on both.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
            registryBuilder.add(ImageDecoderDecoder(context))
        } else {
            registryBuilder.add(GifDecoder())
        }
        val componentRegistry = registryBuilder.build()

        val loader = builder
            .componentRegistry(componentRegistry)
            .build()

        val request = ImageRequest.Builder(loadingDialog.findViewById<ImageView>(R.id.loading).context)
            .data(R.drawable.loading)
            .target(loadingDialog.findViewById<ImageView>(R.id.loading))
            .build()
        loader.enqueue(request)

        // A transparent window background shows only the layout content, without the default
        // dialog frame.
        loadingDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        return loadingDialog
    }

    fun showToast(message: String) {
        Toast.makeText(baseContext, message, Toast.LENGTH_SHORT).show()
    }

    fun showDialog(message: String) {

    }

    /**
     * A Group has no click handling of its own, so this looks up each referenced id from the root
     * view and gives it the same listener; passing null clears them all.
     */
    fun Group.setAllOnClickListener(listener: View.OnClickListener?){
        for (id in referencedIds){
            rootView.findViewById<View>(id).setOnClickListener(listener)
        }
    }

    fun intentToLogin() {
        val intent = Intent(this, LoginActivity::class.java)
        // Request code 2 identifies the login result when it comes back through onActivityResult.
        startActivityForResult(intent, 2)
    }
}
