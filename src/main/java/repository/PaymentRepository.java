package repository;

import android.content.Context;

import app.notify.CheckUserPresenter;

/**
 * Source of the payment pages' links: the user check (get-url) answers with the page to open.
 */
public final class PaymentRepository {
    public final CheckUserPresenter dataSource;

    public PaymentRepository(Context context) {
        this.dataSource = new CheckUserPresenter(context);
    }
}
