package app.lorrario.edit;

import com.prilavel.zekrCounter.ui.add.AddEditZekrViewModel;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the suspended state of saveZekrTelralorIfValid between suspension points: the saved locals,
 * the last result and the label.
 */
public final class SaveZekrTelralorContinuation extends ContinuationImpl {
    public AddEditZekrUiState L$0;
    public AddEditZekrViewModel L$1;
    public boolean Z$0;
    public Object result;
    public int label;
    public final AddEditZekrViewModel viewModel;

    public SaveZekrTelralorContinuation(AddEditZekrViewModel addEditZekrViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = addEditZekrViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Top bit marks a resumed call for the suspending function.
        this.label |= Integer.MIN_VALUE;
        // On resume the function reads its saved state from this object, so it does not work on
        // the null and false passed here.
        return this.viewModel.saveZekrTelralorIfValid(null, false, this);
    }
}
