/*
 * Empty interface with no methods or constants declared.
 */
package com.prilavel.doa.ui.doa;

public interface DoaActivity_GeneratedInjector {
}
