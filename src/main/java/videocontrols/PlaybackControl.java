/*
 * Read-only queries on a player: buffered percentage, current position and total duration.
 */
package videocontrols;

public interface PlaybackControl {
    int getBufferPercentage();

    int getCurrentPosition();

    int getDuration();
}
