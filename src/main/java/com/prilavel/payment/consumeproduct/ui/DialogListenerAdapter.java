/*
 * Implements the empty ProductConsumeDialogListener and only keeps the given ProductConsumeDialog
 * in a public final field.
 */
package com.prilavel.payment.consumeproduct.ui;

public final class DialogListenerAdapter implements ProductConsumeDialogListener {
    public final ProductConsumeDialog dialog;

    public DialogListenerAdapter(ProductConsumeDialog productConsumeDialog) {
        this.dialog = productConsumeDialog;
    }
}
