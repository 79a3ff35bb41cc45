/*
 * Defines a final class with no members, exposed as the adapter's static Companion.
 */
package com.prilavel.zekrCounter.ui.brisaTo.adapter;

public final class BrisaToCompanion {
}
