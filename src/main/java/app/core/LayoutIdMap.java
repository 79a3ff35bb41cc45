/*
 * Maps layout tag strings ending in "_0" to the resource ids of four permission-related layouts,
 * filled once in a static initializer; any other key returns null from the HashMap.
 */
package app.core;

import com.prilavel.babonnaeim.R;
import java.util.HashMap;

public abstract class LayoutIdMap {
    public static final HashMap<String, Integer> layoutIds = new HashMap<>(4);

    static {
        layoutIds.put("layout/bottom_sheet_notification_permission_0", R.layout.bottom_sheet_notification_permission);
        layoutIds.put("layout/bottom_sheet_permission_0", R.layout.bottom_sheet_permission);
        layoutIds.put("layout/layout_grant_notification_permission_help_0", R.layout.layout_grant_notification_permission_help);
        layoutIds.put("layout/layout_grant_permission_help_0", R.layout.layout_grant_permission_help);
    }
};
