/*
 * Declares no methods, so any class can implement it without adding code.
 */
package com.prilavel.payment.consumeproduct.ui;

public interface ProductConsumeDialogListener {
}
