/*
 * Lazily creates one shared opener, built from the application context, for the "mth.info" asset.
 * Its asset and file names are equal, so copying under the asset name targets the same path the
 * existence check uses.
 */
package app.bundled.db;

import android.content.Context;

import com.MyApplication;

public final class InfoDatabase extends BundledDatabaseOpener {
    public static InfoDatabase instance;

    public InfoDatabase(Context context) {
        super(context);
    }

    public static synchronized InfoDatabase getInstance() {
        if (instance == null) {
            InfoDatabase infoDatabase = new InfoDatabase(MyApplication.getAppContext());
            infoDatabase.assetName = "mth.info";
            infoDatabase.fileName = "mth.info";
            infoDatabase.storageType = 2;
            infoDatabase.copyUnderAssetName = true;
            instance = infoDatabase;
        }
        return instance;
    }
}
