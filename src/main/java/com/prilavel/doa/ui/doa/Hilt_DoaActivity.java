package com.prilavel.doa.ui.doa;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.prilavel.base.mvvm.BaseMVVMActivity;
import com.prilavel.base.mvvm.BaseViewModel;

import java.util.ArrayList;

import app.downloads.MultiAction;
import app.doa.listeners.ArabicTextRenderer;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import di.ActivityComponentImpl;
import di.SingletonComponentImpl;
import paint.ArabicPaintUtil;
import paint.TranslatePaintUtil;
import app.doa.ui.TextRenderer;

/**
 * Fields are injected through a listener when the context becomes available. The component manager
 * is created lazily once.
 */
public abstract class Hilt_DoaActivity<V extends BaseViewModel<?>> extends BaseMVVMActivity<V> implements ad.b_2 {
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private SavedStateHandleHolder savedStateHandleHolder;
    private boolean injected = false;

    public Hilt_DoaActivity() {
        // Registers injection kind 0, which ActivityInjector maps to this class.
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        this.addOnContextAvailableListener(new ActivityInjector(this, 0));
    }

    /**
     * Runs only when the application implements the same interface as this activity. The creation
     * extras are stored on the holder here.
     */
    private void initSavedStateHandleHolder() {
        if (getApplication() instanceof ad.b_2) {
            savedStateHandleHolder = componentManager().b();
            if (savedStateHandleHolder.a()) {
                savedStateHandleHolder.a = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * Double-checked locking: the volatile field makes a manager built by one thread fully visible
     * to others. The lock keeps a second one from being created.
     */
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return yc.c_2.a(
                this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The flag makes repeated context callbacks inject only once. Each field gets a new instance
     * built from the application context, not the activity.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            DoaActivity_GeneratedInjector injector = (DoaActivity_GeneratedInjector) generatedComponent();
            DoaActivity activity = (DoaActivity) this;
            // Fields are filled from the singleton component's application context.
            SingletonComponentImpl singletonComponent = ((ActivityComponentImpl) injector).singletonComponent;
            Context arabicPaintContext = singletonComponent.applicationContextModule.a;
            dagger.internal.Preconditions.checkNotNullFromProvides(arabicPaintContext);
            activity.arabicPaintUtil = new ArabicPaintUtil(arabicPaintContext);
            s0.q_2 applicationContextModule = singletonComponent.applicationContextModule;
            Context translatePaintContext = applicationContextModule.a;
            dagger.internal.Preconditions.checkNotNullFromProvides(translatePaintContext);
            activity.translatePaintUtil = new TranslatePaintUtil(translatePaintContext);
            Context arabicDrawContext = applicationContextModule.a;
            dagger.internal.Preconditions.checkNotNullFromProvides(arabicDrawContext);
            ArabicTextRenderer arabicTextDraw = new ArabicTextRenderer(arabicDrawContext);
            arabicTextDraw.action = new MultiAction(2);
            activity.arabicTextDraw = arabicTextDraw;
            TextRenderer translateTextDraw = new TextRenderer();
            // The translation renderer starts with both indexes at -1 and an empty item list.
            translateTextDraw.firstIndex = -1;
            translateTextDraw.lastIndex = -1;
            translateTextDraw.items = new ArrayList<>();
            activity.translateTextDraw = translateTextDraw;
        }
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSavedStateHandleHolder();
    }

    /**
     * The reference to the creation extras is dropped once the activity is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.a = null;
        }
    }
}
