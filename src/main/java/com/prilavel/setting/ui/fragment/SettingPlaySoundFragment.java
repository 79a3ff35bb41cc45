/*
 * Shows and edits the audio playback settings: volume, verse repeat on or off, repeat count, play
 * algorithm and play state, all kept in SharedPreferences. onCreateView builds the page once,
 * wiring the clicks, the header, the volume seek bar and the text labels. Each row that opens a
 * SelectOptionDialog first sets STATUS_TYPE, and the shared confirm callback uses it to choose
 * which key to write before refreshing the labels through manageDetailsText. The repeat switch is
 * toggled from its row and saved at once.
 */
package com.prilavel.setting.ui.fragment;

import com.prilavel.babonnaeim.R;
import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import com.prilavel.base.BaseFragment;
import com.prilavel.base.customview.customtextview.FontIconTextView;

import app.core.StorageHelper;
import app.dialog.SelectOptionDialog;
import app.dialog.SelectOptionListener;
import app.prefs.AppPreferences;
import e.PreferenceWriter;

public class SettingPlaySoundFragment extends BaseFragment implements View.OnClickListener, SelectOptionListener
{

    /**
     * Values for STATUS_TYPE that name the open dialog; they only need to differ from each other
     * and from the field's initial 0.
     */
    private static final int AYEH_REPEAT_NUMBER = 0x1;
    private static final int STATE_PLAY_SOUND = 0x3;
    private static final int ALGORITHM_PLAY = 0x2;
    private AppPreferences getPreference;

    private Animation animSlideUp;
    private Animation animSideDown;

    private TextView heightVolume_tv;
    private LinearLayout ayeh_repeat_number_ll;

    private SwitchCompat ayeh_repeat_tb;

    /**
     * Set just before each dialog is shown and read in selectOptionConfirmPressed, because every
     * dialog reports to this same listener; while it is still 0, a confirm writes nothing.
     */
    private int STATUS_TYPE;

    public static Fragment newInstance() {
        return new SettingPlaySoundFragment();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (currView == null) {
            setLayoutView(R.layout.fragment_setting_play_sound, inflater, container);
            getPreference = AppPreferences.getInstance(mContext);



            // getPreference must be set first, because manageSeekBar and manageDetailsText read
            // stored values through it.
            initOnClick();
            manageHeaderPage();
            manageSeekBar();
            manageDetailsText();
        }

        return currView;
    }

    private void initOnClick() {
        final int[] clickableViews = {
                R.id.gt_layout_ayehRepeat,          // toggle repeat
                R.id.gt_layout_ayehRepeatNumber,     //show popup repeat
                R.id.gt_layout_algorithmPlay,       // algorithm play
                R.id.gt_layout_audioPlayBackState   // set play sound
        };

        for (int id : clickableViews) {
            currView.findViewById(id).setOnClickListener(this);
        }

    }

    /**
     * The back icon and the default icon are wired here rather than in initOnClick.
     */
    private void manageHeaderPage() {
        TextView txtTitlePage = currView.findViewById(R.id.tv_title_item_container);
        txtTitlePage.setText(getString(R.string.setting_play_sound_title));

        for (int img_container : new int[]{R.id.iv_back_item, R.id.iv_default_item}) {
            FontIconTextView imgBackItem = currView.findViewById(img_container);
            imgBackItem.setVisibility(View.VISIBLE);
            imgBackItem.setOnClickListener(this);
        }
    }

    private void manageSeekBar() {
        heightVolume_tv = currView.findViewById(R.id.gt_vrDegree);
        SeekBar seekBar = currView.findViewById(R.id.gt_seekbarVolume);
        // Ten steps of one tenth each, so progress p stands for a volume of p/10.
        seekBar.setMax(10);
        float volume = getPreference.sharedPreferences.getFloat("Volume", 0.5F);
        // The cast truncates: the default 0.5 gives 5, and 0.37 gives 3.
        int progress = (int) (volume * 10);
        seekBar.setProgress(progress);
        // For a volume of 0.5 the label shows 50 followed by the percent string in parentheses;
        // below 0.1 it shows the volume-off text instead.
        if (volume >= 0.1f) {
            heightVolume_tv.setText(" (" + (progress * 10) + getString(R.string.wpadx_percent) + ")");
        } else {
            heightVolume_tv.setText(R.string.volume_off);
        }
        // The listener gets type 1 and this fragment; the static accessors at the end of the class
        // give outside code the preferences and this label.
        seekBar.setOnSeekBarChangeListener(new SettingSeekBarListener(1, this));
    }

