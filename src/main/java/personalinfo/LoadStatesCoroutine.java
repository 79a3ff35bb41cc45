/*
 * Coroutine body that reads every row of the state table, in name order, into a list of StateInfo
 * name and sort id pairs and stores it in viewModel.stateName. Each invoke builds a fresh instance
 * through create, and the database read happens synchronously inside invokeSuspend with no
 * suspension point.
 */
package personalinfo;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import com.prilavel.personalInfo.ui.PersonalInfoViewModel;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import location.StateInfo;
import common.LocationIndexResolver;

import java.util.ArrayList;

public final class LoadStatesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PersonalInfoViewModel viewModel;

    public LoadStatesCoroutine(PersonalInfoViewModel personalInfoViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = personalInfoViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new LoadStatesCoroutine(viewModel, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LoadStatesCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // throwOnFailure rethrows if the coroutine was resumed with a failure result, before any
        // query runs.
        ResultKt.throwOnFailure(result);
        PersonalInfoViewModel viewModel = this.viewModel;
        LocationIndexResolver helper = (LocationIndexResolver) viewModel.getStateNameUseCase.repository.data;
        ArrayList list = new ArrayList<>();
        // No selection, grouping or having, so all rows come back, ordered by name with the
        // UNICODE collator.
        Cursor cursor = ((SQLiteDatabase) helper.database)
                .query("TABLE_NAME_STATE", new String[]{"COLUMN_NAME_STATE", "COLUMN_SORT_ID_STATE"}, null, null, null,
                        null, "COLUMN_NAME_STATE COLLATE UNICODE ");
        int count = cursor.getCount();
        String[] names = new String[count];
        cursor.moveToFirst();
        // The cursor advances in step with index; zero rows leave the list empty.
        for (int index = 0; index < count; index++) {
            list.add(new StateInfo(cursor.getString(cursor.getColumnIndex("COLUMN_NAME_STATE")),
                    cursor.getInt(cursor.getColumnIndex("COLUMN_SORT_ID_STATE"))));
            cursor.moveToNext();
        }
        cursor.close();
        // The whole list replaces stateName at once, after the cursor is closed.
        viewModel.stateName = list;
        return Unit.INSTANCE;
    }
}
