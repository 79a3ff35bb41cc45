/*
 * Bound function reference that forwards each observed QuickSettingUiState to updateUi on the
 * fragment given as receiver. It casts the argument, rejects null by throwing with the name p0,
 * and returns Unit as a one-argument function must.
 */
package com.prilavel.doa.ui.quickSettingBottomSheet;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.Unit;

public final class UpdateUiFunction extends FunctionReferenceImpl implements Function1 {
    public UpdateUiFunction(Object obj) {
        super(1, obj, DoaQuickSettingBottomSheet.class, "updateUi", "updateUi(Lcom/prilavel/doa/ui/quickSettingBottomSheet/DoaQuickSettingBottomSheetViewModel$QuickSettingUiState;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        DoaQuickSettingBottomSheetViewModel.QuickSettingUiState quickSettingUiState = (DoaQuickSettingBottomSheetViewModel.QuickSettingUiState) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(quickSettingUiState, "p0");
        ((DoaQuickSettingBottomSheet) this.receiver).updateUi(quickSettingUiState);
        return Unit.INSTANCE;
    }
}
