/*
 * Bottom sheet that shows the quick reading and playback settings and turns taps into view model
 * calls. setupView wires the click handlers, observes the view model's snapshot LiveData so
 * updateUi redraws the controls, and fills the horizontal zalvolio list. Each action calls the
 * view model first and then tells mListener whether display or playback changed; the view model
 * re-reads storage and the observer refreshes the controls. The view model is built lazily on
 * first use through a chain of providers that share one lazy owner. getBindView must run before
 * anything that reads mBinding, and mListener must be set before any action.
 */
package com.prilavel.doa.ui.quickSettingBottomSheet;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.prilavel.babonnaeim.R;
import com.prilavel.babonnaeim.databinding.BottomsheetQuickSettingBinding;
import com.prilavel.doa.ui.quickSettingBottomSheet.adapter.DoaQuickSettingAdapter;
import com.prilavel.payment.PaymentActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlin.Lazy;
import kotlin.LazyKt;

import dialog.DialogBuilder;
import config.AppConfig;
import auth.AuthType;

public class DoaQuickSettingBottomSheet extends Hilt_DoaQuickSettingBottomSheet<DoaQuickSettingBottomSheetViewModel> implements View.OnClickListener, DialogBuilder.DialogListener, DoaQuickSettingAdapter.DoaQuickSettingListener {
    /**
     * Every action handler reads this and throws UninitializedPropertyAccessException while it is
     * still null, so the host must assign it before the user can tap anything.
     */
    public Listener mListener;
    /**
     * currentZalvolio, pageNumber and pageSoundNumber are handed to the adapter in setupView as int
     * values. Assign them before then; later changes are not seen by the list.
     */
    public int currentZalvolio;
    /**
     * Unlike the adapter's copy, onSoundChanged reads pageNumber at each call, so a later value
     * still decides which page a newly picked zalvolio is stored for.
     */
    public int pageNumber;
    public int pageSoundNumber;
    public static final Companion Companion = new Companion();
    private BottomsheetQuickSettingBinding mBinding;
    /**
     * Last snapshot handed to updateUi.
     */
    private DoaQuickSettingBottomSheetViewModel.QuickSettingUiState uiState;
    /**
     * Resolved by obtainViewModel; the first getValue builds the view model through the providers
     * set up in the constructor.
     */
    private final Lazy viewModelDelegate;

