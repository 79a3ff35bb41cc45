package phonecall;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;

/**
 * Holds the audio focus of the player. requestFocus asks for long-term focus (a phone call or another
 * player takes it away and the listener hears of it); PlaySound.destroy abandons it.
 */
public final class PhoneCallState {
    public final AudioManager audioManager;
    public final AudioManager.OnAudioFocusChangeListener focusChangeListener;
    public AudioFocusRequest focusRequest;

    public PhoneCallState(Context context, AudioManager.OnAudioFocusChangeListener focusChangeListener) {
        this.audioManager = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
        this.focusChangeListener = focusChangeListener;
    }

    public final int requestFocus() {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
            return this.audioManager.requestAudioFocus(this.focusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }
        if (this.focusRequest == null) {
            AudioAttributes attributes = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build();
            this.focusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN).setAudioAttributes(attributes)
                    .setOnAudioFocusChangeListener(this.focusChangeListener).build();
        }
        return this.audioManager.requestAudioFocus(this.focusRequest);
    }
}
