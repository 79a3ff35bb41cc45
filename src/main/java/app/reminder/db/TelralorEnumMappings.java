/*
 * Holds two static lookup tables, one per enum, indexed by ordinal and filled once when the class
 * loads. IN_PROGRESS and COMPLETED map to 1 and 2, CUSTOM and DAILY also map to 1 and 2, and every
 * other constant reads as 0.
 */
package app.reminder.db;

import model.TelralorState;
import model.TelralorType;

// Maps enum ordinals to the case numbers used in switches over them
public abstract class TelralorEnumMappings {
    public static final int[] $EnumSwitchMapping$1 = new int[TelralorState.values().length];
    public static final int[] $EnumSwitchMapping$0;

    static {
        // If a constant is missing from the enum at runtime, a NoSuchFieldError is thrown;
        // catching it leaves that slot at 0 instead of failing class loading.
        try {
            $EnumSwitchMapping$1[TelralorState.IN_PROGRESS.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            $EnumSwitchMapping$1[TelralorState.COMPLETED.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        $EnumSwitchMapping$0 = new int[TelralorType.values().length];
        try {
            $EnumSwitchMapping$0[TelralorType.CUSTOM.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            $EnumSwitchMapping$0[TelralorType.DAILY.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
    }
}
