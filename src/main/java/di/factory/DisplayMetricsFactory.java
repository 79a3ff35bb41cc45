/*
 * Supplies either screen metrics or a DisplaySettings preset, chosen by the integer id fixed at
 * construction. get dispatches on that id: id 4 reads the default display's DisplayMetrics through
 * the Application given by contextProvider, while every other id calls createDisplaySettings,
 * which takes DisplayMetrics from contextProvider and scales its pixel sizes into a preset built
 * with DisplaySettings.builder(). The provider wired in must therefore yield an Application for id
 * 4 and a DisplayMetrics for all other ids, or the casts throw ClassCastException. This class
 * keeps no state beyond its three final fields and caches nothing between calls.
 */
package di.factory;

import android.app.Application;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import app.data.ValueDispatcher;

import display.DisplaySettings;

import scope.ModuleScope;

import dagger.internal.Preconditions;

public final class DisplayMetricsFactory implements javax.inject.Provider {
    /**
     * Selects the branch in get and createDisplaySettings: ids 0 to 3 and 5 to 7 have their own
     * cases, id 4 yields metrics, and any other value falls to the default preset.
     */
    public final int id;
    /**
     * Only dereferenced through getClass(), so a null module makes every get call throw
     * NullPointerException before anything is built.
     */
    public final ModuleScope module;

    /**
     * Source of the input value, read anew on each call: an Application when id is 4, a
     * DisplayMetrics for every other id.
     */
    public final javax.inject.Provider contextProvider;

    /**
     * Arguments are stored as given; the id is not range-checked, so an unknown id quietly selects
     * the default preset.
     */
    public DisplayMetricsFactory(ModuleScope moduleScope, javax.inject.Provider provider, int i) {
        this.id = i;
        this.module = moduleScope;
        this.contextProvider = provider;
    }

