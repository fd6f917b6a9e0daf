/*
 * Shows one game provider's games in a six-column grid and launches the game the user taps. The
 * provider's title and code come from the fragment arguments. After the view is created, the grid
 * is set up, a form request for the provider's games is sent through GameMallViewModel, and its
 * LiveData results are observed. A list response installs a GameMallAdapter whose taps come back
 * to onItemClick. If the user is logged in, a tap requests a launch and shows a loading state. A
 * launch response or an error response ends that state, and a launch opens the game URL in
 * GameWebViewActivity.
 */
package com.kotlin.sbapp.ui.game

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.priletor.imf88.BaseActivity
import com.kotlin.sbapp.R
import com.kotlin.sbapp.activity.GameWebViewActivity
import com.kotlin.sbapp.activity.MainActivity
import com.kotlin.sbapp.base.BaseApp
import com.kotlin.sbapp.base.BaseFragment
import com.kotlin.sbapp.customview.dialog.TradeFailDialog
import com.kotlin.sbapp.databinding.FragmentGameMallBinding
import com.kotlin.sbapp.utils.OnItemClickListener
import okhttp3.MultipartBody

//遊戲商城
class GameMallFragment : BaseFragment() , OnItemClickListener {

    private lateinit var viewBinding: FragmentGameMallBinding
    private val viewModel : GameMallViewModel by viewModels()
    private lateinit var adapter : GameMallAdapter

    /**
     * Filled from the "gameBrandTitle" argument and shown as the screen title.
     */
    var gameTitle : String = ""
    /**
     * Filled from the "gameBrandCode" argument and sent as provider_id when the list is requested.
     */
    var gameCode : String = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Both keys must hold Strings. If either is missing, the cast to non-null String throws.
        arguments?.let {
            gameTitle = it.get("gameBrandTitle") as String
            gameCode = it.get("gameBrandCode") as String
        }

        //設置ToolBar標題
        setToolBar(getString(R.string.toolbar_title_game_mall))

        //viewBinding
        viewBinding = FragmentGameMallBinding.inflate(inflater, container, false)

        return viewBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The layout manager is set before the request is made. The observers are added right
        // after; LiveData still passes on any value already posted once the observer is active.
        initView()
        initData()
        observeViewModel()
    }

    fun initView(){
        viewBinding.title1.text = gameTitle
        //init recyclerview
        val gridlayoutManager = GridLayoutManager(requireContext(), 6)
        // The grid has 6 spans. Positions 0 to 3 take 3 spans each, so they fill two rows of two.
        // Every later item takes 2 spans, giving three per row. With 10 items, that makes rows of
        // 2, 2, 3 and 3.
        gridlayoutManager.spanSizeLookup =
            object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return when (position) {
                        0, 1, 2, 3 -> 3 // 前四個項目都占据3个Span
                        else -> 2 // 其餘項目占据2个Span
                    }
                }
            }
        //設置 layoutManager
        viewBinding.gameMallRecyclerview.apply {
            layoutManager = gridlayoutManager
        }
    }

    fun initData(){
        // Asks for the games of the provider in gameCode, with an empty type field.
        val body = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("code", BaseApp.brandCode)
            .addFormDataPart("type", "")
            .addFormDataPart("provider_id", gameCode)
            .addFormDataPart("language", BaseApp.language)
            .build()

        viewModel.getGameList(body)
    }

    private fun observeViewModel(){
        viewModel.errorResponse.observe(viewLifecycleOwner, Observer {
            stopLoading()
            // The second entry of the error value is the text shown in the dialog.
            TradeFailDialog(requireContext(), it[1]).show()
        })

        viewModel.gameResponse.observe(viewLifecycleOwner, Observer { response ->
            response.apply {
                // A response with null data leaves any adapter already in place unchanged. Each
                // non-null response builds a new adapter with this fragment as the click listener.
                if(response.data != null){

                    adapter = GameMallAdapter(response.data,this@GameMallFragment,requireContext(),"url")
                    viewBinding.gameMallRecyclerview.adapter = adapter
                }
            }
        })

        viewModel.gameLaunchResponse.observe(viewLifecycleOwner, Observer {response ->
            (activity as MainActivity).apply {
                stopLoading()
                // The launch only goes ahead when this returns content that has a non-null data
                // part.
                val result = response.getContentIfNotHandled()
                if(result != null && result.data != null){
                    Log.e("Tester","111111")

                    val intent = Intent(context, GameWebViewActivity::class.java).apply {
                        putExtra("url", result.data.url)
                        putExtra("game_id", result.data.game_id.toString())
                    }
                    // This is started from MainActivity with request code 3, so MainActivity
                    // receives the result.
                    startActivityForResult(intent,3)

                }
            }

        })



    }

    override fun onItemClick(id: Int) {
        // startLoading here is ended by stopLoading in either the launch observer or the error
        // observer. When there is no token, an empty string is sent in its place.
        if(BaseApp.getInstance()!!.getIsLogin()){
            startLoading()
            val body = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("code",BaseApp.brandCode)
                .addFormDataPart("token",BaseApp.mToken?:"")
                .addFormDataPart("game_id", id.toString())
                .addFormDataPart("language", BaseApp.language)
                .build()

            viewModel.getGameLaunch(body)

        }else{

            (activity as BaseActivity).intentToLogin()
        }
    }

}
