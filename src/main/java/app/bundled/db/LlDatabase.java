/*
 * Lazily creates one shared opener, built from the application context, for the "mth.ll" asset.
 * copyUnderAssetName keeps its default false, so the copy is written straight to databasePath.
 */
package app.bundled.db;

import android.content.Context;

import com.MyApplication;

public final class LlDatabase extends BundledDatabaseOpener {
    public static LlDatabase instance;

    public LlDatabase(Context context) {
        super(context);
    }

    public static synchronized LlDatabase getInstance() {
        if (instance == null) {
            LlDatabase llDatabase = new LlDatabase(MyApplication.getAppContext());
            llDatabase.assetName = "mth.ll";
            llDatabase.fileName = "mth.ll";
            llDatabase.storageType = 2;
            instance = llDatabase;
        }
        return instance;
    }
}
