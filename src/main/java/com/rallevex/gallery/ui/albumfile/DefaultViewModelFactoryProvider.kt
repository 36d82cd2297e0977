/*
 * Returns the activity's default ViewModelProvider factory on each call, reading the property when
 * invoked rather than when constructed.
 */
package com.rallevex.gallery.ui.albumfile

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
