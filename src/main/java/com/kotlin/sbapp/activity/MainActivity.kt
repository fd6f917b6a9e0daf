/*
 * Runs the app's main screen: a toolbar, a side drawer and a bottom navigation bar around a
 * navigation host, with taps routed either to a destination or to the login screen. Most
 * destinations are a web view fragment that is given a URL and an empty title. Login state comes
 * from BaseApp's shared token, login flag, brand data and login data, so those must be filled
 * before the gated paths run. When a token exists, startSocket opens a Socket.IO connection whose
 * listeners push the balance to the toolbar, show server messages in dialogs and, on an auth
 * failure, clear the login and send the user to login. The balance also arrives through
 * LoginViewModel's goldResponse, which onCreate observes and which the refresh taps and
 * setToolBarGroupStatus trigger.
 */
package com.kotlin.sbapp.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.setupActionBarWithNavController
import coil.Coil
import coil.ImageLoader
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import com.afollestad.materialdialogs.MaterialDialog
import com.priletor.imf88.BaseActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson
import com.kotlin.sbapp.R
import com.kotlin.sbapp.activity.viewmodel.LoginViewModel
import com.kotlin.sbapp.base.BaseApp
import com.kotlin.sbapp.databinding.ActivityMainBinding
import com.kotlin.sbapp.repository.result.MessageSocketResult
import com.kotlin.sbapp.repository.result.SocketGoldResult
import io.socket.client.IO
import io.socket.client.Socket
import io.socket.emitter.Emitter
import java.text.DecimalFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.MultipartBody

/**
 * Implements View.OnClickListener so a single onClick handles every toolbar and drawer tap,
 * telling them apart by comparing the tapped view with the binding's views.
 */
class MainActivity : BaseActivity(), View.OnClickListener {

    /**
     * Set at the start of onCreate; every view access goes through it, so calling the public
     * toolbar setters before onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityMainBinding

    private lateinit var appBarConfiguration: AppBarConfiguration
    lateinit var drawerLayout: DrawerLayout

    private lateinit var navController: NavController
    private var mMenuId: Int = 0
    val gson = Gson()
    /**
     * Lazy, so the ViewModelProvider is first asked when observeViewModel runs at the end of
     * onCreate.
     */
    private val viewModel: LoginViewModel by lazy {
        ViewModelProvider(this).get(LoginViewModel::class.java)
    }

    /**
     * Assigned only by startSocket. onDestroy and stopSocket check isInitialized first, while
     * onAuthFailMessage uses it directly, since that listener can only fire on a socket that was
     * created.
     */
    private lateinit var mSocket: Socket

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must be set before the AppBarConfiguration and setNavDrawer below, which both use it.
        drawerLayout = this.findViewById(R.id.main_drawer_layout)
        navController = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        // Must come before setupActionBarWithNavController and setNavDrawer, which rely on
        // supportActionBar being present.
        setSupportActionBar(binding.mainToolbar)
        // On these six destinations the toolbar shows the drawer icon instead of an up arrow, and
        // navigateUp opens the drawer.
        appBarConfiguration = AppBarConfiguration.Builder(
            R.id.navigation_home, R.id.navigation_bonus, R.id.navigation_chat, R.id.navigation_live,
            R.id.navigation_deposite, R.id.navigation_my
        ).setOpenableLayout(drawerLayout).build() // 设置出现汉堡菜单的页面
        setupActionBarWithNavController(navController, appBarConfiguration) // 把导航控制器和标题栏绑定起来
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
        setupNavControl()
        setNavDrawer()
        binding.apply {
            loginTextView.setOnClickListener(this@MainActivity)
            navNewDiscount.setOnClickListener(this@MainActivity)
            registerTextView.setOnClickListener(this@MainActivity)
            navCooperation.setOnClickListener(this@MainActivity)
            navService.setOnClickListener(this@MainActivity)
            navNewDiscount.setOnClickListener(this@MainActivity)
            navService.setOnClickListener(this@MainActivity)
            navPartner.setOnClickListener(this@MainActivity)
            toolbarAmount.setOnClickListener(this@MainActivity)
            toolbarAdd.setOnClickListener(this@MainActivity)
            layoutVip.setOnClickListener(this@MainActivity)
        }

