package bf;

import android.net.Uri;

import com.prilavel.dratalor.ui.main.DratalorMainFragment;

import home.DefaultAction;
import home.DratalorAction;
import home.HomeAction;
import home.MainAction;
import home.ProfileAction;

/**
 * Parses a home link, babonnaeim://main | dratalor[?page=n] | media | profile[?action=a], into
 * the home action it asks for, like HomeActivityViewModel.handleExtras does for the extras; a
 * catalogue link without a page shows the catalogue's cards (MAIN_DRATALOR).
 */
public final class ModuleScope {

    private ModuleScope() {
    }

    /**
     * Returns null for a link that names no home page.
     */
    public static HomeAction parseUri(Uri uri) {
        String host = uri.getHost();
        if (host == null) {
            return null;
        }
        switch (host) {
            case "main":
                return new MainAction(false);
            case "dratalor":
                String page = uri.getQueryParameter("page");
                return new DratalorAction(page == null ? DratalorMainFragment.MAIN_DRATALOR : parsePage(page));
            case "media":
                return DefaultAction.INSTANCE;
            case "profile":
                return new ProfileAction(uri.getQueryParameter("action"));
            default:
                return null;
        }
    }

    private static int parsePage(String page) {
        try {
            return Integer.parseInt(page);
        } catch (NumberFormatException e) {
            return DratalorMainFragment.MAIN_DRATALOR;
        }
    }
}
