package com.prilavel.dayAmal;

/**
 * Activity-component entry for the day amal screen; the screen takes no injected members.
 */
public interface DayAmmalComponent {
}
