/*
 * Holds one fixed placeholder string in a private MutableLiveData and exposes it read-only as
 * text.
 */
package com.kotlin.sbapp.ui.live

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class LiveViewModel : ViewModel() {

    private val _text = MutableLiveData<String>().apply {
        value = "This is live Fragment"
    }
    val text: LiveData<String> = _text
}
