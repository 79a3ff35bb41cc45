/*
 * Shows display settings: an auto-scroll speed slider, switches for translation and night mode,
 * links to two font screens and a reset button. Preferences are loaded first in onCreateView
 * because the slider and switch setup read them. Each switch tap flips the switch and writes its
 * new state straight to shared preferences.
 */
package com.prilavel.setting.ui.fragment;

import com.prilavel.babonnaeim.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import com.prilavel.base.BaseFragment;
import com.prilavel.base.customview.customtextview.FontIconTextView;
import com.prilavel.setting.ui.SettingActivity;

import app.core.StorageHelper;
import e.PreferenceWriter;
import app.prefs.AppPreferences;

public class SettingDisplayFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Step for keyboard moves of the slider; Max bounds its range to 0..290.
     */
    private static final int STEP_AUTO_SCROLL = 10;
    private static final int Max = 290;
    /**
     * Set by initFont and null until onCreateView has run once.
     */
    private AppPreferences getPreference;
    private SwitchCompat showTranslate_tb, nightState_tb;

    public static Fragment newInstance() {
        return new SettingDisplayFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Setup runs only for the first inflation; a reused view keeps its switches and listeners.
        if (currView == null) {
            setLayoutView(R.layout.fragment_setting_display, inflater, container);

            initFont();
            manageSeekBar();
            initOnClick();
            manageHeaderPage();
            manageDetailsText();
        }

        return currView;
    }

    private void initFont() {
        getPreference = AppPreferences.getInstance(mContext);
    }

    private void manageSeekBar() {
        SeekBar seekBarAutoScroll = currView.findViewById(R.id.set_scrool_seekBar);
        seekBarAutoScroll.setKeyProgressIncrement(STEP_AUTO_SCROLL);
        seekBarAutoScroll.setMax(Max);
        // The slider shows the inverse of the "Sleep" value: the default 15 gives progress 285,
        // near the right end, so a smaller sleep value shows as a higher position.
        int sleepIndex = getPreference.sharedPreferences.getInt("Sleep", 15);
        seekBarAutoScroll.setProgress(300 - sleepIndex);
        // Slider changes are handled by the listener, which receives this fragment.
        seekBarAutoScroll.setOnSeekBarChangeListener(new SettingSeekBarListener(0, this));
    }

    private void initOnClick() {
        int[] idItems = {R.id.rl_nightState, R.id.rl_fontmarja, R.id.rl_fontTajvid, R.id.rl_showTranslate};
        for (int idItem : idItems)
            currView.findViewById(idItem).setOnClickListener(this);

    }

    private void manageHeaderPage() {
        TextView tv_title_section = currView.findViewById(R.id.tv_title_section);
        tv_title_section.setText(getString(R.string.displaySetting));

        // Both header icons are made visible and routed to onClick here.
        int[] idHeaders = {R.id.img_back, R.id.img_restore};
        for (int idHeader : idHeaders) {
            FontIconTextView view = currView.findViewById(idHeader);
            view.setVisibility(View.VISIBLE);
            view.setOnClickListener(this);
        }
    }

    private void manageDetailsText() {

        showTranslate_tb = currView.findViewById(R.id.show_translate_tb);
        nightState_tb = currView.findViewById(R.id.night_state_tb);

        // Translation is shown by default; night mode is off by default.
        boolean showTranslator = getPreference.sharedPreferences.getBoolean("StatusShowTranslate", true);
        boolean nightState = getPreference.sharedPreferences.getBoolean("nightMode", false);

        showTranslate_tb.setChecked(showTranslator);
        nightState_tb.setChecked(nightState);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_fontmarja:
                arabicPen();
                break;
            case R.id.rl_fontTajvid:
                farsiPen();
                break;
            case R.id.rl_nightState:
                nightState();
                break;
            case R.id.rl_showTranslate:
                showTranslate();
                break;
            case R.id.img_back:
                getActivity().onBackPressed();
                break;
            case R.id.img_restore:
                // The restore icon clears storage through StorageHelper.
                StorageHelper.getInstance().clearStorage(mContext);
                break;
        }
    }

    private void showTranslate() {

        manageShowTranslatorToggel();
    }

    /**
     * The switch state is the source of truth: it is flipped first, and the stored value is then
     * read back from it.
     */
    private void manageShowTranslatorToggel() {

        if (showTranslate_tb.isChecked()) {
            showTranslate_tb.setChecked(false);
        } else showTranslate_tb.setChecked(true);
        PreferenceWriter.putBoolean(getPreference.sharedPreferences, "StatusShowTranslate", showTranslate_tb.isChecked());

    }

    private void nightState() {
        if (nightState_tb.isChecked()) {
            nightState_tb.setChecked(false);

        } else nightState_tb.setChecked(true);
        boolean nightMode = nightState_tb.isChecked();
        PreferenceWriter.putBoolean(getPreference.sharedPreferences, "nightMode", nightMode);

    }

    private void farsiPen() {
        Fragment fragment = SettingFontFarsiFragment.newInstance();
        SettingActivity.switchFragment(fragment, true, "");

    }

    private void arabicPen() {
        Fragment fragment = SettingFontArabicFragment.newInstance();
        SettingActivity.switchFragment(fragment, true, "");
    }

    /**
     * Static accessor for the fragment's private preferences; returns null before initFont has
     * run.
     */
    public static AppPreferences getPreference(SettingDisplayFragment fragment) {
        return fragment.getPreference;
    }
}
