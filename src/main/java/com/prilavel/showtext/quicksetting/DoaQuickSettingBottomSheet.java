/*
 * Shows a quick-settings bottom sheet for a reading screen, covering night mode, translated
 * subtitles, a repeat switch with a count, zoom, a sound list and links to the full settings
 * screen. Toggles and repeat changes are written to AppPreferences and then reported through
 * QuickSettingListener. Zoom clicks are only forwarded, and the percent label follows the
 * activity's zoomPercent LiveData. setupView must run first, because it fetches the preferences
 * that the click handlers and setDefaultValue rely on. Choosing a locked sound item can lead,
 * through a confirm dialog, to the payment screen.
 */
package com.prilavel.showtext.quicksetting;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prilavel.activity.DoaActivity;
import com.prilavel.babonnaeim.R;
import com.prilavel.babonnaeim.databinding.BottomsheetQuickSettingBinding;
import com.prilavel.base.BaseBottomSheetFragment;
import com.prilavel.payment.PaymentActivity;
import com.prilavel.showtext.quicksetting.adapter.sound.DoaQuickSettingAdapter;

import auth.AuthType;

import util.FontUtil;

import preference.AppPreferences;

import customdialog.ConfirmDialog;

public class DoaQuickSettingBottomSheet extends BaseBottomSheetFragment implements View.OnClickListener, ConfirmDialog.Listener, DoaQuickSettingAdapter.SoundSelectionListener {

    /**
     * Upper bound for the repeat count, reachable by repeatIncrease; REPEAT_MIN_VALUE is both the
     * lower bound and the value used on reset.
     */
    private static final int REPEAT_MAX_VALUE = 20;

    private static final int REPEAT_MIN_VALUE = 2;

    /**
     * This value and the two page numbers are used only to build the sound list adapter.
     */
    private int currentZalvolio;

    private int pageNumber;

    private int pageSoundNumber;

    public QuickSettingListener mListener;

    /**
     * Stays null until setupView fetches it, so every handler that reads or writes settings
     * depends on setupView having run.
     */
    public AppPreferences getPreference;

    public BottomsheetQuickSettingBinding mBinding;

    /**
     * Supplies the zoomPercent LiveData that drives the percent label; it must be non-null when
     * observeZoomPercent runs.
     */
    private DoaActivity doaActivity;

    /**
     * Flips the checkbox and passes its new state to the listener; this method does not write the
     * preference itself.
     */
    private void changeNightMode() {

        mBinding.nightModeCb.setChecked(!mBinding.nightModeCb.isChecked());
        mListener.onQuickSettingNightStatusChange(mBinding.nightModeCb.isChecked());
    }

    private void changeTranslateMode() {

        mBinding.translateCb.setChecked(!mBinding.translateCb.isChecked());
        mListener.onQuickSettingTranslatedSubtitlesChange(mBinding.translateCb.isChecked());
    }

