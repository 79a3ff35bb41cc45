/*
 * Declares no members, so implementing it imposes no methods on a class.
 */
package com.prilavel.payment.consumeproduct.ui;

public interface ConsumeDialogCallback {
}
