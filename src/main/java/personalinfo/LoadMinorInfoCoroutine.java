/*
 * Coroutine body that loads the minor locations of one state into the view model. invokeSuspend
 * runs a SQLite query through the database held by the use case's repository, copies each row's
 * name and sort id into two parallel arrays of a LocationTable, then stores that table in
 * viewModel.minorInfoFromState. It has no suspension point, so the whole read runs on whatever
 * dispatcher starts it.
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
import location.LocationTable;
import common.LocationIndexResolver;

public final class LoadMinorInfoCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int stateIndex;
    public final PersonalInfoViewModel viewModel;

    public LoadMinorInfoCoroutine(PersonalInfoViewModel viewModel, int stateIndex, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.stateIndex = stateIndex;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // Each call runs a fresh instance built by create, starting from Unit.
        return ((LoadMinorInfoCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        // The value argument is ignored; only the captured view model and state index carry over.
        return new LoadMinorInfoCoroutine(viewModel, stateIndex, completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        LocationIndexResolver helper = (LocationIndexResolver) viewModel.getMinorInfoFromStateUseCase.repository.data;
        // minor locations (with their sort ids) of the cities in the given state
        String query = "SELECT COLUMN_NAME_MINOR,COLUMN_SORT_ID_MINOR From TABLE_NAME_MINOR LEFT JOIN TABLE_NAME_CITY on REFERENCES_TO_COLUMN_CITY_ID=COLUMN_SORT_ID_CITY where REFERENCES_TO_COLUMN_STATE_ID="
                + stateIndex + " ORDER BY COLUMN_NAME_MINOR COLLATE UNICODE";
        // Rows come back sorted by name with Android's UNICODE collator, so array order is
        // alphabetical order.
        Cursor cursor = ((SQLiteDatabase) helper.database).rawQuery(query, null);
        cursor.moveToFirst();
        LocationTable locationTable = new LocationTable();
        // Both arrays take the row count, so index i in each refers to the same row; with zero
        // rows they stay empty and the loop body never runs.
        locationTable.cityCodes = new int[cursor.getCount()];
        locationTable.cityNames = new String[cursor.getCount()];
        for (int index = 0; index < locationTable.cityCodes.length; index++) {
            locationTable.cityNames[index] = cursor.getString(cursor.getColumnIndex("COLUMN_NAME_MINOR"));
            locationTable.cityCodes[index] = cursor.getInt(cursor.getColumnIndex("COLUMN_SORT_ID_MINOR"));
            cursor.moveToNext();
        }
        cursor.close();
        viewModel.minorInfoFromState = locationTable;
        return Unit.INSTANCE;
    }
}