    private void initSoundList(RecyclerView recyclerView) {

        // Nested scrolling is turned off so the horizontal list does not take part in the sheet's
        // scroll handling.
        recyclerView.setNestedScrollingEnabled(false);
        DoaQuickSettingAdapter soundListAdapter = new DoaQuickSettingAdapter(mContext, this, pageNumber, pageSoundNumber, currentZalvolio);
        recyclerView.setAdapter(soundListAdapter);

        // Uses reverse layout, so items are placed starting from the end of the row.
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, true);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        recyclerView.setHasFixedSize(true);
    }

    private void updateZoomPercentText(Integer zoomPercent) {

        // Builds the label from the number followed by the R.string.percent text.
        String text = zoomPercent + mContext.getString(R.string.percent);
        mBinding.zoomPercentTv.setText(text);
    }

    private void manageSettingPage(String tabName) {

        // Closes the sheet before the settings screen is opened through a deep link whose tab
        // query is the given name, such as "display" or "sound".
        dismiss();

        String string = "babonnaeim://setting?tab=" + tabName;
        Uri link = Uri.parse(string);
        Intent it = new Intent(Intent.ACTION_VIEW, link);
        startActivity(it);
    }

    /**
     * Sets the listener, activity and page values directly on the new instance, so the sheet must
     * be created here before it is shown.
     */
    public static DoaQuickSettingBottomSheet newInstance(QuickSettingListener mListener, int pageNumber, int pageSoundNumber, int currentZalvolio, DoaActivity doaActivity) {
        DoaQuickSettingBottomSheet quickSettingBottomSheet = new DoaQuickSettingBottomSheet();
        quickSettingBottomSheet.doaActivity = doaActivity;
        quickSettingBottomSheet.mListener = mListener;
        quickSettingBottomSheet.pageNumber = pageNumber;
        quickSettingBottomSheet.pageSoundNumber = pageSoundNumber;
        quickSettingBottomSheet.currentZalvolio = currentZalvolio;
        return quickSettingBottomSheet;
    }

    private void openAuthenticationPage() {

        // Opens PaymentActivity on its verify page for the subscription auth type; the new-task
        // flag is set because the activity is started from mContext.
        Intent intent = new Intent(mContext, PaymentActivity.class);
        intent.putExtra("keyFragment", "verify_page");
        intent.putExtra("auth_type_key", AuthType.SUBSCRIPTION);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    private void repeatDecrease() {

        // The count is read back from the TextView, so the label must already hold a number, which
        // setDefaultValue ensures.
        int repeatNumber = Integer.parseInt(mBinding.repeatCountTv.getText().toString());

        // For example, 3 is stored and shown as 2; at 2 nothing changes and the listener is not
        // called.
        if (repeatNumber > REPEAT_MIN_VALUE) {

            getPreference.setRepeatCount(--repeatNumber);
            mBinding.repeatCountTv.setText(String.valueOf(repeatNumber));
            mListener.onQuickSettingRepeatNumberChange();
        }
    }

    private void repeatIncrease() {

        int repeatNumber = Integer.parseInt(mBinding.repeatCountTv.getText().toString());

        // For example, 19 becomes 20; at 20 the click is ignored.
        if (repeatNumber < REPEAT_MAX_VALUE) {

            getPreference.setRepeatCount(++repeatNumber);
            mBinding.repeatCountTv.setText(String.valueOf(repeatNumber));
            mListener.onQuickSettingRepeatNumberChange();
        }
    }

    private void resetFactorySetting() {

        // getDimension returns pixels as a float, which is truncated to int before being stored as
        // the default font sizes.
        int def_zoom_mean = (int) mContext.getResources().getDimension(R.dimen.QFontSize);
        int def_zoom_eng = (int) mContext.getResources().getDimension(R.dimen.NFontSize);

        getPreference.setQFontSize(def_zoom_mean);
        getPreference.setNFontSize(def_zoom_eng);
        getPreference.setNightMode(false);
        getPreference.setTranslateEnabled(true);
        getPreference.setRepeatEnabled(false);
        getPreference.setRepeatCount(REPEAT_MIN_VALUE);

        // Refreshing the controls also runs setRepeatStatus, so the repeat flag is written again
        // and the listener gets a repeat change before the reset callback.
        setDefaultValue();
        mListener.onQuickSettingResetToDefaults();
    }

    private void setRepeatStatus() {

        // The checkbox is the source here: its state is saved and then used to enable and
        // highlight the plus, minus and count views.
        boolean status = mBinding.repeatCb.isChecked();
        getPreference.setRepeatEnabled(status);

        mBinding.repeatIncrementFi.setEnabled(status);
        mBinding.repeatDecrementFi.setEnabled(status);

        mBinding.repeatDecrementFi.setSelected(status);
        mBinding.repeatIncrementFi.setSelected(status);
        mBinding.repeatCountTv.setSelected(status);

        // Called on every status update, including the one made by each setDefaultValue, even when
        // the count has not changed.
        mListener.onQuickSettingRepeatNumberChange();
    }

    private void setZoomDefaultValue() {

        String text = getPreference.getZoomPercent() + mContext.getString(R.string.percent);
        mBinding.zoomPercentTv.setText(text);
    }

    private void showConfirmDialog(String title, String text) {
        ConfirmDialog mConfirmDialog = new ConfirmDialog(mContext);
        mConfirmDialog.setTitleAndMessage(title, text);
        // Routing the result to this sheet sends a confirm to behaviorDialogConfirmPressed.
        mConfirmDialog.listener = this;
        mConfirmDialog.dialogType = 1;
        mConfirmDialog.hasCancelButton = true;
        mConfirmDialog.cancelable = true;
        mConfirmDialog.show();
    }

    @Override
    public void onSoundChanged(int pageNumberSound) {
        mListener.onSoundChanged(pageNumberSound);
    }

    @Override
    public void behaviorDialogCancelPressed(boolean dialog) {
    }


    @Override
    public void behaviorDialogConfirmPressed(int type) {
        // Every confirm, whatever its type, opens the payment screen and closes the sheet.
        openAuthenticationPage();
        dismiss();
    }

    @Override
    public void onClick(View view) {
        // Routes by view id; each advanced-settings button and its icon lead to the same tab.
        int id = view.getId();
        if (id == R.id.resetFactoryBtn) {
            resetFactorySetting();
        } else if (id == R.id.nightModeLL) {
            changeNightMode();
        } else if (id == R.id.repeatDecrementFi) {
            repeatDecrease();
        } else if (id == R.id.repeatIncrementFi) {
            repeatIncrease();
        } else if (id == R.id.repeatLl) {
            // Flips the checkbox first so that setRepeatStatus saves and applies the new state.
            mBinding.repeatCb.setChecked(!mBinding.repeatCb.isChecked());
            setRepeatStatus();
        } else if (id == R.id.displayAdvanceSettingBtn || id == R.id.displayAdvanceSettingFi) {
            manageSettingPage("display");
        } else if (id == R.id.soundAdvanceSettingBtn || id == R.id.soundAdvanceSettingFi) {
            manageSettingPage("sound");
        } else if (id == R.id.zoomInFi) {
            zoomIn();
        } else if (id == R.id.zoomOutFi) {
            zoomOut();
        } else if (id == R.id.translateLl) {
            changeTranslateMode();
        }
    }

    @Override
    public void onLockTartilSoundItemClick() {
        // When activation is not required, a locked item click does nothing.
        if (FontUtil.activationRequired) {
            showActivationDialog();
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflation and setup happen only once, while currView is null.
        if (currView == null) {
            mBinding = BottomsheetQuickSettingBinding.inflate(getLayoutInflater());
            setLayoutView(mBinding, R.layout.bottomsheet_quick_setting, "");
            setupView();
        }
        return currView;
    }

    private void showActivationDialog() {
        showConfirmDialog(mContext.getString(R.string.active), getString(R.string.active_message_setting));
    }

    public void setDefaultValue() {
        // The count text is set before setRepeatStatus, so the repeat views are enabled based on
        // values that are already filled in.
        mBinding.nightModeCb.setChecked(getPreference.isNightMode());
        mBinding.translateCb.setChecked(getPreference.isTranslateEnabled());
        mBinding.repeatCb.setChecked(getPreference.isRepeatEnabled());
        mBinding.repeatCountTv.setText(String.valueOf(getPreference.getRepeatCount()));
        setRepeatStatus();
        setZoomDefaultValue();
    }

    public void setOnclick() {
        mBinding.resetFactoryBtn.setOnClickListener(this);
        mBinding.zoomInFi.setOnClickListener(this);
        mBinding.zoomOutFi.setOnClickListener(this);
        mBinding.translateLl.setOnClickListener(this);
        mBinding.nightModeLL.setOnClickListener(this);
        mBinding.repeatDecrementFi.setOnClickListener(this);
        mBinding.repeatIncrementFi.setOnClickListener(this);
        mBinding.repeatLl.setOnClickListener(this);
        mBinding.displayAdvanceSettingBtn.setOnClickListener(this);
        mBinding.displayAdvanceSettingFi.setOnClickListener(this);
        mBinding.soundAdvanceSettingBtn.setOnClickListener(this);
        mBinding.soundAdvanceSettingFi.setOnClickListener(this);
    }

    public void setupView() {
        // The preferences must be fetched first, because setDefaultValue and the click handlers
        // all use them.
        getPreference = AppPreferences.getInstance(mContext);
        setOnclick();
        setDefaultValue();
        initSoundList(mBinding.includeQariList.firstRowSoundRv);
        mBinding.includeQariList.firstRowSoundTitleTv.setText(getString(R.string.zalvolio));
        observeZoomPercent();
    }

    private void zoomIn() {
        // Zoom is not changed here; the label changes only when the activity updates zoomPercent.
        mListener.onQuickSettingZoomInClicked();
    }

    private void zoomOut() {
        mListener.onQuickSettingZoomOutClicked();
    }

    public void observeZoomPercent() {
        // Observes with this fragment as lifecycle owner, so label updates stop when the sheet's
        // lifecycle ends.
        doaActivity.zoomPercent.observe(this, (v) -> updateZoomPercentText(v));
    }

    /**
     * Callbacks to the host screen, which applies each setting change made in this sheet.
     */
    public interface QuickSettingListener {
        void onQuickSettingNightStatusChange(boolean status);

        void onQuickSettingTranslatedSubtitlesChange(boolean status);

        void onQuickSettingRepeatNumberChange();

        void onQuickSettingResetToDefaults();

        void onQuickSettingZoomInClicked();

        void onQuickSettingZoomOutClicked();

        void onSoundChanged(int newPageSound);

    }
}
