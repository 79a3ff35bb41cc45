/*
 * Launches a URL in a custom tab once the custom tabs service connects, falling back to
 * StorageHelper.openInBrowser if building or launching throws. Callers bind it through
 * CustomTabsClient.bindCustomTabsService and open the browser themselves when binding fails; the
 * mode fixed in the constructor picks the tab styling.
 */
package app.core;

import com.prilavel.babonnaeim.R;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsServiceConnection;
import androidx.browser.customtabs.CustomTabsSession;

public final class CustomTabsConnection extends CustomTabsServiceConnection
{
    public final int mode;

    /**
     * Only passed on as the owner of the NavigationCallback; nothing else here uses it.
     */
    public final StorageHelper launcher;
    public final Context context;
    public final String url;

    /**
     * Mode 0 opens the tab with a toolbar color and the no-history flag; any other mode opens it without them.
     */
    public CustomTabsConnection(StorageHelper launcher, Context context, String url, int mode)
    {
        this.mode = mode;
        this.launcher = launcher;
        this.context = context;
        this.url = url;
    }

    @Override
    public void onCustomTabsServiceConnected(@NonNull ComponentName name, @NonNull CustomTabsClient client)
    {
        switch (mode)
        {
            case 0:
            {
                try
                {
                    // Both modes use a type-0 NavigationCallback, whose events go to the base
                    // class handling.
                    CustomTabsSession session = client.newSession(new NavigationCallback(0, launcher));
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder(session);
                    // getColor(int) reads the color without applying a theme.
                    builder.setToolbarColor(context.getResources().getColor(R.color.theme_accent));
                    builder.enableUrlBarHiding();
                    Bitmap closeButton = BitmapFactory.decodeResource(context.getResources(), R.drawable.back);
                    builder.setCloseButtonIcon(closeButton);
                    builder.setStartAnimations(context, R.anim.move_from_right, R.anim.slide_out_left);
                    builder.setExitAnimations(context, R.anim.empty_anim, R.anim.move_to_left);
                    CustomTabsIntent customTabsIntent = builder.build();
                    // FLAG_ACTIVITY_NO_HISTORY keeps the tab out of the back stack once the user
                    // leaves it.
                    customTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    customTabsIntent.launchUrl(context, Uri.parse(url));
                }
                catch (Exception ex)
                {
                    // Catches any failure from the session, resources or launch, so the URL still
                    // opens.
                    StorageHelper.openInBrowser(context, url);
                }

                break;
            }

            // Mode 1, used by openLink, and every other non-zero value land here.
            default:
            {
                try
                {
                    CustomTabsSession session = client.newSession(new NavigationCallback(0, launcher));
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder(session);
                    builder.enableUrlBarHiding();
                    Bitmap closeButton = BitmapFactory.decodeResource(context.getResources(), R.drawable.back);
                    builder.setCloseButtonIcon(closeButton);
                    builder.setStartAnimations(context, R.anim.move_from_right, R.anim.slide_out_left);
                    builder.setExitAnimations(context, R.anim.empty_anim, R.anim.move_to_left);
                    CustomTabsIntent customTabsIntent = builder.build();
                    customTabsIntent.launchUrl(context, Uri.parse(url));
                }
                catch (Exception ex)
                {
                    StorageHelper.openInBrowser(context, url);
                }
                break;
            }
        }
    }

    /**
     * Nothing to clean up, since the tab is already launched on connect.
     */
    @Override
    public void onServiceDisconnected(ComponentName name)
    {
    }
}
