/*
 * Receives the position and text of a tapped address-bar item.
 */
package com.prilavel.dratalor.manageadressbar;

public interface AddressBarItemClickCallback {
    void onItemClickAddressBar(int position, String addressText);
}
