/*
 * Routes a click on a CustomBottomSheet button to one of its static handlers, chosen by an index
 * fixed at construction: 0 is confirm, 1 is cancel, and any other value is close.
 */
package app.provider;

import android.view.View;

import com.prilavel.base.customBottomsheet.CustomBottomSheet;

public final class BottomSheetClickListener implements View.OnClickListener {
    public final int index;
    public final CustomBottomSheet bottomSheet;

    public BottomSheetClickListener(CustomBottomSheet bottomSheet, int index) {
        this.index = index;
        this.bottomSheet = bottomSheet;
    }

    @Override
    public final void onClick(View v) {
        switch (index) {
            case 0:
                CustomBottomSheet.onConfirmClicked(bottomSheet, v);
                break;
            case 1:
                CustomBottomSheet.onCancelClicked(bottomSheet, v);
                break;
            default:
                // Covers index 2 and every other value, negative ones included.
                CustomBottomSheet.onCloseClicked(bottomSheet, v);
        }
    }
}
