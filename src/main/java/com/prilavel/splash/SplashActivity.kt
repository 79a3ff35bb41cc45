/*
 * Shows the splash screen by binding the splash layout and observing two LiveData values from the
 * view model. Each value goes to a handler object that receives this activity and is created with
 * its own kind number. The activity offers showAnimation and showGiftTypeSplash for the default
 * and gift splash, and endSplash for the exit. The binding is assigned in getViewBinding, so the
 * gift methods depend on that having run first.
 */
package com.prilavel.splash

import android.view.View
import androidx.activity.viewModels
import androidx.viewbinding.ViewBinding
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.prilavel.babonnaeim.R
import com.prilavel.babonnaeim.databinding.SplashBinding
import com.prilavel.payment.consumeproduct.data.model.ActiveSubscription
import com.prilavel.playsound.VolumeHelper
import dagger.hilt.android.AndroidEntryPoint
import com.bumptech.glide.load.engine.DiskCacheStrategy
import app.splash.SplashAnimatorListener
import app.splash.SplashSubscriptionHandler

@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity<SplashActivityViewModel>() {
    private val _viewModel: SplashActivityViewModel by viewModels()
    override fun getViewModel(): SplashActivityViewModel = _viewModel
    override fun getStyleId(): Int = 0
    lateinit var binding : SplashBinding
    override fun getLayoutId(): Int = R.layout.splash
    override fun getLayoutName(): String = "splash"

    override fun getViewBinding() : ViewBinding {
        binding = SplashBinding.inflate(layoutInflater)
        return binding
    }
    override fun setupView() {
        setShouldCheckAuth(false)
        initObserves()
    }

    private fun initObserves() {
        // A null config shows the default animation, a gift subscription the gift splash.
        _viewModel.splashUiConfig.observe(this) {
            SplashSubscriptionHandler(this, 0).invoke(it)
        }
        // The same handler type is created with kind 1 for the next-step signal, and a new handler
        // is made for every emitted value.
        _viewModel.canGoNextStep.observe(this) {
            SplashSubscriptionHandler(this, 1).invoke(it)
        }
    }

    /**
     * Restores the volume before the view model is told the splash is over.
     */
    fun endSplash() {
        VolumeHelper.restoreVolume(this)
        _viewModel.endSplash()
    }
    private fun loadImage(url: String?) {
        // A null or empty URL leaves the gift image unchanged, and otherwise Glide caches both the
        // source and the decoded image on disk.
        if (!url.isNullOrEmpty()) {
            Glide.with(this)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(binding.ivGift)
        }
    }


    private fun setPurposeText(purpose: String?) {
        // A null or empty purpose keeps whatever title text the layout already has.
        if (!purpose.isNullOrEmpty()) {
            binding.tvGiftPurposeTitle.text = purpose
        }
    }

    fun showAnimation(lavBobAnimation: LottieAnimationView) {
        // The listener is added right after playback starts and receives this activity.
        lavBobAnimation.playAnimation()
        lavBobAnimation.addAnimatorListener(SplashAnimatorListener(this))
    }

    fun showGiftTypeSplash(activeApi: ActiveSubscription) {
        // Shows the gift group and hides the animation, then fills the image and purpose, each
        // skipped when its field is null or empty.
        binding.gpGift.visibility = View.VISIBLE
        binding.lavBobAnimation.visibility = View.GONE
        loadImage(activeApi.giftImage)
        setPurposeText(activeApi.giftPurpose)
    }


}
