package profiledata;

import android.content.Context;

import app.notify.CheckUserPresenter;

import profile.ProfileRepository;

/**
 * The profile page's data: the signed-in user's check (token, subscription page lookup).
 */
public final class ProfileRepositoryImpl implements ProfileRepository {
    public final Object checkUserPresenter;

    public ProfileRepositoryImpl(Context context) {
        this.checkUserPresenter = new CheckUserPresenter(context);
    }
}
