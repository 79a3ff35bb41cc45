/*
 * Base for profile tab items: it holds optional title and icon resource ids and a background
 * resource, and turns the title into text for a Context. Subclasses can replace both the text and
 * the colour.
 */
package app.menu.item;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import com.prilavel.babonnaeim.R;
public abstract class ProfileMenuItem {
    /**
     * The invitation shown on the profile tab at start (the signed-out variant).
     */
    public static final ProfileMenuItem SUBSCRIBE = new MenuItemVariant(1);

    public final int colorRes;
    public final Integer icon;

    public final Integer titleRes;

    public final int backgroundRes;

    public ProfileMenuItem(Integer titleRes, Integer icon, int backgroundRes) {
        this.titleRes = titleRes;
        this.icon = icon;
        this.backgroundRes = backgroundRes;
        // Always white here. A subclass changes the colour by overriding getColorRes, because this
        // final field is the same for every instance.
        this.colorRes = R.color.white;
    }

    public String getText(Context context) {
        String title;
        Intrinsics.checkNotNullParameter(context, "context");
        // A null titleRes gives an empty string rather than null.
        if (this.titleRes != null) {
            title = context.getString(this.titleRes);
        } else {
            title = null;
        }
        return title == null ? "" : title;
    }

    public int getColorRes() {
        return this.colorRes;
    }
}