        // This loader has an SVG decoder and is used only for the brand logo below. The member
        // images in setToolBarGroupStatus go through Coil's default loader.
        val imageLoader = ImageLoader.Builder(this@MainActivity)
            .componentRegistry {
                add(SvgDecoder(this@MainActivity))
            }
            .build()
        // A missing brandData makes the !! throw. The catch leaves the logo empty and the socket
        // unstarted rather than failing onCreate.
        try {
            binding.navigationLogo.apply {
                val url = BaseApp.instance?.brandData!!.brandInfo.image
                this.context.let {
                    val request = ImageRequest.Builder(it)
                        .data(url)
                        .target(binding.navigationLogo)
                        .build()
                    imageLoader.enqueue(request)
                }
            }
            // A logged-in member's MainActivity (LoginActivity opens a fresh one) connects the socket.
            if (!BaseApp.mToken.isNullOrEmpty()) startSocket()
        } catch (e: Exception) {

        }
        // Runs outside the try, so the balance observer is attached even when the brand data is
        // missing.
        observeViewModel()
    }

    private val onConnect = Emitter.Listener { }

    fun formatString(data: Double): String {
        // Cuts to two decimals rounding toward negative infinity, never up. 1234.567 becomes
        // 1234.56, shown as "1,234.56", and -1.234 becomes -1.24. The pattern drops trailing
        // zeros, so 5.50 shows as "5.5" and 5.0 as "5". Grouping and decimal marks follow the
        // device locale. The cut works on the number's decimal digits, so 19.99 stays 19.99.
        val calculateString = java.math.BigDecimal(data.toString()).setScale(2, java.math.RoundingMode.FLOOR)
        val formatter = DecimalFormat("#,###.##")
        return formatter.format(calculateString)
    }

    /**
     * Runs on the socket's own thread: parsing the first payload and saving the amount happen
     * there, and only the text update moves to the main thread.
     */
    private val onPointMessage = Emitter.Listener { args ->
        val res= gson.fromJson(args[0].toString(), SocketGoldResult::class.java)
        BaseApp.saveAmount(res.gold)
        // Views may only be touched on the main thread. If the conversion or the view update
        // throws, the error is dropped and the old text stays.
        GlobalScope.launch(Dispatchers.Main) {
            try {
                binding.toolbarAmount.text = formatString(res.gold.toDouble())
            } catch (e: Throwable) {
            }
        }
    }

    /**
     * Clears the token and login flag in BaseApp and stops the socket. It then shows the server's
     * message on the main thread with a confirm button that opens login, and if building or
     * showing the dialog throws, it opens login directly.
     */
    private val onAuthFailMessage = Emitter.Listener { args ->
        BaseApp.mToken = ""
        BaseApp.instance!!.setIsLogin(false)
        mSocket.disconnect()
        mSocket.close()
        GlobalScope.launch(Dispatchers.Main) {
            try {
                MaterialDialog(this@MainActivity)
                    .message(text = args[0].toString())
                    .positiveButton(text = getString(R.string.text_forsure), click = { intentToLogin() })
                    .show {
                        this.show()
                    }
            } catch (e: Throwable) {
                intentToLogin()
            }
        }
    }

    /**
     * Shows the pushed title and content in a dialog whose confirm button only closes it. Failures
     * to show the dialog are dropped.
     */
    private val onLetterSendMessage = Emitter.Listener { args ->
        val res= gson.fromJson(args[0].toString(), MessageSocketResult::class.java)

        GlobalScope.launch(Dispatchers.Main) {
            try {
                MaterialDialog(this@MainActivity)
                    .title(text = res.title)
                    .message(text = res.content)
                    .positiveButton(text = getString(R.string.text_forsure), click = {

                    })
                    .show {
                        this.show()
                    }
            } catch (e: Throwable) {

            }
        }

    }


    /**
     * Back first closes an open start drawer. Only when the drawer is closed does the normal back
     * handling run.
     */
    override fun onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * The toolbar's home button goes through onBackPressed, so it closes an open drawer first. The
     * return value still comes from super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    private val bottomListener = object : BottomNavigationView.OnNavigationItemSelectedListener {
        override fun onNavigationItemSelected(item: MenuItem): Boolean {
            mMenuId = item.itemId
            // This listener replaces the default selection handling, so the checked state is
            // synced by hand, exactly one item being checked. A logged-out tap on bonus, deposit or
            // my opens login instead and leaves the checked item as it was.
            if (!BaseApp.mToken.isNullOrEmpty() || item.itemId == R.id.navigation_home || item.itemId == R.id.navigation_chat) {
                for (index in 0 until binding.navView.menu.size()) {
                    val menuItem = binding.navView.menu.getItem(index)
                    menuItem.isChecked = menuItem.itemId == item.itemId
                }
            }

            // Returning true lets the bar show the tapped item as selected. Logged-out taps on
            // bonus, deposit or my fall through to false. For example, a logged-out deposit tap
            // opens login, and the bar stays on its current item.
            when (item.itemId) {
                R.id.navigation_home -> {
                    navController.navigate(R.id.navigation_home)
                    return true
                }
                R.id.navigation_bonus -> {
                    if (BaseApp.mToken.isNullOrEmpty()) {
                        intentToLogin()
                    } else {
                        // getURL() must not be null here, or the !! throws.
                        val bundle = bundleOf("url" to BaseApp.instance?.getURL()!!.task, "title" to "")
                        navController.navigate(R.id.webViewFragment, bundle)
                        return true
                    }
                }
                R.id.navigation_chat -> {
                    if (BaseApp.mToken.isNullOrEmpty()) {
                        // Chat is open to guests. For members the token is appended to the chat
                        // URL with "&", which expects that URL to already hold a query string.
                        val bundle = bundleOf("url" to BaseApp.instance?.brandData!!.urlInfo.websocketChatUrl, "title" to "")
                        navController.navigate(R.id.webViewFragment, bundle)
                        return true
                    } else {
                        val bundle = bundleOf("url" to (BaseApp.instance?.brandData!!.urlInfo.websocketChatUrl + "&token=" + BaseApp.mToken), "title" to "")
                        navController.navigate(R.id.webViewFragment, bundle)
                        return true
                    }
                }
                R.id.navigation_deposite -> {
                    if (BaseApp.mToken.isNullOrEmpty()) {
                        intentToLogin()
                    } else {
                        val bundle = bundleOf("title" to "")
                        navController.navigate(R.id.navigation_deposite, bundle)
                        return true
                    }
                }
                R.id.navigation_my -> {
                    if (BaseApp.mToken.isNullOrEmpty()) {
                        intentToLogin()
                    } else {
                        navController.navigate(R.id.navigation_my)
                        return true
                    }
                }
            }
            return false
        }
    }

    fun setNavDrawer() {
        // The toggle ties the toolbar's drawer icon to the drawer, and it hides the soft keyboard
        // whenever the drawer finishes opening or closing.
        val toggle: ActionBarDrawerToggle = object : ActionBarDrawerToggle(
            this,
            drawerLayout,
            binding.mainToolbar,
            R.string.navigation_drawer_open,
            R.string.navigation_drawer_close
        ) {
            override fun onDrawerClosed(view: View) {
                super.onDrawerClosed(view)
                try {
                    val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // With no focused view, the window token passed here is null.
                    inputManager.hideSoftInputFromWindow(this@MainActivity.currentFocus?.windowToken, 0)
                } catch (e: Exception) {
                    e.stackTrace
                }

            }

            override fun onDrawerOpened(drawerView: View) {
                super.onDrawerOpened(drawerView)
                try {
                    val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // With no focused view, the !! throws, and the catch below drops the error.
                    inputManager.hideSoftInputFromWindow(this@MainActivity.currentFocus!!.windowToken, 0)
                } catch (e: Exception) {
                    e.stackTrace
                }
            }
        }
        drawerLayout.addDrawerListener(toggle)
        // Called after the listener is added so the icon matches the drawer's current open or
        // closed state.
        toggle.syncState()
        // Relies on setSupportActionBar having run earlier in onCreate.
        supportActionBar!!.setHomeButtonEnabled(true)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * Each balance reply is saved to BaseApp and shown in white, which replaces the green "---"
     * placeholder that the refresh taps set.
     */
    private fun observeViewModel() {
        viewModel.goldResponse.observe(this, Observer { res ->
            BaseApp.saveAmount(res.data)
            binding.toolbarAmount.apply {
                this.setTextColor(ContextCompat.getColor(this@MainActivity, R.color.white))
                this.text = formatString(res.data.toDouble())
            }
        })
    }

    private fun setupNavControl() {
        binding.navView.setOnNavigationItemSelectedListener(bottomListener)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onSupportNavigateUp(): Boolean {
        return NavigationUI.navigateUp(navController, appBarConfiguration)
    }

    fun setToolBarAmount(amount: Double){
        binding.toolbarAmount.text = formatString(amount)
    }

    /**
     * When the login flag is set, this needs loginData to be present: it loads the member image
     * into two views, shows the nickname in the toolbar and the drawer, and asks for a fresh
     * balance. The visibility argument is applied to the toolbar group in both branches.
     */
    fun setToolBarGroupStatus(visibility: Int) {
        if (BaseApp.instance!!.getIsLogin()) {
            binding.layoutVip.apply {
                val url = BaseApp.instance?.loginData!!.member_info.image
                this.context.let {
                    val imageLoader = Coil.imageLoader(it)

                    val request = ImageRequest.Builder(it)
                        .data(url)
                        .target(binding.layoutVip)
                        .build()
                    imageLoader.enqueue(request)
                }
            }
            binding.toolbarId.text = BaseApp.instance?.loginData!!.member_info.nickname
            // The balance request is a multipart form holding the brand code and the token, with a
            // missing token sent as an empty string. The reply comes back through goldResponse.
            val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("code", BaseApp.brandCode)
                .addFormDataPart("token", BaseApp.mToken ?: "")
            viewModel.getGold(builder.build())

            binding.navigationId.visibility = View.VISIBLE
            binding.navigationId.text = BaseApp.instance?.loginData!!.member_info.nickname

            binding.logIcon.apply {
                val url = BaseApp.instance?.loginData!!.member_info.image
                this.context.let {
                    val imageLoader = Coil.imageLoader(it)

                    val request = ImageRequest.Builder(it)
                        .data(url)
                        .target(binding.logIcon)
                        .build()
                    imageLoader.enqueue(request)
                }
            }
        } else {
            binding.navigationId.visibility = View.GONE
        }
        binding.toolbarGroup.visibility = visibility
    }

    fun setToolBarVip(vip: Int) {

    }

    fun setToolBarLoginGroupStatus(visibility: Int) {
        binding.toolbarLoginGroup.visibility = visibility
    }

    fun setToolBarUserAccount(account: String) {
        binding.toolbarId.text = account
    }

    fun setToolBarTitle(title: String) {
        binding.toolbarTitle.text = title
    }

    fun getToolBar(): Toolbar {
        return binding.mainToolbar
    }

    /**
     * The views are checked in order, and the first one matching the tapped view runs.
     */
    override fun onClick(view: View) {
        when (view) {
            binding.loginTextView -> {
                intentToLogin()
            }
            binding.registerTextView -> {
                startActivity(Intent(this@MainActivity, RegisterActivity::class.java))
            }
            // Both balance taps show a green "---" while the request runs; observeViewModel writes
            // the new amount in white when goldResponse delivers it.
            binding.toolbarAdd -> {
                binding.toolbarAmount.setTextColor(ContextCompat.getColor(this@MainActivity, R.color.green_00caa1))
                binding.toolbarAmount.text = "---"
                val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("code", BaseApp.brandCode)
                    .addFormDataPart("token", BaseApp.mToken ?: "")
                viewModel.getGold(builder.build())
            }
            binding.toolbarAmount -> {
                binding.toolbarAmount.setTextColor(ContextCompat.getColor(this@MainActivity, R.color.green_00caa1))
                binding.toolbarAmount.text = "---"
                val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("code", BaseApp.brandCode)
                    .addFormDataPart("token", BaseApp.mToken ?: "")
                viewModel.getGold(builder.build())
            }
            // Marks "my" as checked directly, without going through bottomListener or its login
            // check, then navigates by action to the VIP detail.
            binding.layoutVip -> {
                binding.navView.menu.findItem(R.id.navigation_my).isChecked = true
                navController.navigate(R.id.navigation_to_my_vipdetail)
            }
            binding.navNewDiscount -> {
                binding.apply {
                    // The drawer is closed before navigating, so the new page is not hidden behind
                    // it. The new-discount page is open to everyone.
                    drawerLayout.closeDrawers()
                    val bundle = bundleOf("url" to BaseApp.instance?.getURL()!!.event, "title" to "")
                    navController.navigate(R.id.webViewFragment, bundle)
                }
            }
            binding.navCooperation -> {
                binding.apply {
                    drawerLayout.closeDrawers()
                    // These three drawer entries check BaseApp's login flag rather than the token
                    // used by the bottom bar.
                    if(BaseApp.instance!!.getIsLogin()){
                        val bundle = bundleOf("url" to BaseApp.instance?.getURL()!!.cooperation, "title" to "")
                        navController.navigate(R.id.webViewFragment, bundle)
                    } else {
                        intentToLogin()
                    }
                }
            }
            binding.navPartner -> {
                binding.apply {
                    drawerLayout.closeDrawers()
                    if(BaseApp.instance!!.getIsLogin()){
                        val bundle = bundleOf("url" to BaseApp.instance?.getURL()!!.partner, "title" to "")
                        navController.navigate(R.id.webViewFragment, bundle)
                    } else {
                        intentToLogin()
                    }
                }
            }
            binding.navService -> {
                binding.apply {
                    drawerLayout.closeDrawers()
                    if(BaseApp.instance!!.getIsLogin()){
                        val bundle = bundleOf("url" to BaseApp.instance?.brandData!!.urlInfo.csUrl, "title" to "")
                        navController.navigate(R.id.webViewFragment, bundle)
                    } else {
                        intentToLogin()
                    }
                }
            }
        }
    }

    /**
     * Each request code has its own result action, and each one acts only on RESULT_OK. Code 1
     * opens the data overview with type 0, code 2 starts the socket, and code 3 sends a leave
     * request for a game.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                val bundle = bundleOf("type" to 0)
                navController.navigate(R.id.navigation_to_my_dataoverview, bundle)
            }
        } else if (requestCode == 2) {
            if (resultCode == Activity.RESULT_OK) {
                startSocket()
            }
        } else if (requestCode == 3) {
            if (resultCode == Activity.RESULT_OK) {
                // data!! requires a result intent to be present. A missing gameID extra is sent as
                // the text "null", because toString is called on the null value.
                val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("code", BaseApp.brandCode)
                    .addFormDataPart("token", BaseApp.mToken ?: "")
                    .addFormDataPart("game_id", data!!.getStringExtra("gameID").toString())
                    .addFormDataPart("language", BaseApp.language)
                viewModel.leave(builder.build())
            }
        }
    }

    /**
     * Checks the item and navigates directly, bypassing bottomListener, so no login check runs for
     * the given id.
     */
    fun selectBottomItem(id: Int){
        binding.navView.menu.findItem(id).isChecked = true
        navController.navigate(id)
    }

    fun startSocket() {
        val socketUrl = BaseApp.instance?.brandData!!.urlInfo.websocketUrl
        val url = "https" + socketUrl.replace("wss", "") + "?language=" + BaseApp.language + "&token=" + BaseApp.mToken
        try {
            // If IO.socket throws on this URL, the method logs the error and returns, leaving
            // mSocket as it was and registering no listeners.
            mSocket = IO.socket(url)
        } catch (e: Exception) {
            e.printStackTrace()
            Log.d("fail", "Failed to connect: " + e.message)
            return
        }
        // The listeners are registered right after connect on the same socket, and each event name
        // maps to one of the Emitter listeners above.
        mSocket.connect()
        mSocket.on(Socket.EVENT_CONNECT, onConnect)

        mSocket.on("point", onPointMessage)
        mSocket.on("authFail", onAuthFailMessage)
        mSocket.on("letterSend", onLetterSendMessage)
    }

    /** The socket this activity started ends with it, its listeners (which hold this activity) removed. */
    override fun onDestroy() {
        if (::mSocket.isInitialized) {
            // off() with no arguments removes every listener, so no handler can run against this
            // activity after it is destroyed.
            mSocket.off()
            mSocket.close()
        }
        super.onDestroy()
    }

    /**
     * Returns the bottom bar and the navigation to home, then disconnects and closes the socket if
     * one was ever created. Unlike onDestroy, it leaves the listeners registered.
     */
    fun stopSocket() {
        binding.navView.menu.findItem(R.id.navigation_home).isChecked = true
        navController.navigate(R.id.navigation_home)
        if(::mSocket.isInitialized){
            mSocket.disconnect()
            mSocket.close()
        }
    }
}
