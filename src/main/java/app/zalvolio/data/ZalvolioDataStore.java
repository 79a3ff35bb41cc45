/*
 * Gives lazy access to the zalvolio data sources and records which zalvolio is selected for each
 * page. Each Lazy wraps a DatabaseProvider with a numeric code, so nothing is created until a
 * getter or saveSelectedPage first asks for it. The getters cast the lazy value to their expected
 * type and throw if it is null.
 */
package app.zalvolio.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.database2.DatabaseHolder;
import app.database2.ZalvolioDatabase;
import app.factory.StringHelper;
import app.page.PartDataLoader;
import kotlin.jvm.internal.Intrinsics;
import app.prefs.AppPreferences;

public final class ZalvolioDataStore {
    public final Context context;
    public final Lazy dataHelperLazy;
    public final Lazy dataReaderLazy;
    public final Lazy dbHelperLazy;
    public final Lazy zalvolioDaoLazy;
    public final Lazy preferenceLazy;
    public final Lazy selectZalvolioLazy;

    public ZalvolioDataStore(Context context) {
        this.context = context;
        // The second argument tells DatabaseProvider which object to build; the casts below fix
        // types only for codes 0, 1, 4 and 5. LazyKt.lazy defaults to synchronized initialization,
        // so each value is created at most once even across threads.
        this.preferenceLazy = LazyKt.lazy(new DatabaseProvider(this, 5));
        this.dataReaderLazy = LazyKt.lazy(new DatabaseProvider(this, 0));
        this.dataHelperLazy = LazyKt.lazy(new DatabaseProvider(this, 2));
        this.selectZalvolioLazy = LazyKt.lazy(new DatabaseProvider(this, 4));
        this.zalvolioDaoLazy = LazyKt.lazy(new DatabaseProvider(this, 1));
        this.dbHelperLazy = LazyKt.lazy(new DatabaseProvider(this, 3));
    }

    public final PartDataLoader getDataReader() {
        Object value = this.dataReaderLazy.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-dataReaderDoa>(...)");
        return (PartDataLoader) value;
    }

    public final ZalvolioDatabase getZalvolioDao() {
        Object value = this.zalvolioDaoLazy.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-dbDoaZalvolio>(...)");
        return (ZalvolioDatabase) value;
    }

    public final AppPreferences getPreference() {
        Object value = this.preferenceLazy.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-getPreference>(...)");
        return (AppPreferences) value;
    }

    /**
     * zalvolioId is the IDZalvolio and pageNo the PageNO. Rows are matched on the page number alone, so saving a
     * different zalvolio for the same page replaces that page's IDZalvolio.
     */
    public final void saveSelectedPage(int zalvolioId, int pageNo) {
        Object value = this.selectZalvolioLazy.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-dbSelectZalvolio>(...)");
        DatabaseHolder databaseHolder = (DatabaseHolder) value;
        ContentValues contentValues = new ContentValues();
        contentValues.put("IDZalvolio", Integer.valueOf(zalvolioId));
        contentValues.put("PageNO", Integer.valueOf(pageNo));
        String[] columns = {"PageNO", "IDZalvolio"};
        // The same selection string serves both the lookup and the update, so both match the same
        // page rows.
        String selection = StringHelper.concatInt("PageNO=", pageNo);
        Cursor query = databaseHolder.database.query("SelectedZalvolio", columns, selection, null, null, null, null);
        // The result of moveToFirst is not used; only getCount decides between update and insert.
        query.moveToFirst();
        // Update the row of this page if there is one, otherwise insert it
        if (query.getCount() > 0) {
            // Rewrites every row whose page matches, so if several rows share the page they all
            // get the new IDZalvolio.
            databaseHolder.database.update("SelectedZalvolio", contentValues, selection, null);
        } else {
            databaseHolder.database.insert("SelectedZalvolio", null, contentValues);
        }
        query.close();
    }
}
