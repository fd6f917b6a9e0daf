/*
 * Plain holder for one message's ids, text, status, target and int timestamps.
 */
package com.kotlin.sbapp.repository.result

data class MessageSocketResult (val brand_id:Int,val content:String, val created_at:Int, val id:Int,
                                val status:Int, val target:String, val title:String, val updated_at:Int)
