/*
 * Empty type with no members, held in the adapter's static Companion field.
 */
package com.prilavel.zekrCounter.ui.zekrHistory.adapter;

public final class ZekrHistoryListRecyclerAdapterCompanion {
}
