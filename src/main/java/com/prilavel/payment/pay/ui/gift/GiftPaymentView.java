/*
 * Dialog that, once shown, wires its send-info and go-to-question buttons to itself and forwards
 * each click to the GiftPaymentListener held in listener. show2 must run before any click can
 * arrive, because it looks both buttons up in the inflated view and applies the app typeface to
 * it. listener must be set before the first click, since onClick calls it directly.
 */
package com.prilavel.payment.pay.ui.gift;

import com.prilavel.babonnaeim.R;
import android.content.Context;
import android.view.View;
import android.widget.Button;

import app.factory.FontFactory;

import com.prilavel.base.AbstractDialog;

public final class GiftPaymentView extends AbstractDialog implements View.OnClickListener {
    public GiftPaymentListener listener;

    public Button sendButton;

    public GiftPaymentView(Context context, int titleResId) {
        super(context, titleResId);
    }

    @Override
    public final void show2() {
        super.show2();
        sendButton = (Button) view.findViewById(R.id.sendInfoButton);
        Button goToQuestion = (Button) view.findViewById(R.id.goToQuestion);
        goToQuestion.setOnClickListener(this);
        sendButton.setOnClickListener(this);

        FontFactory.applyTypeface(view);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        // Ids other than the two buttons match no case and do nothing.
        switch (id) {
            case R.id.goToQuestion: {
                listener.onGotoQuestion();
                break;
            }
            case R.id.sendInfoButton: {
                listener.onSendInfo();
                break;
            }
        }
    }
}
