package com.prilavel.doa.ui.quickSettingBottomSheet;

import ef.l_2;

import ff.j_2;

import ue.o_2;

/**
 * Forwards each emitted value to the receiver's updateUi. A value of another type fails at the
 * cast.
 */
public final class UpdateUiFunction extends j_2 implements l_2 {
    public UpdateUiFunction(Object obj) {
        super(1, obj, DoaQuickSettingBottomSheet.class, "updateUi", "updateUi(Lcom/prilavel/doa/ui/quickSettingBottomSheet/DoaQuickSettingBottomSheetViewModel$QuickSettingUiState;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        DoaQuickSettingBottomSheetViewModel.QuickSettingUiState quickSettingUiState = (DoaQuickSettingBottomSheetViewModel.QuickSettingUiState) obj;
        ff.l_2.f(quickSettingUiState, "p0");
        ((DoaQuickSettingBottomSheet) this.receiver).updateUi(quickSettingUiState);
        return o_2.a;
    }
}
