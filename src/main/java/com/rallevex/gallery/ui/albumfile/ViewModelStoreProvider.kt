/*
 * Returns the activity's ViewModelStore on each call, for use by lazy view model lookup.
 */
package com.rallevex.gallery.ui.albumfile

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
