/*
 * Supplies CreationExtras for view model creation, using the given lambda when one is provided and
 * otherwise falling back to the activity's default extras.
 */
package com.rallevex.gallery.ui.albumfile

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val extras: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras =
        extras?.invoke() ?: activity.defaultViewModelCreationExtras
}
