/*
 * Opens URLs in a Chrome Custom Tab when a service bind to Chrome is active, and otherwise in
 * whatever app handles a plain view intent. As a lifecycle observer, ON_CREATE starts the bind
 * through a ChromeConnection, and that connection later stores the session here through the static
 * accessors. ON_DESTROY unbinds and resets all connection state. For a URL to open in a custom
 * tab, onCreate must have run and the bind must have succeeded; otherwise
 * loadCustomTabsWithService opens the plain browser.
 */
package com.prilavel.base.util.chrome;

import com.prilavel.babonnaeim.R;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsServiceConnection;
import androidx.browser.customtabs.CustomTabsSession;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.core.NavigationCallback;

public class CustomChromeService implements LifecycleObserver
{
    /**
     * Only this browser package is bound, so the custom tab path is taken only where it is
     * installed and the bind starts.
     */
    public static final String CUSTOM_TAB_PACKAGE_NAME = "com.android.chrome";

    private final Context context;

    private CustomTabsServiceConnection customTabsServiceConnection;
    private CustomTabsSession customTabsSession;
    /**
     * Set from the return value of bindCustomTabsService, which arrives before the session
     * callback, so this can be true while customTabsSession is still null. Cleared by
     * markDisconnected and onDestroy.
     */
    private boolean isConnected;

    public CustomChromeService(Context context)
    {
        this.context = context;
    }

    // Accessors used by ChromeConnection
    public static void setSession(CustomChromeService service, CustomTabsSession customTabsSession)
    {
        service.customTabsSession = customTabsSession;
    }

    public static void markDisconnected(CustomChromeService service)
    {
        service.isConnected = false;
    }

    /**
     * Lets ChromeConnection create a session through the private getSession without holding the
     * client itself.
     */
    public static CustomTabsSession obtainSession(CustomChromeService service, CustomTabsClient client)
    {
        return service.getSession(client);
    }

    /**
     * Fallback path. If no installed app can handle the URL, the ActivityNotFoundException is only
     * printed and nothing opens.
     */
    private void openBrowser(String url)
    {
        Intent openURLIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        try {
            context.startActivity(openURLIntent);
        }
        catch (ActivityNotFoundException e){
            e.printStackTrace();
        }
    }

    private CustomTabsSession getSession(CustomTabsClient client) {
        return client.newSession(new NavigationCallback(1, this));
    }

    private void openUrlWithCustomChrome() {
        customTabsServiceConnection = new ChromeConnection(this);
        // Records whether the bind request was accepted; the connected callback comes later on
        // ChromeConnection.
        isConnected = CustomTabsClient.bindCustomTabsService(context, CUSTOM_TAB_PACKAGE_NAME, customTabsServiceConnection);
    }

    /**
     * Needs a prior onCreate for the custom tab path; before that, or after onDestroy, isConnected
     * is false and the URL goes to openBrowser.
     */
    public void loadCustomTabsWithService(String url) {

        if (!isConnected) {
            openBrowser(url);
            return;
        }

        try {
            // The session stored by ChromeConnection, if it has arrived yet, ties this tab to that
            // connection.
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder(customTabsSession);
            builder.setToolbarColor(context.getResources().getColor(R.color.colorPrimaryDark));
            builder.enableUrlBarHiding();
            builder.setCloseButtonIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_ab_left_arrow));
            builder.setStartAnimations(context, R.anim.slide_in_right, R.anim.slide_out_left);
            builder.setExitAnimations(context, R.anim.slide_in_left, R.anim.slide_out_right);

            CustomTabsIntent customTabsIntent = builder.build();
            // NO_HISTORY keeps the tab activity out of the back stack once the user leaves it.
            customTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            customTabsIntent.launchUrl(context, Uri.parse(url));
        }catch (Exception e){
            openBrowser(url);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate()
    {
        openUrlWithCustomChrome();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy()
    {
        // The null check covers a destroy with no earlier create. unbindService throws
        // IllegalArgumentException if the connection is not registered, and that is only printed.
        if (customTabsServiceConnection != null) {
            try {
                context.unbindService(customTabsServiceConnection);
            }
            catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        // Resetting all three fields makes later loadCustomTabsWithService calls use the plain
        // browser until onCreate binds again.
        isConnected = false;
        customTabsSession = null;
        customTabsServiceConnection = null;
    }
}