    private void manageDetailsText() {

        // This method runs again after every dialog confirm, so the animations and views are
        // looked up anew each time.
        animSlideUp = AnimationUtils.loadAnimation(mContext, R.anim.slide_up_scale_fade);
        animSideDown = AnimationUtils.loadAnimation(mContext, R.anim.slide_down_scale_fade);
        ayeh_repeat_number_ll = currView.findViewById(R.id.gt_layout_ayehRepeatNumber);
        ayeh_repeat_tb = currView.findViewById(R.id.gt_toggleButton2);

        TextView tvGtAlgorithmPlay = currView.findViewById(R.id.gt_tvAlgorithmPlay);
        TextView tvGtAyehRepeatNumber = currView.findViewById(R.id.gt_ayehRepeatNumber);
        TextView tvGtAudioPlayBackState = currView.findViewById(R.id.gt_tvAudioPlayBackState);

        String[] algorithmPlayItem = getResources().getStringArray(R.array.algorithm_play_item);
        String[] repeatAyehItem = getResources().getStringArray(R.array.repeat_ayeh_item);
        String[] stagePlayItem = getResources().getStringArray(R.array.stage_play_item);
        // The stored values are indexes into the arrays, except Reapet, which is a repeat count
        // starting at 2, so a count of 2 maps to item 0.
        int TypePlay = getPreference.sharedPreferences.getInt("TypePlay", 0);
        int Reapet = getPreference.sharedPreferences.getInt("Reapet", 2);
        int Mod = getPreference.sharedPreferences.getInt("Mod", 1);
        tvGtAlgorithmPlay.setText(algorithmPlayItem[TypePlay]);
        tvGtAyehRepeatNumber.setText(repeatAyehItem[Reapet - 2]);
        tvGtAudioPlayBackState.setText(stagePlayItem[Mod]);

        // Here the switch and the repeat-count row follow spRepeat with no animation; the
        // animations play only when the user toggles.
        if (getPreference.sharedPreferences.getBoolean("spRepeat", false)) {
            ayeh_repeat_tb.setChecked(true);
            ayeh_repeat_number_ll.setVisibility(View.VISIBLE);
        } else {
            ayeh_repeat_tb.setChecked(false);
            ayeh_repeat_number_ll.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back_item :
                ((Activity) mContext).onBackPressed();
                break;

            case R.id.gt_layout_ayehRepeat:
                ayehRepeat();
                break;

            case R.id.gt_layout_ayehRepeatNumber:
                ayehRepeatNumber();
                break;

            case R.id.gt_layout_algorithmPlay:
                algorithmPlay();
                break;

            case R.id.gt_layout_audioPlayBackState:
                statePlaySound();
                break;

            case R.id.iv_default_item:
                StorageHelper.getInstance().performDefaultAction(mContext);
                break;
        }
    }


    /**
     * handle toggle of ayah repeat
     */
    private void ayehRepeat() {

        manageRepeatAyehToggel();
    }

    /**
     * show dialog select number of repeat ayah
     */
    private void ayehRepeatNumber() {
        STATUS_TYPE = AYEH_REPEAT_NUMBER;
        String[] stringArray = getResources().getStringArray(R.array.repeat_ayeh_item);
        SelectOptionDialog selectOptionDialog = new SelectOptionDialog(mContext);
        // The dialog works with item indexes, so the stored count is shifted down by 2 here and
        // back up by 2 on confirm.
        selectOptionDialog.initialSelection = selectOptionDialog.selectedIndex = getPreference.sharedPreferences.getInt("Reapet", 2) - 2;
        selectOptionDialog.setOptions(SettingPlaySoundFragment.this, stringArray, 1);
        selectOptionDialog.title = getResources().getString(R.string.gt_ayehRepeat);
        selectOptionDialog.show2();
    }

