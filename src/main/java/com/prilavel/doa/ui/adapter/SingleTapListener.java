/*
 * Marker interface with no methods; the adapter passes its instances to every row view it binds.
 */
package com.prilavel.doa.ui.adapter;

public interface SingleTapListener {
}
