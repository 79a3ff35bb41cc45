/*
 * Holds the state of one opened sound file: its stream, file version, expected part count, part
 * start times and load status. SoundPlayer writes and reads these fields directly. close releases
 * the stream and the times.
 */
package com.prilavel.playsound;

import android.content.Context;

import java.io.FileInputStream;

public final class SoundFileReader {
    public Context context;
    public String fileName;
    public int fileVersion;
    public FileInputStream inputStream;
    public int soundCount;
    public int[] soundTime;
    public int status;

    public final void close() {
        try {
            FileInputStream stream = this.inputStream;
            if(stream != null) {
                stream.close();
            }
        }
        catch(Exception exception) {
            exception.printStackTrace();
        }
        // The fields are cleared even if closing fails. A null soundTime afterwards tells
        // loadSoundFile to read the file again, and fileName is kept.
        this.inputStream = null;
        this.soundTime = null;
    }
}
