/*
 * Holds the record screen's text as read-only LiveData, seeded with a fixed string when the model
 * is built.
 */
package com.kotlin.sbapp.ui.record

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class RecordViewModel : ViewModel() {
    private val _text = MutableLiveData<String>().apply {
        value = "This is record Fragment"
    }
    val text: LiveData<String> = _text
}
