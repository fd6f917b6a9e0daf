package com.kotlin.sbapp

// Rename parameter arguments, choose names that match
// the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
private const val ARG_PARAM1 = "param1"
/**
 * These are bundle keys for the fragment's two initialization arguments.
 */
private const val ARG_PARAM2 = "param2"
