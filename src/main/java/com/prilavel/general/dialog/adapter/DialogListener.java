/*
 * Empty marker type; the adapter casts a non-null instance to SelectOptionDialog.
 */
package com.prilavel.general.dialog.adapter;

public interface DialogListener {

}
