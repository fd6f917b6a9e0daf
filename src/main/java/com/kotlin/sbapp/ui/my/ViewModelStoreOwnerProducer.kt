/*
 * Turns a producer of a ViewModelStoreOwner into a producer of its ViewModelStore, calling the
 * owner producer again on each invoke.
 */
package com.kotlin.sbapp.ui.my

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerProducer()
            .viewModelStore
    }
}
