package datasource;

import android.content.Context;

import java.util.Locale;

import repository.FehrestRepository;

/**
 * Catalogue data source: holds the context and formats the category counts for display.
 */
public final class FehrestRepositoryImpl implements FehrestRepository {
    public final Context context;

    public FehrestRepositoryImpl(Context context) {
        this.context = context;
    }

    public final String formatCount(int count) {
        return String.format(Locale.getDefault(), "%d", count);
    }
}
