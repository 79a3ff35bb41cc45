/*
 * Supplies a fresh LinearInterpolator per call; instance serves as a lazy initializer.
 */
package com.prilavel.playsound

import android.view.animation.LinearInterpolator

class LinearInterpolatorSupplier : () -> LinearInterpolator {
    override fun invoke() = LinearInterpolator()
    companion object {
        val instance = LinearInterpolatorSupplier()
    }
}
