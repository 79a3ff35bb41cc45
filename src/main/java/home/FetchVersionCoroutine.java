package home;

import coroutines.w_2;

import com.prilavel.home.ui.activity.HomeActivity;

import app.update.UpdateManager;

/**
 * Starts the update check at most once per activity instance.
 */
public final class FetchVersionCoroutine extends oe.i implements ue.p_2 {
    public final HomeActivity activity;

    public FetchVersionCoroutine(HomeActivity homeActivity, me.f_2 continuation) {
        super(2, continuation);
        this.activity = homeActivity;
    }

    @Override
    public final me.f_2 create(Object obj, me.f_2 continuation) {
        return new FetchVersionCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body synchronously and returns the unit value instead of suspending.
        FetchVersionCoroutine coroutine = (FetchVersionCoroutine) create((w_2) obj, (me.f_2) obj2);
        je.o_2 unit = je.o_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ne.a_2 coroutineSingletons = ne.a_2.COROUTINE_SUSPENDED;
        x2.a_2.l(obj);
        HomeActivity homeActivity = this.activity;
        // The flag is set before startUpdate, so a second launch of this coroutine does nothing
        // even while the first update is still running.
        if (!homeActivity.isGetVersionCalled) {
            homeActivity.isGetVersionCalled = true;
            new UpdateManager(homeActivity).startUpdate();
        }
        return je.o_2.a;
    }
}
