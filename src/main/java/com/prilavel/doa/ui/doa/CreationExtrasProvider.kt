/*
 * Supplies view-model creation extras from a fixed activity as a no-argument function. Every
 * selector value, including any outside 0 to 4, yields the activity's
 * defaultViewModelCreationExtras, read afresh on each invoke.
 */
package com.prilavel.doa.ui.doa

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val activity: ComponentActivity,
    private val selector: Int,
) : Function0<CreationExtras> {

    private fun provideExtras(): CreationExtras =
        when (selector) {
            0 -> activity.defaultViewModelCreationExtras
            1 -> activity.defaultViewModelCreationExtras
            2 -> activity.defaultViewModelCreationExtras
            3 -> activity.defaultViewModelCreationExtras
            4 -> activity.defaultViewModelCreationExtras
            else -> activity.defaultViewModelCreationExtras
        }

    override fun invoke(): CreationExtras = provideExtras()
}
