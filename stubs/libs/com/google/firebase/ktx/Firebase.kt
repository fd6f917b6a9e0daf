// Stand-in for Firebase's com.google.firebase.ktx.Firebase (the -ktx artifacts are not served here and
// Firebase is a hosted service): the receiver of the Firebase.analytics extension.
package com.google.firebase.ktx

object Firebase
