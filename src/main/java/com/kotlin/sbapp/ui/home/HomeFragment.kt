/*
 * Builds the home screen around a WebView made in code, a scrolling marquee and a tabbed pager of
 * game categories. On view creation it posts the brand code and token for brand data, and posts
 * the brand code and language for the menu and the marquee. The brand result sets the API base URL
 * and the saved language, loads the brand logo through Coil with an SVG decoder, and opens the
 * live URL in the WebView. The menu result fills one pager page and one custom tab per category.
 * Script in the live page calls back through a JavaScript bridge with a height and width, and the
 * fragment reshapes the WebView's container to that aspect ratio.
 */
package com.kotlin.sbapp.ui.home

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import coil.ImageLoader
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import com.kotlin.sbapp.BuildConfig
import com.kotlin.sbapp.R
import com.kotlin.sbapp.base.BaseApp
import com.kotlin.sbapp.base.BaseFragment
import com.kotlin.sbapp.databinding.FragmentHomeBinding
import com.kotlin.sbapp.databinding.ItemHomeTabBinding
import com.kotlin.sbapp.model.localData.HomeTabType
import com.kotlin.sbapp.repository.result.MenuInfoResult
import com.kotlin.sbapp.utils.OnItemClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Acts as its own OnItemClickListener: taps on the marquee and the partner icon come to onClick,
 * and calls from the page's bridge come to onJSCall.
 */
class HomeFragment : BaseFragment(), OnItemClickListener {

