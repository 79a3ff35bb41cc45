/*
 * Splash screen that picks between a default Lottie animation and a "gift" layout, based on the
 * SplashUiConfig published by its view model. setupView disables the auth check and subscribes to
 * that LiveData. A null value plays the default animation. A non-null value shows the gift group
 * with image and purpose text and plays the small logo animation. When the chosen animation ends,
 * endSplash adjusts the volume, lets the view model finish its bookkeeping, opens HomeActivity and
 * closes this activity.
 */
package com.prilavel.activity.babonnaeim.luncher;

import android.animation.Animator;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.prilavel.babonnaeim.databinding.SplashBinding;
import com.prilavel.home.ui.activity.HomeActivity;
import com.prilavel.playsound.PlaySound;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import splash.SplashUiConfig;

public final class SplashActivity extends Hilt_SplashActivity<SplashActivityViewModel> {
    /**
     * Assigned only in getViewBinding. Every method that touches views relies on that having run
     * before the observer fires.
     */
    private SplashBinding binding;

    /**
     * The view model is created on the first getValue(), using this activity's ViewModelStore, the
     * Hilt-wrapped default factory and the default creation extras, each fetched through a
     * provider.
     */
    private final Lazy viewModelDelegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(SplashActivityViewModel.class), new ViewModelStoreProvider(this), new DefaultFactoryProvider(this), new CreationExtrasProvider(this));

    private final void endSplash() {
        PlaySound.setVolume(this);
        // The view model's endSplash runs before HomeActivity starts, so the update check,
        // first-run flag and run counter are handled first.
        requireViewModel().endSplash();
        startActivity(new Intent(this, HomeActivity.class));
        // Closing the splash keeps it off the back stack, so back from the home screen does not
        // return here.
        finish();
    }

    private final void loadImage(String imageUrl) {
        // A null or empty URL leaves the image view as the layout defines it, and no Glide request
        // is made.
        if (imageUrl == null || imageUrl.length() == 0) {
            return;
        }
        ((RequestBuilder<Drawable>) Glide.with(this).load(imageUrl).diskCacheStrategy(DiskCacheStrategy.ALL)).into(binding.ivGift);
    }

    private final void setPurposeText(String purpose) {
        if (purpose == null || purpose.length() == 0) {
            return;
        }
        binding.tvGiftPurposeTitle.setText(purpose);
    }

    private final void showAnimation(LottieAnimationView lavAnimation) {
        // The listener is attached after playback starts. Only onAnimationEnd does work: it moves
        // on to the home screen. The other callbacks just check their argument is not null.
        lavAnimation.playAnimation();
        lavAnimation.addAnimatorListener(new Animator.AnimatorListener() {
            @Override // android.animation.Animator.AnimatorListener
            public void onAnimationCancel(Animator animator) {
                Intrinsics.checkNotNullParameter(animator, "p0");
            }

            @Override // android.animation.Animator.AnimatorListener
            public void onAnimationEnd(Animator animator) {
                Intrinsics.checkNotNullParameter(animator, "p0");
                SplashActivity.this.endSplash();
            }

            @Override // android.animation.Animator.AnimatorListener
            public void onAnimationRepeat(Animator animator) {
                Intrinsics.checkNotNullParameter(animator, "p0");
            }

            @Override // android.animation.Animator.AnimatorListener
            public void onAnimationStart(Animator animator) {
                Intrinsics.checkNotNullParameter(animator, "p0");
            }
        });
    }

    private final void showGiftTypeSplash(SplashUiConfig splashUi) {
        View gpGift = binding.gpGift;
        Intrinsics.checkNotNullExpressionValue(gpGift, "binding.gpGift");
        // 0 is View.VISIBLE and 8 is View.GONE, so the gift group is shown and the default
        // animation removed.
        gpGift.setVisibility(0);
        View lavBobAnimation = binding.lavBobAnimation;
        Intrinsics.checkNotNullExpressionValue(lavBobAnimation, "binding.lavBobAnimation");
        lavBobAnimation.setVisibility(8);
        // Both helpers skip null or empty values, so a config with no purpose text keeps the
        // layout's default title.
        loadImage(splashUi.imageUrl());
        setPurposeText(splashUi.purposeText());
    }

    @Override
    public void setupView() {
        // The splash must not trigger the base class's authentication check, because it runs
        // before the user reaches the home screen.
        setShouldCheckAuth(false);
        initObserves();
    }

    @Override
    public SplashActivityViewModel getViewModel() {
        return requireViewModel();
    }

    private final SplashActivityViewModel requireViewModel() {
        return (SplashActivityViewModel) viewModelDelegate.getValue();
    }

    private final void initObserves() {
        // Shows the gift splash when a config is present, otherwise the default animation
        final class SplashUiConfigCallback extends Lambda implements Function1 {
            SplashUiConfigCallback() {
                super(1);
            }

            @Override
            public final Object invoke(Object value) {
                SplashUiConfig splashUi = (SplashUiConfig) value;
                Group gpGift = binding.gpGift;
                Intrinsics.checkNotNullExpressionValue(gpGift, "binding.gpGift");
                // Visibility follows presence of the config. For example, a non-null config gives
                // gift group 0 (visible) and default animation 8 (gone), and null gives the
                // reverse.
                gpGift.setVisibility(splashUi != null ? 0 : 8);
                View lavBobAnimation = binding.lavBobAnimation;
                Intrinsics.checkNotNullExpressionValue(lavBobAnimation, "binding.lavBobAnimation");
                lavBobAnimation.setVisibility(splashUi != null ? 8 : 0);
                // Exactly one animation is played in either branch, and its end is the only thing
                // that calls endSplash.
                if (splashUi != null) {
                    showGiftTypeSplash(splashUi);
                    LottieAnimationView ivSmallLogo = binding.ivSmallLogo;
                    Intrinsics.checkNotNullExpressionValue(ivSmallLogo, "binding.ivSmallLogo");
                    showAnimation(ivSmallLogo);
                } else {
                    LottieAnimationView bobAnimation = binding.lavBobAnimation;
                    Intrinsics.checkNotNullExpressionValue(bobAnimation, "binding.lavBobAnimation");
                    showAnimation(bobAnimation);
                }
                return Unit.INSTANCE;
            }
        }
        // The view model sets its value in its constructor, so the observer receives it once this
        // activity's lifecycle is at least started. The FunctionObserver bridges the Kotlin
        // callback to LiveData.
        requireViewModel().getSplashUiConfig().observe(this, new FunctionObserver(new SplashUiConfigCallback()));
    }

    @Override
    public ViewBinding getViewBinding() {
        // Inflating here also stores the binding in the field that the view code reads.
        SplashBinding inflate = SplashBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        this.binding = inflate;
        return inflate;
    }

    @Override
    public int getLayoutId() {
        return com.prilavel.babonnaeim.R.layout.splash;
    }

    @Override
    public String getLayoutName() {
        return "splash";
    }

    @Override
    public int getStyleId() {
        return 0;
    }
}
