/*
 * Runnable that defers a call on a ContentNewsActivity: action 0 runs showContent, and any other
 * action runs showImages, both static helpers that take the activity.
 */
package app.listeners;

import com.prilavel.news.ui.ContentNewsActivity;

public final class NewsActivityTask implements Runnable
{
    public final int action;
    public final ContentNewsActivity activity;

    public NewsActivityTask(final ContentNewsActivity activity, final int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Only 0 is special; every other value falls through to showImages.
        switch (this.action) {
            case 0: {
                final ContentNewsActivity activity = this.activity;
                ContentNewsActivity.showContent(activity);
                return;
            }
            default: {
                final ContentNewsActivity activity2 = this.activity;
                ContentNewsActivity.showImages(activity2);
            }
        }
    }
}