    /**
     * edit toggle of repeat toggle
     */
    private void manageRepeatAyehToggel() {

        // The switch is flipped in code because the click arrives on its row, and the new state is
        // saved just after.
        if (ayeh_repeat_tb.isChecked()) {
            ayeh_repeat_tb.setChecked(false);
            // Unchecking plays slide-up on the count row and hides it; checking plays slide-down
            // and shows it.
            ayeh_repeat_number_ll.startAnimation(animSlideUp);
            ayeh_repeat_number_ll.setVisibility(View.GONE);
        } else {
            ayeh_repeat_tb.setChecked(true);
            ayeh_repeat_number_ll.startAnimation(animSideDown);
            ayeh_repeat_number_ll.setVisibility(View.VISIBLE);
        }
        // Saves the state read back from the switch after the flip.
        PreferenceWriter.putBoolean(getPreference.sharedPreferences, "spRepeat", ayeh_repeat_tb.isChecked());
    }

    /**
     * show dialog select algorithm of play sound
     */
    private void algorithmPlay() {
        STATUS_TYPE = ALGORITHM_PLAY;
        String[] stringArray = getResources().getStringArray(R.array.algorithm_play_item);
        SelectOptionDialog selectOptionDialog = new SelectOptionDialog(mContext);
        // Preselects the stored algorithm, or item 0 when none is stored.
        selectOptionDialog.initialSelection = selectOptionDialog.selectedIndex = getPreference.sharedPreferences.getInt("TypePlay", 0);
        selectOptionDialog.setOptions(SettingPlaySoundFragment.this, stringArray, 1);
        selectOptionDialog.title = getResources().getString(R.string.gt_algorithmPlay);
        selectOptionDialog.show2();
    }

    /**
     * show dialog select state of play
     */
    private void statePlaySound() {
        STATUS_TYPE = STATE_PLAY_SOUND;
        String[] stringArray = getResources().getStringArray(R.array.stage_play_item);
        SelectOptionDialog selectOptionDialog = new SelectOptionDialog(mContext);
        // The default of 1 matches the Mod default used in manageDetailsText.
        selectOptionDialog.initialSelection = selectOptionDialog.selectedIndex = getPreference.sharedPreferences.getInt("Mod", 1);
        selectOptionDialog.setOptions(SettingPlaySoundFragment.this, stringArray, 1);
        selectOptionDialog.title = getResources().getString(R.string.stage_play_title);
        selectOptionDialog.show2();
    }


    @Override
    public void selectOptionBackPressed() {

    }

    public void selectOptionMoreInfoPressed() {
        Toast.makeText(mContext, "توضیحات", Toast.LENGTH_SHORT).show();
    }

    /**
     * base on status edit user config
     *
     * @param select select by user
     */
    @Override
    public void selectOptionConfirmPressed(int select) {
        if (STATUS_TYPE == AYEH_REPEAT_NUMBER) {
            // Choosing item 0 stores a repeat count of 2.
            PreferenceWriter.putInt(getPreference.sharedPreferences, "Reapet", select + 2);
        }
        if (STATUS_TYPE == ALGORITHM_PLAY) {
            // Only indexes 0 and 1 are kept as they are; any other index is stored as 0.
            int TypePlay = (select == 0) ? 0 : ((select == 1) ? 1 : 0);
            PreferenceWriter.putInt(getPreference.sharedPreferences, "TypePlay", TypePlay);
        }
        if (STATUS_TYPE == STATE_PLAY_SOUND) {
            // Any nonzero index is stored as 1, so Mod is always 0 or 1.
            int Mod = select != 0 ? 1 : 0;
            PreferenceWriter.putInt(getPreference.sharedPreferences, "Mod", Mod);
        }
        // Reloads every label from preferences so the new value shows.
        manageDetailsText();
    }

    /**
     * These static accessors hand private fields to code outside this class.
     */
    public static AppPreferences getPreferenceOf(SettingPlaySoundFragment fragment) {
        return fragment.getPreference;
    }

    public static TextView getHeightVolumeView(SettingPlaySoundFragment fragment) {
        return fragment.heightVolume_tv;
    }
}
