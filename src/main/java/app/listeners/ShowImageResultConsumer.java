/*
 * RxJava consumer that hands each received object to one of three static observers on
 * ShowImageActivity, chosen by kind. The expected object type depends on kind, and an object of
 * the wrong type throws ClassCastException at the cast.
 */
package app.listeners;

import app.model.ShareItem;
import app.permission.PermissionEvent;
import io.reactivex.functions.Consumer;
import com.prilavel.news.ui.ShowImageActivity;
import userdata.IdTokenPair;

public final class ShowImageResultConsumer implements Consumer
{
    public final int kind;
    public final ShowImageActivity activity;

    public ShowImageResultConsumer(final ShowImageActivity activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void accept(final Object o) {
        switch (this.kind) {
            // Kind 0 carries an IdTokenPair for the SD permission observer.
            case 0: {
                final ShowImageActivity activity = this.activity;
                final IdTokenPair runSdPermissionObserver = (IdTokenPair)o;
                ShowImageActivity.runSdPermissionObserver(activity, runSdPermissionObserver);
                return;
            }
            // Kind 1 carries a ShareItem for the settings permission observer.
            case 1: {
                final ShowImageActivity activity2 = this.activity;
                final ShareItem shareItem = (ShareItem)o;
                ShowImageActivity.runGetSettingPermissionObserver(activity2, shareItem);
                return;
            }
            // Every other kind carries a PermissionEvent.
            default: {
                final ShowImageActivity activity3 = this.activity;
                final PermissionEvent runPermissionGrantedObserver = (PermissionEvent)o;
                ShowImageActivity.runPermissionGrantedObserver(activity3, runPermissionGrantedObserver);
            }
        }
    }
}
