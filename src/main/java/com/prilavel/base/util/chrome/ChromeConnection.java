/*
 * Connects the Custom Tabs service bind callbacks to a CustomChromeService. On connect it warms up
 * the browser and stores a new session on the service. On disconnect it clears the service's
 * connected flag.
 */
package com.prilavel.base.util.chrome;

import android.content.ComponentName;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsServiceConnection;

public final class ChromeConnection extends CustomTabsServiceConnection {

    public final CustomChromeService service;

    public ChromeConnection(CustomChromeService service) {
        this.service = service;
    }

    @Override
    public final void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient client) {
        // The 0L flags value is passed through to warmup as is.
        client.warmup(0L);
        CustomChromeService.setSession(service, CustomChromeService.obtainSession(service, client));
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        CustomChromeService.markDisconnected(service);
    }
}
