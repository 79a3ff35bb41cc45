/*
 * Two text modes, each keyed by a fixed int, 0 or 1, read through getKey.
 */
package app.text;

public enum TextMode {
    ARABIC_TEXT(0),
    TRANSLATE_TEXT(1);

    private final int mode;

    TextMode(int mode) {
        this.mode = mode;
    }

    public final int getKey() {
        return this.mode;
    }
}
