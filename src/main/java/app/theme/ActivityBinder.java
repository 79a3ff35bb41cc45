/*
 * Binds an activity context and, while constructing, gets the app preferences through a lazily
 * wrapped provider, then sets their hint key to 9.
 */
package app.theme;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.internal.measurement.KindRepository;

import app.provider.ProviderLambda;
import app.prefs.AppPreferences;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class ActivityBinder {
   public final Context context;

   public ActivityBinder(Activity context, KindRepository measurement) {
      this.context = context;
      ProviderLambda provider = new ProviderLambda(5, this);
      Lazy lazyPreferences = LazyKt.lazy(provider);
      // getValue runs the provider at once, so the preferences are resolved during construction.
      // The cast expects the provider to return AppPreferences.
      AppPreferences preferences = (AppPreferences) lazyPreferences.getValue();
      preferences.updateHintKey(9);
   }
}
