/*
 * One SeekBar listener that serves three unrelated bars, chosen by the type given at construction.
 * The target object is cast to the class that matches that type. Type 0 writes a sleep value to
 * the display settings preferences. Type 1 labels and saves a playback volume and then calls
 * VolumeHelper. Any other type seeks a video player and, while the user drags, keeps its
 * controller visible and pauses its message 2.
 */
package com.prilavel.setting.ui.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.SeekBar;
import android.widget.TextView;

import com.prilavel.playsound.VolumeHelper;
import com.prilavel.video.videoPlayer.Custom_view;
import com.prilavel.video.videoPlayer.VideoControllerView;

import e.PreferenceWriter;

import videocontrols.PlaybackControl;

import com.prilavel.babonnaeim.R;
// type 0: display sleep time, 1: play sound volume, otherwise: video position
public final class SettingSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    /**
     * Fixed at construction. It chooses the branch in all three callbacks and so sets the class
     * that target must have.
     */
    public final int type;
    public final Object target;

    public SettingSeekBarListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (this.type) {
            case 0:
                // Stored reversed. For example, progress 60 saves 240, so moving right lowers the
                // saved value.
                PreferenceWriter.putInt(SettingDisplayFragment.getPreference((SettingDisplayFragment) this.target).sharedPreferences, "Sleep", 300 - progress);
                return;
            case 1: {
                // Progress is in tenths. For example, progress 7 gives volume 0.7, and the label
                // becomes " (70" followed by the percent suffix and ")".
                float volume = progress / 10.0f;
                if (volume != 0.0f) {
                    SettingPlaySoundFragment settingPlaySoundFragment = (SettingPlaySoundFragment) this.target;
                    String label = " (" + (int) (100.0f * volume) + settingPlaySoundFragment.getString(R.string.percent_suffix) + ")";
                    SettingPlaySoundFragment.getHeightVolumeView(settingPlaySoundFragment).setText(label);
                } else {
                    // At zero the numeric label is replaced by the silent string resource.
                    SettingPlaySoundFragment.getHeightVolumeView((SettingPlaySoundFragment) this.target).setText(R.string.volume_silent);
                    volume = 0.0f;
                }
                SettingPlaySoundFragment settingPlaySoundFragment = (SettingPlaySoundFragment) this.target;
                // commit writes synchronously, so the new volume is stored before restoreVolume is
                // called.
                SharedPreferences.Editor edit = SettingPlaySoundFragment.getPreferenceOf(settingPlaySoundFragment).sharedPreferences.edit();
                edit.putFloat("Volume", volume);
                edit.commit();
                Context context = settingPlaySoundFragment.mContext;
                VolumeHelper.restoreVolume(context);
                return;
            }
            default: {
                VideoControllerView videoControllerView = (VideoControllerView) this.target;
                PlaybackControl control = videoControllerView.player;
                // Progress changes made by code, such as updateProgress, are skipped, so only the
                // user's drags seek.
                if (control != null && fromUser) {
                    // Progress is treated as thousandths of the duration. For example, duration
                    // 200000 at progress 250 gives 50000. The long arithmetic keeps the product
                    // from overflowing an int.
                    long newPosition = (long) control.getDuration() * progress / 1000L;
                    PlaybackControl playbackControl = videoControllerView.player;
                    int position = (int) newPosition;
                    ((Custom_view) playbackControl).player.seekTo(position);
                    TextView textView = videoControllerView.timeLabel;
                    if (textView != null) {
                        textView.setText(videoControllerView.formatTime(position));
                    }
                }
                return;
            }
        }
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
        switch (this.type) {
            case 0:
            case 1:
                return;
            default:
                VideoControllerView videoControllerView = (VideoControllerView) this.target;
                // A very long show timeout keeps the controls on screen during the drag. Message 2
                // is removed here and is sent again in onStopTrackingTouch.
                videoControllerView.show(3600000);
                videoControllerView.dragging = true;
                videoControllerView.handler.removeMessages(2);
                return;
        }
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
        switch (this.type) {
            case 0:
            case 1:
                return;
            default:
                VideoControllerView videoControllerView = (VideoControllerView) this.target;
                videoControllerView.dragging = false;
                videoControllerView.updatePlayPause();
                videoControllerView.updateProgress();
                // Once dragging ends, the controls return to a 3000 timeout and message 2 is sent
                // again.
                videoControllerView.show(3000);
                videoControllerView.handler.sendEmptyMessage(2);
                return;
        }
    }
}
