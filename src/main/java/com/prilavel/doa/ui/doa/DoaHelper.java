/*
 * Empty final class; it declares no fields, constructors or methods.
 */
package com.prilavel.doa.ui.doa;

public final class DoaHelper {
}
