// Stand-in for Firebase's FirebaseAnalytics (Firebase is a hosted service, its play-services
// dependencies are not served here): a plain instance that lets the app obtain it; it sends nothing.
package com.google.firebase.analytics

class FirebaseAnalytics internal constructor()
