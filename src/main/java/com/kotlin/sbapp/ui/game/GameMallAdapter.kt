/*
 * Shows a game list as RecyclerView rows, each with an image and a name, and reports taps back to
 * the caller. The adapter keeps the list and click listener it was built with. It binds each row's
 * image (loaded with Coil), name and click handler from the item at that position. A tapped row
 * hands the item's id to the listener. A view type is also worked out from the list size and the
 * row's position.
 */
package com.kotlin.sbapp.ui.game

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.kotlin.sbapp.R
import com.kotlin.sbapp.repository.result.GameListResult
import com.kotlin.sbapp.utils.OnItemClickListener

const val TYPE_HEADER = 0
const val TYPE_SMALL_HEADER = 1
const val TYPE_ITEM = 2
class GameMallAdapter(private var gameData : List<GameListResult.Data> , private val onItemClickListener: OnItemClickListener, private val context: Context,private val url : String?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // 使用LayoutInflater将item布局转换为View对象
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.item_game_mall_list, parent, false)
        return ViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        // 返回整个列表的数量
        return gameData.count()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is ViewHolder){
            // Each bind sets a fresh click listener, so a recycled row always reports the id of
            // the item it now shows, not the one it showed before.
            val data = gameData[position]
            holder.apply {
                gameImage.load(data.image)
                gameName.text = data.name
                itemLayout.setOnClickListener {
                    onItemClickListener.onItemClick(data.id)
                }
            }
        }
    }

    /**
     * The type depends mostly on how many items there are. One item gives TYPE_HEADER. Two items
     * give TYPE_SMALL_HEADER for both rows. Any even count of three or more gives TYPE_ITEM for
     * every row. An odd count gives TYPE_SMALL_HEADER only at position 0. For example, with 5
     * items, row 0 is TYPE_SMALL_HEADER and rows 1 to 4 are TYPE_ITEM.
     */
    override fun getItemViewType(position: Int): Int {
        if(gameData.count() == 1){
            return TYPE_HEADER
        }else if(gameData.count() == 2){
            return TYPE_SMALL_HEADER
        }else if(gameData.count() % 2 == 0){
            return TYPE_ITEM
        }else if(position == 0){
            return TYPE_SMALL_HEADER
        }else{
            return TYPE_ITEM
        }
    }

    class ViewHolder(view : View) : RecyclerView.ViewHolder(view){
        // 宣告並初始化item布局中的元件
        val gameName : TextView = view.findViewById(R.id.tvGameName)
        val gameImage: ImageView = view.findViewById(R.id.ivGameImg)
        var itemLayout: ConstraintLayout = view.findViewById(R.id.layoutGameMallList)
    }


}
