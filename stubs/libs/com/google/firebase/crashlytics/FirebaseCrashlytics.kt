// Stand-in for Firebase's FirebaseCrashlytics (Firebase is a hosted service, its play-services
// dependencies are not served here): one instance that keeps the collection setting; it reports nothing.
package com.google.firebase.crashlytics

class FirebaseCrashlytics private constructor() {
    private var collectionEnabled = false

    fun setCrashlyticsCollectionEnabled(enabled: Boolean) {
        collectionEnabled = enabled
    }

    companion object {
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}
