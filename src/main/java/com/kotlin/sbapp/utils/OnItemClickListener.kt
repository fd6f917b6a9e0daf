/*
 * Click and script callbacks with empty default bodies, so implementers override only the
 * overloads they use.
 */
package com.kotlin.sbapp.utils

interface OnItemClickListener {

    fun onItemClick( item: String, name: String, position: Int ) {}

    fun onItemClick() {}

    fun onItemClick(id: Int) {}

    fun onJSCall(h: Int, w: Int) {

    }

    fun onJSCall(msg: String) {

    }


}
