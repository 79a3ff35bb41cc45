/*
 * Marker type for the adapter's host; click listeners cast it to AddressBarController.
 */
package com.prilavel.dratalor.manageadressbar;

public interface AddressBarHost {
}
