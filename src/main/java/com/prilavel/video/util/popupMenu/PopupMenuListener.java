/*
 * Interface with no methods; the popup click handler casts the instance it holds to Custom_view.
 */
package com.prilavel.video.util.popupMenu;

public interface PopupMenuListener {
}
