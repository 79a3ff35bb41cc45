/*
 * Sorts zekr rows so that daily ones come before the rest, and orders each group by descending
 * createdAt.
 */
package sorting;

import java.util.Comparator;

import model.TelralorType;
import uimodel.ZekrUiModel;

/**
 * Order of the zekr list: daily records first, then newest first.
 */
public final class ZekrComparator implements Comparator<ZekrUiModel> {
    public final int kind;

    public ZekrComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(ZekrUiModel a, ZekrUiModel b) {
        boolean dailyA = a.telralorType == TelralorType.DAILY;
        boolean dailyB = b.telralorType == TelralorType.DAILY;
        if (dailyA != dailyB) {
            return dailyA ? -1 : 1;
        }
        // The arguments are swapped to put the newest first. For createdAt 200 against 100 this
        // returns -1, so the 200 row comes first.
        return Long.compare(b.createdAt, a.createdAt);
    }
}
