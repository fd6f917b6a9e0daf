/*
 * Shows the record screen: the view model's text LiveData is observed and copied into a single
 * TextView.
 */
package com.kotlin.sbapp.ui.record

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import com.kotlin.sbapp.R
import com.kotlin.sbapp.base.BaseFragment

class RecordFragment : BaseFragment() {
    private lateinit var recordViewModel: RecordViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // ViewModelProvider(this) scopes the model to this fragment, so it outlives view
        // re-creation and keeps its text.
        recordViewModel =
            ViewModelProvider(this).get(RecordViewModel::class.java)
        val view = inflater.inflate(R.layout.fragment_record, container, false)
        val textView: TextView = view.findViewById(R.id.text_record)
        // Using viewLifecycleOwner stops updates once the view is destroyed, so the captured
        // textView is not written afterwards.
        recordViewModel.text.observe(viewLifecycleOwner) {
            textView.text = it
        }
        return view
    }
}
