/*
 * Shows one menu category's providers as a single column of images, loaded with Coil from baseUrl
 * joined to each provider's image path. A tap needs a logged-in user. A single-game provider is
 * launched through GameMallViewModel, and this fragment observes the result or error to stop the
 * loading and open GameWebViewActivity or a failure dialog. Other providers navigate to
 * gameMallFragment. Both arguments are written by newInstance and read in onCreate, before
 * initView builds the adapter.
 */
package com.kotlin.sbapp.ui.home

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.priletor.imf88.BaseActivity
import com.kotlin.sbapp.R
import com.kotlin.sbapp.activity.GameWebViewActivity
import com.kotlin.sbapp.activity.MainActivity
import com.kotlin.sbapp.base.BaseApp
import com.kotlin.sbapp.base.BaseFragment
import com.kotlin.sbapp.customview.dialog.TradeFailDialog
import com.kotlin.sbapp.databinding.FragmentGameDetailBinding
import com.kotlin.sbapp.repository.result.MenuInfoResult
import com.kotlin.sbapp.ui.game.GameMallViewModel
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import okhttp3.MultipartBody
import okhttp3.RequestBody

internal const val ARG_PARAM1 = "param1"
internal const val ARG_PARAM2 = "param2"

class GameDetailFragment : BaseFragment() {
    /**
     * Set in onCreate and used by initView's adapter, whose rows are its providers list.
     */
    private lateinit var category: MenuInfoResult.Data

    // Base URL prepended to the provider image paths
    private var baseUrl: String? = null

    private lateinit var viewBinding: FragmentGameDetailBinding
    /**
     * Scoped to this fragment through viewModels(), so the LiveData observed here belongs to this
     * fragment's own view model instance.
     */
    private val viewModel: GameMallViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // baseUrl stays null when there are no arguments or no ARG_PARAM2 string. category has no
        // such fallback: if it is missing, the !! below throws a NullPointerException.
        arguments?.let {
            baseUrl = it.getString(ARG_PARAM2)
        }
        // Counterpart of putParcelable in newInstance; both sides use the ARG_PARAM1 key.
        category = arguments?.getParcelable<MenuInfoResult.Data>(ARG_PARAM1)!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentGameDetailBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        observeViewModel()
    }

    fun initData() {
    }

    fun initView() {
        with(viewBinding) {
            gameDetailRecyclerView.layoutManager = LinearLayoutManager(
                requireContext(),
                RecyclerView.VERTICAL,
                false
            )
            // This replaces the LinearLayoutManager set just above. With a span count of 1 it lays
            // the providers out in one vertical column.
            gameDetailRecyclerView.layoutManager = GridLayoutManager(
                gameDetailRecyclerView.context,
                1
            )
            gameDetailRecyclerView.adapter =
                object : CommonAdapter<MenuInfoResult.Data.Provider>(
                    context,
                    R.layout.item_game_list,
                    category.providers
                ) {
                    override fun convert(
                        holder: ViewHolder,
                        t: MenuInfoResult.Data.Provider,
                        position: Int
                    ) {
                        val imageView: ImageView = holder.getView(R.id.ivGameImg)
                        val imageLoader = Coil.imageLoader(imageView.context)
                        // The URL is plain string concatenation with no separator added, so either
                        // baseUrl must end with a slash or image_app must begin with one.
                        val request = ImageRequest.Builder(imageView.context)
                            .data(baseUrl + t.image_app)
                            .target(imageView)
                            .build()
                        imageLoader.enqueue(request)
                        // The listener sits on the whole card and captures this row's provider, so
                        // a tap acts on that row's data.
                        holder.getView<CardView>(R.id.game_list_layout).setOnClickListener {
                            handelClickEvent(it, t)
                        }
                    }
                }
        }
    }

    private fun observeViewModel() {
        // A failed launch stops the loading started on the tap and shows why.
        viewModel.errorResponse.observe(viewLifecycleOwner) {
            (activity as MainActivity).stopLoading()
            // it[1] is the message, the second element of the list posted by the view model's
            // error branches.
            TradeFailDialog(requireContext(), it[1]).show()
        }
        viewModel.gameLaunchResponse.observe(viewLifecycleOwner) {
            (activity as MainActivity).stopLoading()
            // If this yields null, or data is null, no game opens, even though the loading has
            // already been stopped.
            it.getContentIfNotHandled()?.let { t ->
                if (t.data != null) {
                    Log.e("Martin", "222222")
                    // The game_id is passed as a String. The activity is started through
                    // MainActivity with request code 3, so its result goes to MainActivity, not to
                    // this fragment.
                    val intent = Intent(context, GameWebViewActivity::class.java)
                    intent.putExtra("url", t.data.url)
                    intent.putExtra("game_id", t.data.game_id.toString())
                    (activity as MainActivity).startActivityForResult(intent, 3)
                }
            }
        }
    }


    override fun onPause() {
        super.onPause()
    }

    fun handelClickEvent(view: View, t: MenuInfoResult.Data.Provider) {
        when (view.id) {
            else -> {
                // Login is checked on every tap. A logged-out user is sent to login and nothing is
                // requested.
                var isLogin = BaseApp.getInstance()!!.getIsLogin()
                if (isLogin) {
                    if (t.singleGame == true) {
                        // The loading is stopped by whichever observer in observeViewModel fires,
                        // the launch result or the error.
                        startLoading()
                        val builder =
                            MultipartBody.Builder().setType(MultipartBody.FORM)
                        builder.addFormDataPart("code", BaseApp.brandCode)
                        // A missing token is sent as an empty string, so the field is always
                        // present.
                        builder.addFormDataPart("token", BaseApp.mToken ?: "")
                        // Only the first id is launched, so a singleGame provider needs at least
                        // one gameIds entry or this throws.
                        builder.addFormDataPart("game_id", t.gameIds[0].toString())
                        val body: RequestBody = builder.build()
                        viewModel.getGameLaunch(body)
                    } else {
                        // Multi-game providers pass their name as the title and their id, as text,
                        // as the brand code.
                        val data = bundleOf(
                            "gameBrandTitle" to t.name,
                            "gameBrandCode" to t.id.toString()
                        )
                        NavHostFragment.findNavController(this)
                            .navigate(R.id.gameMallFragment, data)
                    }
                } else {
                    (activity as BaseActivity).intentToLogin()
                }

            }
        }
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param category The menu entry whose providers are listed.
         * @param baseUrl Base URL prepended to the provider image paths.
         * @return A new instance of fragment GameDetailFragment.
         */
        @JvmStatic
        fun newInstance(category: MenuInfoResult.Data, baseUrl: String) =
            GameDetailFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_PARAM1, category)
                    putString(ARG_PARAM2, baseUrl)
                }
            }
    }
}