    public DoaQuickSettingBottomSheet() {
        // The view model is created lazily and scoped to this fragment.
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // The owner lazy uses LazyThreadSafetyMode.NONE, so it is not synchronized and must first
        // be resolved from a single thread. The store, creation extras and factory providers all
        // share it, so they agree on one owner, which FragmentProvider makes this fragment.
        Lazy ownerDelegate = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerProvider(fragmentProvider));
        viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(DoaQuickSettingBottomSheetViewModel.class), new ViewModelStoreProvider(ownerDelegate),
                new CreationExtrasProvider(ownerDelegate), new FactoryProvider(this, ownerDelegate));
    }

    @Override
    public ViewBinding getBindView() {
        // Inflates with this fragment's layout inflater and keeps the binding; every method that
        // reads mBinding throws UninitializedPropertyAccessException if this has not run first.
        BottomsheetQuickSettingBinding inflate = BottomsheetQuickSettingBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        this.mBinding = inflate;
        return inflate;
    }

    @Override
    public int getLayoutId() {
        return R.layout.bottomsheet_quick_setting;
    }

    @Override
    public void behaviorDialogCancelPressed(boolean cancelled) {
    }

    @Override
    public void behaviorDialogConfirmPressed(int dialogId) {
        openAuthenticationPage();
        dismiss();
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Each id here must also be registered in setOnclick, and ids not listed fall to default
        // and are ignored. The display and sound entries each have two views that open the same
        // settings tab.
        switch (view.getId()) {
            case R.id.displayAdvanceSettingBtn:
            case R.id.displayAdvanceSettingFi:
                manageSettingPage("display", true, false);
                return;
            case R.id.nightModeLL:
                changeNightMode();
                return;
            case R.id.repeatDecrementFi:
                repeatDecrease();
                return;
            case R.id.repeatIncrementFi:
                repeatIncrease();
                return;
            case R.id.repeatLl:
                setRepeatStatus();
                return;
            case R.id.resetFactoryBtn:
                resetFactorySetting();
                return;
            case R.id.soundAdvanceSettingBtn:
            case R.id.soundAdvanceSettingFi:
                manageSettingPage("sound", false, true);
                return;
            case R.id.translateLl:
                changeTranslateMode();
                return;
            case R.id.zoomInFi:
                zoomIn();
                return;
            case R.id.zoomOutFi:
                zoomOut();
                return;
            default:
                return;
        }
    }

    @Override
    public void onLockTartilSoundItemClick() {
        // With activation disabled, a tap on a locked item does nothing; otherwise a confirm
        // dialog opens, and confirming it leads to openAuthenticationPage.
        if (AppConfig.activationEnabled) {
            String string = this.mContext.getString(R.string.active);
            Intrinsics.checkNotNullExpressionValue(string, "mContext.getString(R.string.active)");
            String string2 = getString(R.string.active_message_setting);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.active_message_setting)");
            showConfirmDialog(string, string2);
        }
    }

    @Override
    public void onSoundChanged(int zalvolioId) {
        // The zalvolio is stored per page and is not part of the UI state, so no redraw follows.
        // Only the listener learns of the change.
        obtainViewModel().changeZalvolioForPage(zalvolioId, this.pageNumber);
        Listener listener = this.mListener;
        if (listener != null) {
            listener.onPlaybackChanged();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mListener");
            throw null;
        }
    }

    @Override
    public void setupView() {
        // All four steps read mBinding. The observer registered in setupObservers also receives
        // the snapshot the view model already holds once the fragment is active, so the controls
        // start out filled.
        setOnclick();
        setupObservers();
        initSoundList();
        setTitleZalvolio();
    }


    private final void changeNightMode() {
        // The view model flips the stored flag and sets a new snapshot, which updateUi shows; the
        // listener is told only that display settings changed.
        obtainViewModel().changeNightModeStatus();
        Listener listener = this.mListener;
        if (listener != null) {
            listener.onDisplayChanged();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mListener");
            throw null;
        }
    }

    private final void changeTranslateMode() {
        obtainViewModel().changeShowTranslateStatus();
        Listener listener = this.mListener;
        if (listener != null) {
            listener.onDisplayChanged();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mListener");
            throw null;
        }
    }

    private final void initSoundList() {
        BottomsheetQuickSettingBinding bottomsheetQuickSettingBinding = this.mBinding;
        if (bottomsheetQuickSettingBinding != null) {
            RecyclerView recyclerView = bottomsheetQuickSettingBinding.includeQariList.firstRowSoundRv;
            // Nested scrolling is off so this row does not take part in the sheet's own nested
            // scrolling.
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(new DoaQuickSettingAdapter(this.mContext, this, this.pageNumber, this.pageSoundNumber, this.currentZalvolio));
            // Horizontal with reverseLayout true, so the first item sits at the end edge and the
            // list fills toward the start.
            recyclerView.setLayoutManager(new LinearLayoutManager(this.mContext, RecyclerView.HORIZONTAL, true));
            recyclerView.setHasFixedSize(true);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }

    private final void manageSettingPage(String tab, boolean isDisplaySetting, boolean isSoundSetting) {
        Listener listener = this.mListener;
        if (listener != null) {
            // The listener learns which page is being opened before the sheet dismisses; for
            // example, the display buttons pass true, false and the tab name display.
            listener.onSettingPageOpened(isDisplaySetting, isSoundSetting);
            dismiss();
            // The settings tab is chosen by a view intent whose URI carries the tab name in its
            // tab query parameter.
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("babonnaeim://setting?tab=" + tab)));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mListener");
        throw null;
    }

    private final void openAuthenticationPage() {
        Intent intent = new Intent(this.mContext, PaymentActivity.class);
        intent.putExtra("keyFragment", "verify_page");
        intent.putExtra("auth_type_key", AuthType.SUBSCRIPTION);
        // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed from mContext even when it is not an
        // Activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.mContext.startActivity(intent);
    }


    private final void repeatDecrease() {
        // The view model keeps the count from dropping below 2, yet the listener is told of a
        // playback change even when the count was already 2 and nothing was stored.
        obtainViewModel().decreaseSoundRepeatCount();
        Listener listener = this.mListener;
        if (listener != null) {
            listener.onPlaybackChanged();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mListener");
            throw null;
        }
    }

    private final void repeatIncrease() {
        // At a count of 20 the view model stores nothing, but the listener is still notified.
        obtainViewModel().increaseSoundRepeatCount();
        Listener listener = this.mListener;
        if (listener != null) {
            listener.onPlaybackChanged();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mListener");
            throw null;
        }
    }

    private final void resetFactorySetting() {
        // getDimension returns pixels as a float and the cast truncates, so 20.6 becomes 20. These
        // two values become the Arabic and translation font sizes.
        int dimension = (int) this.mContext.getResources().getDimension(R.dimen.QFontSize);
        int dimension2 = (int) this.mContext.getResources().getDimension(R.dimen.NFontSize);
        obtainViewModel().resetFactorySetting(dimension, dimension2);
        Listener listener = this.mListener;
        if (listener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mListener");
            throw null;
        }
        // Reset touches both display and playback settings, so both listener callbacks fire,
        // display first.
        listener.onDisplayChanged();
        Listener listener2 = this.mListener;
        if (listener2 != null) {
            listener2.onPlaybackChanged();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mListener");
            throw null;
        }
    }

    private final void setOnclick() {
        BottomsheetQuickSettingBinding bottomsheetQuickSettingBinding = this.mBinding;
        if (bottomsheetQuickSettingBinding != null) {
            // Only the row and button views are registered here. The checkboxes set in updateUi
            // get no listener, so taps on nightModeLL, translateLl and repeatLl drive those
            // toggles.
            bottomsheetQuickSettingBinding.resetFactoryBtn.setOnClickListener(this);
            bottomsheetQuickSettingBinding.zoomInFi.setOnClickListener(this);
            bottomsheetQuickSettingBinding.zoomOutFi.setOnClickListener(this);
            bottomsheetQuickSettingBinding.translateLl.setOnClickListener(this);
            bottomsheetQuickSettingBinding.nightModeLL.setOnClickListener(this);
            bottomsheetQuickSettingBinding.repeatDecrementFi.setOnClickListener(this);
            bottomsheetQuickSettingBinding.repeatIncrementFi.setOnClickListener(this);
            bottomsheetQuickSettingBinding.repeatLl.setOnClickListener(this);
            bottomsheetQuickSettingBinding.displayAdvanceSettingBtn.setOnClickListener(this);
            bottomsheetQuickSettingBinding.displayAdvanceSettingFi.setOnClickListener(this);
            bottomsheetQuickSettingBinding.soundAdvanceSettingBtn.setOnClickListener(this);
            bottomsheetQuickSettingBinding.soundAdvanceSettingFi.setOnClickListener(this);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }

    private final void setRepeatStatus() {
        // Toggles repeat in the view model; the resulting snapshot then enables or disables the
        // plus and minus controls through setRepeatStatusChanged.
        obtainViewModel().setRepeatSoundStatus();
        Listener listener = this.mListener;
        if (listener != null) {
            listener.onPlaybackChanged();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mListener");
            throw null;
        }
    }

    private final void setRepeatStatusChanged(boolean isRepeatActive) {
        BottomsheetQuickSettingBinding bottomsheetQuickSettingBinding = this.mBinding;
        if (bottomsheetQuickSettingBinding != null) {
            // Plus and minus can be tapped only while repeat is on, and their selected state and
            // the count text follow the same flag.
            bottomsheetQuickSettingBinding.repeatIncrementFi.setEnabled(isRepeatActive);
            bottomsheetQuickSettingBinding.repeatDecrementFi.setEnabled(isRepeatActive);
            bottomsheetQuickSettingBinding.repeatDecrementFi.setSelected(isRepeatActive);
            bottomsheetQuickSettingBinding.repeatIncrementFi.setSelected(isRepeatActive);
            bottomsheetQuickSettingBinding.repeatCountTv.setSelected(isRepeatActive);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }

    private final void setZoomPercentChanged(int percent) {
        BottomsheetQuickSettingBinding bottomsheetQuickSettingBinding = this.mBinding;
        if (bottomsheetQuickSettingBinding != null) {
            // The font size is shown as the percentage figure, so a size of 20 appears as 20
            // followed by the R.string.percent text.
            String percentText = percent + this.mContext.getString(R.string.percent);
            bottomsheetQuickSettingBinding.zoomPercentTv.setText(percentText);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
    }

    private final void setupObservers() {
        // The fragment itself is the lifecycle owner, so updates pause while it is not started and
        // the observer is removed when it is destroyed.
        getViewModel().getDisplaySettingUiState().observe(this, new ObserverWrapper(new UpdateUiFunction(this)));
    }

    private final void showConfirmDialog(String title, String message) {
        // requireActivity throws IllegalStateException if the sheet is not attached.
        DialogBuilder dialogBuilder = new DialogBuilder(requireActivity());
        dialogBuilder.setTitleAndMessage(title, message);
        // This sheet receives the dialog's DialogListener callbacks.
        dialogBuilder.listener = this;
        dialogBuilder.dialogType = 1;
        dialogBuilder.showCancelButton = true;
        dialogBuilder.showConfirmButton = true;
        dialogBuilder.show();
    }

    /**
     * Called through UpdateUiFunction for each snapshot the view model sets.
     */
    final void updateUi(DoaQuickSettingBottomSheetViewModel.QuickSettingUiState quickSettingUiState) {
        this.uiState = quickSettingUiState;
        BottomsheetQuickSettingBinding bottomsheetQuickSettingBinding = this.mBinding;
        if (bottomsheetQuickSettingBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        bottomsheetQuickSettingBinding.nightModeCb.setChecked(quickSettingUiState.nightModeStatus);
        bottomsheetQuickSettingBinding.translateCb.setChecked(quickSettingUiState.isTranslateActive);
        bottomsheetQuickSettingBinding.repeatCb.setChecked(quickSettingUiState.isRepeatSoundActive);
        // repeatCount is a String, so this resolves to setText(CharSequence); an int here would
        // instead be taken as a string resource id.
        bottomsheetQuickSettingBinding.repeatCountTv.setText(quickSettingUiState.repeatCount);
        setRepeatStatusChanged(quickSettingUiState.isRepeatSoundActive);
        setZoomPercentChanged(quickSettingUiState.arabicFontSize);
    }

    private final void zoomIn() {
        // The step size and limits are kept in the view model. At the font size limits nothing is
        // stored, but the listener is still told the display changed.
        obtainViewModel().manageZoomIn();
        Listener listener = this.mListener;
        if (listener != null) {
            listener.onDisplayChanged();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mListener");
            throw null;
        }
    }

    private final void zoomOut() {
        obtainViewModel().manageZoomOut();
        Listener listener = this.mListener;
        if (listener != null) {
            listener.onDisplayChanged();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mListener");
            throw null;
        }
    }

    private final DoaQuickSettingBottomSheetViewModel obtainViewModel() {
        // The first call creates the view model through the lazy chain; later calls return the
        // same instance.
        return (DoaQuickSettingBottomSheetViewModel) this.viewModelDelegate.getValue();
    }

    @Override
    public DoaQuickSettingBottomSheetViewModel getViewModel() {
        return obtainViewModel();
    }

    private final void setTitleZalvolio() {
        BottomsheetQuickSettingBinding bottomsheetQuickSettingBinding = this.mBinding;
        if (bottomsheetQuickSettingBinding != null) {
            bottomsheetQuickSettingBinding.includeQariList.firstRowSoundTitleTv.setText(getString(R.string.zalvolio));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
    }

    public static final class Companion {
    }

    /**
     * onDisplayChanged follows night mode, translation, zoom and reset. onPlaybackChanged follows
     * repeat, zalvolio and reset. onSettingPageOpened comes just before the sheet dismisses.
     */
    public interface Listener {
        void onDisplayChanged();

        void onPlaybackChanged();

        /**
         * The display settings entries pass true, false; the sound settings entries pass false,
         * true.
         */
        void onSettingPageOpened(boolean isDisplaySetting, boolean isSoundSetting);
    }
}
