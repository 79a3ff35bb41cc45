package app.slider;

/**
 * The slots follow SliderImageType ordinals, not the case labels. GIF_ONLINE is ordinal 0 but gets
 * label 2. Unmapped slots stay 0.
 */
public abstract class SliderTypeSwitchMap {
    // Maps SliderImageType ordinals to the case labels used by switches over that enum.
    public static final int[] WhenMappings$0;

    static {
        int[] iArr = new int[SliderImageType.values().length];
        // A constant missing at run time raises NoSuchFieldError. It is swallowed, so that slot
        // keeps 0.
        try {
            iArr[SliderImageType.JPG_ONLINE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[SliderImageType.GIF_ONLINE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[SliderImageType.JPG_OFFLINE.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        WhenMappings$0 = iArr;
    }
}
