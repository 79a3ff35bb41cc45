package com.prilavel.doa.ui.doa;

/**
 * Entry point of the activity component for DoaActivity (Hilt_DoaActivity.inject casts to it).
 */
public interface DoaActivityComponent {
}
