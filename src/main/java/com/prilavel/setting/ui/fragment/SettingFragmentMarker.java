/*
 * Declares no members; implementing types carry only this type tag.
 */
package com.prilavel.setting.ui.fragment;

public interface SettingFragmentMarker {
}
