/*
 * Defines the common base type for every row action the adapter reports.
 */
package com.prilavel.zekrCounter.ui.brisaTo.adapter;

public abstract class BrisaToAction {
}
