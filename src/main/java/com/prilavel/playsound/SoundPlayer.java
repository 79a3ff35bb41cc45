/*
 * Plays one part of a sound file whose part start times are stored in a trailer at the end of the
 * file. loadSoundFile opens the named file in the app data directory only when the name changes.
 * It reads a version byte and soundCount+1 start times, checks those times for versions other than
 * 1, sets currentPart and calls prepare. prepare creates a new MediaPlayer.
 * setDataSourceAndPrepare then gives it either the whole file or, in part mode, only the bytes of
 * the current part. onPrepared seeks to the start of the part, and completion, seek and error
 * events go to every PlaybackListener in listeners. Before loading, currentIndex and the reader's
 * soundCount must be set.
 */
package com.prilavel.playsound;

import android.content.Context;
import android.media.MediaPlayer;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;

import app.holder.DynamicHolder;
import kotlin.jvm.internal.Intrinsics;

public final class SoundPlayer implements MediaPlayer.OnCompletionListener,
MediaPlayer.OnPreparedListener, MediaPlayer.OnSeekCompleteListener {
    /**
     * Copied from the file version after each successful load. isPartMode requires the value 2.
     */
    public int audioMode;
    /**
     * Index of the part to play. It stays -1 until set, and a load with -1 fails. Loading reads
     * soundTime[currentIndex] and soundTime[currentIndex + 1].
     */
    public int currentIndex;
    /**
     * (-1, -1) until a load sets it. Outside part mode, its start is the position onPrepared seeks
     * to.
     */
    public Duration currentPart;
    /**
     * A raw list. Each notify casts its entries to PlaybackListener, so an entry of another type
     * throws there.
     */
    public final ArrayList listeners;
    public MediaPlayer mediaPlayer;
    /**
     * getCurrentPartEnd compares the index with partCount - 1 to find the last part.
     */
    public int partCount;
    /**
     * Together with rangeEnd, this decides part mode when subMode is not 1.
     */
    public boolean partsEnabled;
    public int rangeEnd;
    public int rangeStart;
    public final SoundFileReader reader;
    public String soundFileName;
    public int subMode;

    public SoundPlayer(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        SoundFileReader soundFileReader = new SoundFileReader();
        soundFileReader.fileVersion = 1;
        soundFileReader.fileName = "";
        soundFileReader.context = context;
        this.reader = soundFileReader;
        this.currentPart = new Duration(-1, -1L);
        this.rangeStart = 1;
        this.rangeEnd = 1;
        this.partsEnabled = true;
        this.listeners = new ArrayList();
        this.currentIndex = -1;
    }

    /**
     * Outside part mode, the end is the next part's start; for example, index 2 returns
     * soundTime[3]. For the last part (partCount - 1), and in part mode, the end is the player's
     * duration. With no player it is 0, and any exception, such as times not being loaded, also
     * gives 0.
     */
    public final int getCurrentPartEnd() {
        int end = 0;
        try {
            int[] soundTime = this.reader.soundTime;
            if(!this.isPartMode()) {
                int index = this.currentIndex;
                if(index != this.partCount - 1) {
                    ++index;
                    return soundTime[index];
                }
            }
            MediaPlayer player = this.mediaPlayer;
            if(player != null) {
                end = player.getDuration();
            }
        }
        catch(Exception ignored) {
        }
        return end;
    }

    /**
     * In part mode this returns 0, because the player's source begins at the part itself.
     * Otherwise it returns the part's start within the whole file. Missing times, or an index of
     * -1, give 0.
     */
    public final int getCurrentPartStart() {
        try {
            int[] soundTime = this.reader.soundTime;
            if(this.isPartMode()) {
                return 0;
            }
            return soundTime[this.currentIndex];
        }
        catch(Exception ignored) {
        }
        return 0;
    }

    public final boolean isPartMode() {
        // Only mode 2 qualifies. Then subMode 1 forces part mode; otherwise partsEnabled must be
        // true and rangeEnd above 1. For example, mode 2, subMode 0 and rangeEnd 3 give true, and
        // rangeEnd 1 gives false.
        return this.audioMode == 2 ? (this.subMode == 1 ? true : this.partsEnabled && this.rangeEnd > 1) : false;
    }

    public final void notifyError(String message) {
        // Each listener is told in list order. If there are no listeners, the message goes
        // nowhere.
        for(Object listener: this.listeners) {
            ((PlaybackListener)listener).onPlaybackError(message);
        }
    }

    public final void pausePlayback() {
        try {
            MediaPlayer player = this.mediaPlayer;
            if(player != null) {
                player.pause();
            }
        }
        catch(Exception exception) {
            // Failures, such as calling pause in a player state that does not allow it, are
            // reported to listeners instead of thrown.
            this.notifyError("Error pausing playback: " + exception.getMessage());
        }
    }

    /**
     * Each call releases any existing player and stores a new one in the field. On failure the
     * player is released, listeners are told, and false is returned.
     */
    public final boolean prepare() {
        // Releasing first keeps at most one MediaPlayer alive.
        this.release();
        MediaPlayer player = new MediaPlayer();
        player.setOnCompletionListener(this);
        player.setOnPreparedListener(this);
        player.setOnSeekCompleteListener(this);
        // Stored before the data source is set, because setDataSourceAndPrepare reads the field.
        this.mediaPlayer = player;
        try {
            this.setDataSourceAndPrepare();
        }
        catch(SecurityException securityException) {
            // The half-built player is released on failure, so the field is null again.
            this.release();
            this.notifyError(("SecurityException: " + securityException.getMessage()));
            return false;
        }
        catch(Exception exception) {
            this.release();
            this.notifyError(("Exception: " + exception.getMessage()));
            return false;
        }
        return true;
    }

    public final void release() {
        MediaPlayer player = this.mediaPlayer;
        if(player != null) {
            try {
                // stop can throw in some player states. Any error is ignored, and release still
                // runs in the finally block.
                player.stop();
                player.reset();
            }
            catch(Exception ignored) {
            }
            finally {
                player.release();
                this.mediaPlayer = null;
            }
        }
    }

    public final void setDataSourceAndPrepare() throws IOException {
        SoundFileReader soundFileReader = this.reader;
        FileInputStream inputStream = soundFileReader.inputStream;
        // Throws NullPointerException when no file is open. prepare catches it and reports it to
        // listeners.
        Intrinsics.checkNotNullExpressionValue(inputStream, "soundReader.inputStream");
        MediaPlayer player = this.mediaPlayer;
        if(player != null) {
            if(this.isPartMode()) {
                int[] soundTime = soundFileReader.soundTime;
                // The part spans soundTime[i] to soundTime[i + 1]. For example, starts 0, 1200,
                // 3000 with index 1 give Duration(1200, 1800).
                this.currentPart = new Duration(soundTime[this.currentIndex], soundTime[this.currentIndex + 1] - soundTime[this.currentIndex]);
                // Stored values are multiplied by 4 to get byte offsets. In the example above,
                // 7200 bytes are read starting at offset 4800.
                player.setDataSource(inputStream.getFD(), ((long)soundTime[this.currentIndex]) * 4L, ((long)(soundTime[this.currentIndex + 1] - soundTime[this.currentIndex])) * 4L);
            }
            else {
                // The whole file is used, and onPrepared then seeks to the part's start.
                player.setDataSource(inputStream.getFD());
            }
            // This synchronous prepare blocks the calling thread until the source is ready.
            player.prepare();
        }
    }

    /**
     * Returns true once prepare has been called for a valid file and index, even if prepare itself
     * then fails and reports an error. It returns false after sending a listener the "not found"
     * or "corrupted" message.
     */
    public final boolean loadSoundFile(String soundFileName) {
        Intrinsics.checkNotNullParameter(soundFileName, "soundFileName");
        this.soundFileName = soundFileName;
        int index = this.currentIndex;
        int nextIndex = index + 1;
        // Keeps {1, 1} if the index lookup below fails, which ends in the corrupted-file error.
        int[] part = {1, 1};
        SoundFileReader soundFileReader = this.reader;
        // Reset for each call. Only status 0 leads to playback.
        soundFileReader.status = 0;
        // Leaving the found block keeps part. Leaving the missing block sets part to null, so the
        // Duration below throws and the call returns false with the not-found message.
        found: {
            missing: {
                // currentIndex must be at least 0. The initial -1 sets status 2 and part to null.
                if(nextIndex >= 1) {
                    // The file is read again only for a new name, or after close has cleared the
                    // times.
                    if(!soundFileReader.fileName.equals(soundFileName) || soundFileReader.soundTime == null) {
                        soundFileReader.close();
                        // soundCount comes from the reader, not from the file. It must be set
                        // before the first load, and the trailer must hold soundCount + 1 ints.
                        int soundCount = soundFileReader.soundCount;
                        try {
                            String path = new DynamicHolder(16).resolveDataDirectory(soundFileReader.context) + "/" + soundFileName + ".MTH";
                            File file = new File(path);
                            if(!file.exists()) {
                                soundFileReader.close();
                                break missing;
                            }
                            soundFileReader.inputStream = new FileInputStream(file);
                            soundFileReader.soundTime = new int[soundCount + 1];
                            // The version byte and the start times are stored at the end of the file
                            DataInputStream dataInputStream = new DataInputStream(soundFileReader.inputStream);
                            // Skips to the trailer of soundCount + 1 ints plus one version byte.
                            // For example, soundCount 3 in a 1000-byte file skips 1000 - 17 = 983
                            // bytes. On a newly opened FileInputStream, available() gives the
                            // remaining file size.
                            dataInputStream.skipBytes(soundFileReader.inputStream.available() - (soundFileReader.soundTime.length * 4 + 1));
                            soundFileReader.fileVersion = dataInputStream.read();
                            for(int timeIndex = 0; timeIndex < soundFileReader.soundTime.length; ++timeIndex) {
                                soundFileReader.soundTime[timeIndex] = dataInputStream.readInt();
                            }
                            // Newer files must start at zero and have positive, non-decreasing start times
                            if(soundFileReader.fileVersion != 1) {
                                int[] soundTime = soundFileReader.soundTime;
                                boolean valid = soundTime[0] == 0;
                                for(int timeIndex = 1; valid && timeIndex < soundTime.length; ++timeIndex) {
                                    int time = soundTime[timeIndex];
                                    if(time <= 0 || time < soundTime[timeIndex - 1]) {
                                        valid = false;
                                    }
                                }
                                if(!valid) {
                                    soundFileReader.status = 2;
                                    soundFileReader.close();
                                    break missing;
                                }
                            }
                        }
                        catch(Exception exception) {
                            exception.printStackTrace();
                            soundFileReader.close();
                            soundFileReader.status = 2;
                            break missing;
                        }
                        // The name is stored only after a full successful read, so a failed load
                        // tries the file again next time.
                        soundFileReader.fileName = soundFileName;
                    }
                    try {
                        int[] soundTime = soundFileReader.soundTime;
                        // An index above soundCount - 1 throws here. Status 2 with part {1, 1}
                        // then produces the corrupted-file error.
                        int start = soundTime[index];
                        int length = soundTime[nextIndex] - start;
                        part[0] = start;
                        part[1] = length;
                        break found;
                    }
                    catch(Exception exception) {
                        exception.printStackTrace();
                        soundFileReader.status = 2;
                        break found;
                    }
                }
                soundFileReader.status = 2;
            }
            part = null;
        }
        try {
            // Throws when part is null, which turns each missing-block case into the not-found
            // result.
            this.currentPart = new Duration(part[0], ((long)part[1]));
        }
        catch(Exception ignored) {
            this.notifyError("Sound file not found");
            return false;
        }
        // Status 0 is success, 1 means not found and 2 means corrupted.
        int status = soundFileReader.status;
        if(status != 1) {
            if(status != 2) {
                // The file version sets the mode, and only version 2 allows part mode through
                // isPartMode.
                this.audioMode = soundFileReader.fileVersion;
                if(this.audioMode == 2) {
                    this.release();
                    this.prepare();
                    return true;
                }
                // prepare's result is not used. If prepare fails, listeners still hear of the
                // error and this method still returns true.
                this.prepare();
                return true;
            }
            this.notifyError("Sound file is corrupted");
        }
        else {
            this.notifyError("Sound file not found");
        }
        return false;
    }

    @Override  // android.media.MediaPlayer$OnCompletionListener
    public final void onCompletion(MediaPlayer player) {
        for(Object listener: this.listeners) {
            ((PlaybackListener)listener).onPlaybackCompleted();
        }
    }

    @Override  // android.media.MediaPlayer$OnPreparedListener
    public final void onPrepared(MediaPlayer mp) {
        Intrinsics.checkNotNullParameter(mp, "mp");
        // In part mode the source already starts at the part, so the seek is to 0. Otherwise the
        // seek is to the part's start; for example, Duration(1200, 1800) seeks to 1200.
        int position = this.isPartMode() ? 0 : this.currentPart.start;
        MediaPlayer player = this.mediaPlayer;
        if(player != null) {
            player.seekTo(position);
        }
    }

    @Override  // android.media.MediaPlayer$OnSeekCompleteListener
    public final void onSeekComplete(MediaPlayer mp) {
        Intrinsics.checkNotNullParameter(mp, "mp");
        // Listeners hear of every finished seek, including the first one started by onPrepared.
        for(Object listener: this.listeners) {
            ((PlaybackListener)listener).onSeekComplete();
        }
    }
}