    /**
     * Set only in initView, so onDestroyView and onJSCall would throw if they were reached before
     * onViewCreated had run.
     */
    lateinit var mWebView: WebView
    private val viewModel: HomeViewModel by viewModels()
    private lateinit var viewBinding: FragmentHomeBinding
    private lateinit var adapter: ViewPagerAdapter
    /**
     * Replaced on each menu emission with the latest result.
     */
    private lateinit var menuData: MenuInfoResult

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setToolBar("")
        viewBinding = FragmentHomeBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run before observeViewModel so that mWebView exists when the brand
        // observer loads a URL into it.
        initView()
        initData()
        observeViewModel()
    }

    private fun initView() {
        // A null token goes out as an empty field rather than leaving the part out.
        val requestBody: RequestBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("code", BaseApp.brandCode)
            .addFormDataPart("token", BaseApp.mToken ?: "")
            .build()
        viewModel.getBrand(requestBody)

        mWebView = WebView(requireContext())
        // The flag is static and covers every WebView in the app, so page inspection is on only in
        // debug builds.
        WebView.setWebContentsDebuggingEnabled(BuildConfig.DEBUG)
        val settings = mWebView.settings
        with(settings) {
            javaScriptEnabled = true
            mediaPlaybackRequiresUserGesture = false
            javaScriptCanOpenWindowsAutomatically = true
            loadWithOverviewMode = true
            useWideViewPort = true
            builtInZoomControls = false
            setSupportZoom(true)
            domStorageEnabled = true
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // On Lollipop and later, the page may load some http content inside an https page,
                // following WebView's compatibility policy.
                mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            }
        }

        // With a client set, links open inside this WebView instead of being handed to a browser
        // app.
        mWebView.webViewClient = object : WebViewClient() {}

        mWebView.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
        mWebView.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.main_bg))
        mWebView.isScrollbarFadingEnabled = false
        mWebView.settings.javaScriptEnabled = true
        // The page reaches the bridge as window.JSInterface, and only its @JavascriptInterface
        // methods are callable.
        mWebView.addJavascriptInterface(
            JSBridge(requireContext(), this),
            "JSInterface"
        )
        val layoutParams =
            FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
        mWebView.layoutParams = layoutParams
        viewBinding.homeWebview.setPadding(0, 0, 0, 0)
        // Index 0 places the WebView beneath any other children of the container.
        viewBinding.homeWebview.addView(mWebView, 0)

        with(viewBinding.homeMarqueeView) {
            // A TextView scrolls a marquee only while selected and single-line; a repeat limit of
            // -1 makes it loop forever.
            isSelected = true
            setTextIsSelectable(true)
            isFocusableInTouchMode = false
            ellipsize = TextUtils.TruncateAt.MARQUEE
            marqueeRepeatLimit = -1
            isSingleLine = true
        }
        viewBinding.homeMarqueeView.setOnClickListener(this)
        viewBinding.includePartnerIcon.parentLayout.setOnClickListener(this)

    }

    override
    fun onResume() {
        super.onResume()
        setToolBar("")

    }

    override fun onDestroyView() {
        // Each view makes its own WebView, so the old one, its page and its bridge go with the view.
        mWebView.destroy()
        super.onDestroyView()
    }

    private fun observeViewModel() {

        viewModel.brandResponse.observe(viewLifecycleOwner, Observer {
            if (it.status == BaseApp.STATUS_SUCCESS) {
                if (it.data != null) {
                    BaseApp.instance?.saveBrandData(it.data)
                    // The language is saved only when the device locale's code appears in the
                    // brand's list; if none matches, the saved language is left unchanged.
                    val defaultLanguage = resources.configuration.locale.language

                    // Category pages read getBaseUrl when the menu result arrives, so they get
                    // whatever value this call has set by then.
                    BaseApp.instance!!.setBaseUrl(it.data.urlInfo.apiUrl)

                    for (i in 0 until it.data.brandInfo.language.count()) {
                        if (it.data.brandInfo.language[i] == defaultLanguage) {
                            BaseApp.saveLanguage(it.data.brandInfo.language[i])
                        }
                    }
                    // A new loader is built on each emission, and the SVG decoder lets the brand
                    // image be an SVG file.
                    val imageLoader = ImageLoader.Builder(requireContext())
                        .componentRegistry {
                            add(SvgDecoder(requireContext()))
                        }
                        .build()
                    val request = ImageRequest.Builder(viewBinding.includeTopTitle.brandImage.context)
                        .data(BaseApp.instance?.brandData!!.brandInfo.image)
                        .target(viewBinding.includeTopTitle.brandImage)
                        .build()
                    imageLoader.enqueue(request)
                    if (BaseApp.instance?.brandData != null) {
                        mWebView.loadUrl(BaseApp.instance?.brandData!!.urlInfo.liveUrl)
                    }
                }
            }
        })

        viewModel.marqueeResponse.observe(viewLifecycleOwner, Observer {
            // Joins at most the first three entries, each followed by five spaces:
            // ["a","b","c","d"] gives "a     b     c     ", and an empty list clears the text.
            var marqueeText: String = ""
            for (i in 0 until it.data.count()) {
                marqueeText += it.data[i]+"     "
                if (i == 2) {
                    break
                }
            }
            viewBinding.homeMarqueeView.text = marqueeText
        })
        viewModel.menuResponse.observe(
            viewLifecycleOwner,
            Observer {
                menuData = it
                // One page a category, its tab showing the category's icon and name.
                adapter = ViewPagerAdapter(childFragmentManager)
                // Each category page receives the base URL as it stands at this moment.
                it.data.forEach { d -> adapter.addFragment(GameDetailFragment.newInstance(d, BaseApp.instance!!.getBaseUrl())) }
                viewBinding.homeViewPager.adapter = adapter
                // This creates one tab per adapter page, so getTabAt(i) exists for every index of
                // it.data.
                viewBinding.homeTabLayout.setupWithViewPager(viewBinding.homeViewPager)
                it.data.forEachIndexed { i, d ->
                    val type = HomeTabType.values().first { t -> t.id == d.id.toString() }
                    val tab = ItemHomeTabBinding.inflate(layoutInflater)
                    tab.homeTabImage.setImageResource(type.icon)
                    tab.homeTabText.text = type.gameName
                    viewBinding.homeTabLayout.getTabAt(i)!!.customView = tab.root
                }
            }
        )

    }

    fun initData() {
        // The same body is used for both the menu request and the marquee request.
        val requestBody: RequestBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("code", BaseApp.brandCode)
            .addFormDataPart("language", "")
            .addFormDataPart("language", BaseApp.language)
            .build()
        viewModel.getMenu(requestBody)
        viewModel.getMarquee(requestBody)
    }

    /**
     * Returns pre-built fragments from its list, and only the page being shown is resumed while
     * the others stay at STARTED.
     */
    inner class ViewPagerAdapter(manager: FragmentManager) : FragmentPagerAdapter(
        manager,
        BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
    ) {
        private val mFragmentList: ArrayList<Fragment> = ArrayList()
        override fun getItem(position: Int): Fragment {
            return mFragmentList[position]
        }

        override fun getCount(): Int {
            return mFragmentList.size
        }

        fun addFragment(fragment: Fragment) {
            mFragmentList.add(fragment)
        }
    }


    /**
     * The marquee branch does nothing; for the partner icon, either login state opens
     * webViewFragment with the partner URL and an empty title.
     */
    override fun onClick(v: View?) {
        when (v) {
            viewBinding.homeMarqueeView -> {
            }
            viewBinding.includePartnerIcon.parentLayout -> {
                if (BaseApp.instance!!.getIsLogin()) {
                    val bundle =
                        bundleOf("url" to BaseApp.instance?.getURL()!!.partner, "title" to "")
                    NavHostFragment.findNavController(this).navigate(
                        R.id.webViewFragment,
                        bundle
                    )
                } else {
                    val bundle =
                        bundleOf("url" to BaseApp.instance?.getURL()!!.partner, "title" to "")
                    NavHostFragment.findNavController(this).navigate(
                        R.id.webViewFragment,
                        bundle
                    )
                }
            }
        }
    }

    /**
     * WebView runs these methods on its own JavaBridge thread rather than on the main thread.
     */
    class JSBridge(
        val context: Context,
        val listener: OnItemClickListener
    ) {
        @JavascriptInterface
        fun setLiveHeight(h: Int, w: Int) {
            // Forwards the height first and the width second, the same order onJSCall takes them.
            listener.onJSCall(h, w)
        }
    }

    override fun onJSCall(h: Int, w: Int) {
        Log.e("Jordan", "45678")
        // The bridge call arrives off the main thread, so the view changes are posted to Main.
        GlobalScope.launch(Dispatchers.Main) {
            var params: ConstraintLayout.LayoutParams =
                viewBinding.homeWebview.layoutParams as ConstraintLayout.LayoutParams
            // The H prefix derives height from width: w=16 and h=9 give "H,16:9", so the
            // container's height becomes its width × 9/16.
            params.dimensionRatio = "H," + w.toString() + ":" + h.toString()
            viewBinding.homeWebview.layoutParams = params
            // Removing and re-adding the WebView with match-parent params makes it lay out again
            // at the container's new size.
            viewBinding.homeWebview.removeAllViews()
            mWebView.layoutParams =
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
            viewBinding.homeWebview.addView(mWebView, 0)
        }
    }
}
