/*
 * Inflates a layout with one text view and keeps that view's text in step with LiveViewModel's
 * text for as long as the fragment's view exists.
 */
package com.kotlin.sbapp.ui.live

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.kotlin.sbapp.R
import com.kotlin.sbapp.base.BaseFragment

class LiveFragment : BaseFragment() {

    private lateinit var liveViewModel: LiveViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Scoping the ViewModel to this fragment keeps the same instance across configuration
        // changes.
        liveViewModel = ViewModelProvider(this).get(LiveViewModel::class.java)
        val root = inflater.inflate(R.layout.fragment_live, container, false)
        val textView: TextView = root.findViewById(R.id.text_live)
        // Observing with viewLifecycleOwner stops updates to textView once this view is destroyed.
        liveViewModel.text.observe(viewLifecycleOwner, {
            textView.text = it
        })
        return root
    }
}
