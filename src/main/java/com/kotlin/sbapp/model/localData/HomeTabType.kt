/*
 * Enumerates seven game categories, each with a string id, a drawable icon and a display name; the
 * @SerializedName values, equal to each id, let Gson map the JSON strings "0" to "6" onto these
 * constants.
 */
package com.kotlin.sbapp.model.localData

import com.google.gson.annotations.SerializedName
import com.kotlin.sbapp.R

enum class HomeTabType(val id: String,val icon: Int,val gameName: String)  {

    @SerializedName( "0")
    SPORT("0", R.drawable.ic_home_sport,"体育赛事"),
    @SerializedName( "1")
    ESPORT("1",R.drawable.ic_home_esport,"电子竞技"),
    @SerializedName( "2")
    REALMAN("2",R.drawable.ic_home_realman,"真人娱乐"),
    @SerializedName( "3")
    EGAME("3",R.drawable.ic_home_ec_game,"电子游戏"),
    @SerializedName( "4")
    LOTTERY("4",R.drawable.ic_home_lottery,"彩票投注"),
    @SerializedName( "5")
    CARDGAME("5",R.drawable.ic_home_card_game,"棋牌游戏"),
    @SerializedName( "6")
    FISH("6",R.drawable.ic_home_fish,"捕鱼游戏")
    ;
}
