/*
 * Picks a profile item's title, tooltip and navigation selector from one int. A value of 1 gives
 * the invitation title with a blue tooltip and selector; 2 and 3 give no title or tooltip and
 * differ only in selector; any other value gives the other title with a red tooltip and selector.
 */
package app.menu.item;


import com.prilavel.babonnaeim.R;
public final class MenuItemVariant extends ProfileMenuItem {
    public MenuItemVariant(int variant) {
        // Variants 2 and 3 pass a null title, so getText returns an empty string for them.
        super(variant == 1 ? Integer.valueOf(R.string.menu_subscribe_invitation) :
                        (variant == 2 || variant == 3) ? null : Integer.valueOf(R.string.menu_subscribe_other),
                variant == 1 ? Integer.valueOf(R.drawable.tooltip_blue) :
                        (variant == 2 || variant == 3) ? null : Integer.valueOf(R.drawable.tooltip_red),
                variant == 1 ? R.drawable.bottom_navigation_profile_selector_blue :
                        variant == 2 ? R.drawable.profile_bottom_navigation_icon_selector :
                                variant == 3 ? R.drawable.bottom_navigation_profile_selector_without_badge :
                                        R.drawable.bottom_navigation_profile_selector_red);
    }
}