    /**
     * Builds a new preset whose pixel height and width are fractions of the current metrics,
     * truncated toward zero by the int cast. Reached from get only for ids other than 4; with id 4
     * it would take the default branch and fail casting an Application to DisplayMetrics.
     */
    public final DisplaySettings createDisplaySettings() {
        switch (this.id) {
            case 0:
                // Example: with heightPixels 1999 and widthPixels 1000 this preset gets height
                // (int) 999.5 = 999 and width 900.
                DisplayMetrics displayMetrics = (DisplayMetrics) this.contextProvider.get();
                // Serves only as a null check on the module; the returned Class is discarded.
                this.module.getClass();
                // The builder collects every field of the preset; the finished settings are read
                // afterwards from its delegate field.
                ValueDispatcher builder = DisplaySettings.builder();
                builder.setHorizontalFraction(Float.valueOf(0.3f));
                builder.setVerticalFraction(Float.valueOf(0.3f));
                builder.setHeight(Integer.valueOf((int) (displayMetrics.heightPixels * 0.5f)));
                builder.setWidth(Integer.valueOf((int) (displayMetrics.widthPixels * 0.9f)));
                builder.setGravity(48);
                builder.setWindowFlags(65824);
                builder.setLayoutHeight(-1);
                builder.setLayoutWidth(-2);
                builder.setCancelable(Boolean.TRUE);
                builder.setCanceledOnTouchOutside(Boolean.TRUE);
                builder.setMovable(Boolean.TRUE);
                // The result comes from the builder's delegate rather than a build call, and the
                // cast throws ClassCastException if it holds another type.
                DisplaySettings displaySettings = (DisplaySettings) builder.delegate;
                // Dagger's Preconditions.checkNotNull throws NullPointerException with this
                // message when the delegate is null, so callers never receive null.
                Preconditions.checkNotNull(displaySettings, "Cannot return null from a non-@Nullable @Provides method");
                return displaySettings;
            // Same preset as id 0, value for value.
            case 1:
                DisplayMetrics displayMetrics2 = (DisplayMetrics) this.contextProvider.get();
                this.module.getClass();
                ValueDispatcher builder2 = DisplaySettings.builder();
                builder2.setHorizontalFraction(Float.valueOf(0.3f));
                builder2.setVerticalFraction(Float.valueOf(0.3f));
                builder2.setHeight(Integer.valueOf((int) (displayMetrics2.heightPixels * 0.5f)));
                builder2.setWidth(Integer.valueOf((int) (displayMetrics2.widthPixels * 0.9f)));
                builder2.setGravity(48);
                builder2.setWindowFlags(65824);
                builder2.setLayoutHeight(-1);
                builder2.setLayoutWidth(-2);
                builder2.setCancelable(Boolean.TRUE);
                builder2.setCanceledOnTouchOutside(Boolean.TRUE);
                builder2.setMovable(Boolean.TRUE);
                DisplaySettings displaySettings2 = (DisplaySettings) builder2.delegate;
                Preconditions.checkNotNull(displaySettings2, "Cannot return null from a non-@Nullable @Provides method");
                return displaySettings2;
            // Full-width preset whose height is 80% through a double product, so a 2000-pixel tall
            // screen gives 1600 and a 1080-pixel wide one keeps width 1080. Unlike ids 0 and 1 it
            // uses another gravity and window flags and turns off cancelling, cancelling on
            // outside touch and moving.
            case 2:
                DisplayMetrics displayMetrics3 = (DisplayMetrics) this.contextProvider.get();
                this.module.getClass();
                ValueDispatcher builder3 = DisplaySettings.builder();
                builder3.setHeight(Integer.valueOf((int) (displayMetrics3.heightPixels * 0.8d)));
                builder3.setWidth(Integer.valueOf(displayMetrics3.widthPixels));
                builder3.setHorizontalFraction(Float.valueOf(1.0f));
                builder3.setVerticalFraction(Float.valueOf(0.5f));
                builder3.setGravity(17);
                builder3.setWindowFlags(327970);
                builder3.setLayoutHeight(-2);
                builder3.setLayoutWidth(-2);
                builder3.setCancelable(Boolean.FALSE);
                builder3.setCanceledOnTouchOutside(Boolean.FALSE);
                builder3.setMovable(Boolean.FALSE);
                DisplaySettings displaySettings3 = (DisplaySettings) builder3.delegate;
                Preconditions.checkNotNull(displaySettings3, "Cannot return null from a non-@Nullable @Provides method");
                return displaySettings3;
            // Like id 2 but width is 70% of the screen, so 1000 pixels become 700, with horizontal
            // fraction 0.6 and vertical fraction 1.0.
            case 3:
                DisplayMetrics displayMetrics4 = (DisplayMetrics) this.contextProvider.get();
                this.module.getClass();
                ValueDispatcher builder4 = DisplaySettings.builder();
                builder4.setHeight(Integer.valueOf((int) (displayMetrics4.heightPixels * 0.8d)));
                builder4.setWidth(Integer.valueOf((int) (displayMetrics4.widthPixels * 0.7f)));
                builder4.setHorizontalFraction(Float.valueOf(0.6f));
                builder4.setVerticalFraction(Float.valueOf(1.0f));
                builder4.setGravity(17);
                builder4.setWindowFlags(327970);
                builder4.setLayoutHeight(-2);
                builder4.setLayoutWidth(-2);
                builder4.setCancelable(Boolean.FALSE);
                builder4.setCanceledOnTouchOutside(Boolean.FALSE);
                builder4.setMovable(Boolean.FALSE);
                DisplaySettings displaySettings4 = (DisplaySettings) builder4.delegate;
                Preconditions.checkNotNull(displaySettings4, "Cannot return null from a non-@Nullable @Provides method");
                return displaySettings4;
            // Both dimensions at 90%, so a 2000 by 1000 pixel screen gives height 1800 and width
            // 900; its window flags differ from those of ids 2 and 3.
            case 5:
                DisplayMetrics displayMetrics5 = (DisplayMetrics) this.contextProvider.get();
                this.module.getClass();
                ValueDispatcher builder5 = DisplaySettings.builder();
                builder5.setHeight(Integer.valueOf((int) (displayMetrics5.heightPixels * 0.9f)));
                builder5.setWidth(Integer.valueOf((int) (displayMetrics5.widthPixels * 0.9f)));
                builder5.setVerticalFraction(Float.valueOf(0.8f));
                builder5.setHorizontalFraction(Float.valueOf(0.8f));
                builder5.setGravity(17);
                builder5.setWindowFlags(327938);
                builder5.setLayoutHeight(-2);
                builder5.setLayoutWidth(-2);
                builder5.setCancelable(Boolean.FALSE);
                builder5.setCanceledOnTouchOutside(Boolean.FALSE);
                builder5.setMovable(Boolean.FALSE);
                DisplaySettings displaySettings5 = (DisplaySettings) builder5.delegate;
                Preconditions.checkNotNull(displaySettings5, "Cannot return null from a non-@Nullable @Provides method");
                return displaySettings5;
            // Full-width like id 2 with vertical fraction 0.4, but with the id 5 window flags and
            // both layout dimensions set to the same value.
            case 6:
                DisplayMetrics displayMetrics6 = (DisplayMetrics) this.contextProvider.get();
                this.module.getClass();
                ValueDispatcher builder6 = DisplaySettings.builder();
                builder6.setHeight(Integer.valueOf((int) (displayMetrics6.heightPixels * 0.8d)));
                builder6.setWidth(Integer.valueOf(displayMetrics6.widthPixels));
                builder6.setHorizontalFraction(Float.valueOf(1.0f));
                builder6.setVerticalFraction(Float.valueOf(0.4f));
                builder6.setGravity(17);
                builder6.setWindowFlags(327938);
                builder6.setLayoutHeight(-1);
                builder6.setLayoutWidth(-1);
                builder6.setCancelable(Boolean.FALSE);
                builder6.setCanceledOnTouchOutside(Boolean.FALSE);
                builder6.setMovable(Boolean.FALSE);
                DisplaySettings displaySettings6 = (DisplaySettings) builder6.delegate;
                Preconditions.checkNotNull(displaySettings6, "Cannot return null from a non-@Nullable @Provides method");
                return displaySettings6;
            // Same sizes and horizontal fraction as id 3, with vertical fraction 0.9, the id 5
            // window flags, and a layout height that differs from the layout width.
            case 7:
                DisplayMetrics displayMetrics7 = (DisplayMetrics) this.contextProvider.get();
                this.module.getClass();
                ValueDispatcher builder7 = DisplaySettings.builder();
                builder7.setHeight(Integer.valueOf((int) (displayMetrics7.heightPixels * 0.8d)));
                builder7.setWidth(Integer.valueOf((int) (displayMetrics7.widthPixels * 0.7f)));
                builder7.setHorizontalFraction(Float.valueOf(0.6f));
                builder7.setVerticalFraction(Float.valueOf(0.9f));
                builder7.setGravity(17);
                builder7.setWindowFlags(327938);
                builder7.setLayoutHeight(-1);
                builder7.setLayoutWidth(-2);
                builder7.setCancelable(Boolean.FALSE);
                builder7.setCanceledOnTouchOutside(Boolean.FALSE);
                builder7.setMovable(Boolean.FALSE);
                DisplaySettings displaySettings7 = (DisplaySettings) builder7.delegate;
                Preconditions.checkNotNull(displaySettings7, "Cannot return null from a non-@Nullable @Provides method");
                return displaySettings7;
            // Reached for id 4 and any id outside 0 to 7; builds exactly the preset of id 5.
            default:
                DisplayMetrics displayMetrics8 = (DisplayMetrics) this.contextProvider.get();
                this.module.getClass();
                ValueDispatcher builder8 = DisplaySettings.builder();
                builder8.setHeight(Integer.valueOf((int) (displayMetrics8.heightPixels * 0.9f)));
                builder8.setWidth(Integer.valueOf((int) (displayMetrics8.widthPixels * 0.9f)));
                builder8.setVerticalFraction(Float.valueOf(0.8f));
                builder8.setHorizontalFraction(Float.valueOf(0.8f));
                builder8.setGravity(17);
                builder8.setWindowFlags(327938);
                builder8.setLayoutHeight(-2);
                builder8.setLayoutWidth(-2);
                builder8.setCancelable(Boolean.FALSE);
                builder8.setCanceledOnTouchOutside(Boolean.FALSE);
                builder8.setMovable(Boolean.FALSE);
                DisplaySettings displaySettings8 = (DisplaySettings) builder8.delegate;
                Preconditions.checkNotNull(displaySettings8, "Cannot return null from a non-@Nullable @Provides method");
                return displaySettings8;
        }
    }

    /**
     * The listed cases and default share one branch, so only id 4 behaves differently from
     * createDisplaySettings.
     */
    @Override
    public final Object get() {
        switch (this.id) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 5:
            case 6:
            case 7:
            default:
                return createDisplaySettings();
            case 4:
                // Case 4 provides the screen metrics read from the default display
                Context context = (Application) this.contextProvider.get();
                // Throws NullPointerException when no module was supplied, as the other branches
                // do.
                this.module.getClass();
                // A new object is filled on each call, so one caller's changes never reach another
                // caller's metrics.
                DisplayMetrics displayMetrics = new DisplayMetrics();
                ((WindowManager) context.getSystemService("window")).getDefaultDisplay().getMetrics(displayMetrics);
                // Returned as Object; the other ids of this class expect exactly this type from
                // their provider.
                return displayMetrics;
        }
    }
}
