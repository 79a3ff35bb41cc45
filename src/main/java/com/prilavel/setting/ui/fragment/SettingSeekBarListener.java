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
     * target must match type: SettingDisplayFragment for 0, SettingPlaySoundFragment for 1,
     * VideoControllerView otherwise. Any other pairing throws ClassCastException.
     */
    public final int type;
    public final Object target;

    public SettingSeekBarListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        int i2 = this.type;
        Object obj = this.target;
        switch (i2) {
            case 0:
                // Stored inverted, so progress 50 stores 250 and progress 0 stores 300.
                PreferenceWriter.putInt(SettingDisplayFragment.getPreference((SettingDisplayFragment) obj).sharedPreferences, "Sleep", 300 - i);
                return;
            case 1: {
                // Progress counts tenths, so 7 becomes 0.7 and the label shows 70 followed by the
                // suffix string.
                float f2 = i / 10.0f;
                // Zero gets its own label resource instead of a "(0 ...)" text.
                if (f2 != 0.0f) {
                    SettingPlaySoundFragment settingPlaySoundFragment = (SettingPlaySoundFragment) obj;
                    String str = " (" + (int) (100.0f * f2) + settingPlaySoundFragment.getString(R.string.percent_suffix) + ")";
                    SettingPlaySoundFragment.getHeightVolumeView(settingPlaySoundFragment).setText(str);
                } else {
                    SettingPlaySoundFragment.getHeightVolumeView((SettingPlaySoundFragment) obj).setText(R.string.volume_silent);
                    f2 = 0.0f;
                }
                SettingPlaySoundFragment settingPlaySoundFragment = (SettingPlaySoundFragment) obj;
                SharedPreferences.Editor edit = SettingPlaySoundFragment.getPreferenceOf(settingPlaySoundFragment).sharedPreferences.edit();
                edit.putFloat("Volume", f2);
                // commit writes the value synchronously, so it is stored before applyVolume runs.
                edit.commit();
                Context context = settingPlaySoundFragment.mContext;
                VolumeHelper.restoreVolume(context);
                return;
            }
            default: {
                VideoControllerView videoControllerView = (VideoControllerView) obj;
                PlaybackControl control = videoControllerView.player;
                // Only user drags seek. Progress set from code does not feed back into another
                // seek.
                if (control != null && z) {
                    // Progress is in thousandths of the duration: 250 of a 200000 ms video gives
                    // 50000 ms. The long multiply keeps long durations from overflowing int.
                    long newPosition = (long) control.getDuration() * i / 1000L;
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
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
            case 1:
                return;
            default:
                VideoControllerView videoControllerView = (VideoControllerView) obj;
                // A one-hour timeout keeps the controller shown while dragging. Message 2 is
                // removed until onStopTrackingTouch sends it again.
                videoControllerView.show(3600000);
                videoControllerView.dragging = true;
                videoControllerView.handler.removeMessages(2);
                return;
        }
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
            case 1:
                return;
            default:
                VideoControllerView videoControllerView = (VideoControllerView) obj;
                videoControllerView.dragging = false;
                videoControllerView.updatePlayPause();
                videoControllerView.updateProgress();
                // Dragging ends with the normal 3000 ms auto-hide restored and message 2 resumed.
                videoControllerView.show(3000);
                videoControllerView.handler.sendEmptyMessage(2);
                return;
        }
    }
}
