/*
 * Immutable value that holds the title of one popup row, shown by AdapterPopupMenu.
 */
package com.prilavel.video.util.popupMenu;

public final class PopupMenuItem {

    public final String title;

    public PopupMenuItem(String title) {
        this.title = title;
    }

}
