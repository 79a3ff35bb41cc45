/*
 * Routes link strings to a destination. Web URLs open in a custom tab or the browser, links naming
 * this app open by intent after a target check, and scheme links to one of five companion apps are
 * launched, redirected or answered with an install message. The three static arrays share indexes,
 * so one index picks a package, a scheme fragment and a display name. A missing app leaves state 3
 * and selectedIndex set; the confirm callback then calls requestAppCheck, and onResponse acts on
 * the server reply through the same selectedIndex.
 */
package app.core;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsClient;

import com.prilavel.babonnaeim.R;

import app.dialog.BehaviorDialogListener;
import app.dialog.LoadingDialog;
import app.dialog.NoInternetDialog;
import app.dialog.NoInternetListener;
import app.model.ShareItem;
import app.network3.AppLinkRequest;
import app.network3.ByteResponseListener;
import app.session.SessionTracker;
import app.update.DialogListener;
import app.update.UpdateManager;
import link.LinkResult;
import link.PackageStatus;
import task.DelayedAction;
import util.ModuleScope;
import kotlin.text.StringsKt;

import java.util.Objects;

/**
 * Serves as listener for the update dialog, the download-link request, the behavior dialog and the
 * no-internet dialog, so all their callbacks act on the shared fields below.
 */
public final class AppLinkHandler implements DialogListener, ByteResponseListener, BehaviorDialogListener, NoInternetListener
{
    /**
     * Used for strings, toasts, install checks and update flows; openLink and openUri start
     * activities with the Context passed to them instead.
     */
    public final Context context;

    /**
     * Whether device data is appended to opened web URLs as the {@code data} query parameter.
     */
    public boolean appendData = false;

    /**
     * Index i here, in shortNames and in displayNames describes the same app; slot 4 is
     * overwritten by openLink with a link's target, and being static the change is seen by every
     * instance.
     */
    public static final String[] packageNames = {
            "com.prilavel.badesaba",
            "com.prilavel.hablolmatin",
            "com.prilavel.kimia",
            "com.prilavel.nomrehbehtar",
            "mthapps"
    };
    /**
     * Matched only against the scheme part before "://" in openLink.
     */
    public static final String[] shortNames = {
            "badesaba",
            "hablolmatin",
            "kimia",
            "nomreh",
            "mthapps"
    };
    /**
     * Read by selectedIndex in onResponse to label the DelayedAction.
     */
    public static final String[] displayNames = {
            "Badesaba",
            "HablolMatin",
            "Kimya",
            "Nomrebehtar",
            "mthapps"
    };
    /**
     * Replaced on each requestAppCheck and set to null by dismissDialog.
     */
    public LoadingDialog progressDialog;
    /**
     * True from the start of a request until dismissDialog; onResponse parses a reply only while
     * it is set.
     */
    public boolean requesting = false;
    /**
     * Set to 3 by a type-3 message; behaviorDialogConfirmPressed retries only in that state, and
     * no shown code resets it.
     */
    public int state;
    /**
     * Stays -1 until a type-3 message records the index of the app that needs installing.
     */
    public int selectedIndex = -1;

    public AppLinkHandler(Context c)
    {
        context = c;
    }

    /**
     * The first package name contained anywhere in url wins; a url containing the third package
     * name gives index 2. With no match, index stays -1 and installed stays false.
     */
    public PackageStatus checkInstalled(String url) {
        PackageStatus status = new PackageStatus();
        status.installed = false;
        status.index = -1;

        for (int i = 0; i < packageNames.length; i++) {
            if (url.contains(packageNames[i])) {
                status.index = i;
                break;
            }
        }

        // Skipped for -1, which cannot index the array.
        if (status.index != -1)
            status.installed = StorageHelper.getInstance().isAppInstalled(context, packageNames[status.index]);

        return status;
    }

    /**
     * Indexes 0 to 4 give an instruction string; any other index, including -1, returns a single
     * space.
     */
    public String getMessage(int index)
    {
        String message = " ";
        switch (index)
        {
            case 0:
                message = context.getString(R.string.instruction_badesaba);
                break;
            case 1:
                message = context.getString(R.string.instruction_hablolmatin);
                break;
            case 2:
                message = context.getString(R.string.instruction_kimia);
                break;
            case 3:
                message = context.getString(R.string.instruction_nomrehbehtar);
                break;
            case 4:
                message = context.getString(R.string.instruction_mthapps);
                break;
        }
        return message;
    }

    /**
     * Types 1, 2 and 4 show a long toast, anything else a short one; type 3 also records state and
     * selectedIndex for the later confirm.
     */
    public void showMessage(int type, int index, String message)
    {
        boolean isLink = false;

        switch (type)
        {
            case 1:
            case 2:
                isLink = true;
                break;
            case 3:
                state = 3;
                selectedIndex = index;
                break;
            case 4:
                isLink = true;
                break;
        }

        boolean finalIsLink = isLink;

        // Posting to the main looper lets callers on any thread, such as onResponse, show the
        // toast.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> Toast.makeText(context, message, finalIsLink ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show());
    }

    /**
     * With a network, shows a non-cancelable loading dialog and requests the download link, whose
     * reply reaches onResponse because the listener is this object; without one, shows the
     * no-internet dialog, whose retry calls back into this class.
     */
    public void requestAppCheck(String packageName)
    {
        if (StorageHelper.getInstance().isNetworkAvailable(context))
        {
            // Dismissing first keeps a single loading dialog on screen.
            if (progressDialog != null)
                dismissDialog();
            progressDialog = new LoadingDialog(context);
            if (progressDialog.dialog != null)
                progressDialog.dialog.setCancelable(false);
            progressDialog.show();
            requesting = true;
            AppLinkRequest item = new AppLinkRequest();
            item.listener = this;
            item.requestAppDownloadLink(packageName);
        }
        else
        {
            NoInternetDialog noInternetDialog = new NoInternetDialog(context,  this);
            noInternetDialog.mode = 1;
            noInternetDialog.show2();
        }
    }

    /**
     * Returns a LinkResult in every branch: code 1 when handled, 2 when no target or no activity
     * exists, 3 when an install message was shown.
     */
    public LinkResult openLink(String url,Context mContext)
    {
        LinkResult result = null;

        if (url.contains("http://") || url.contains("https://"))
        {
            result = new LinkResult();
            // append device data to the url when enabled
            if (appendData)
                url = Uri.parse(url).buildUpon().appendQueryParameter("data", StorageHelper.getDeviceData(context)).build().toString();

            StorageHelper storageHelper = StorageHelper.getInstance();
            // bindCustomTabsService returns false when the service cannot be bound, and then the
            // browser opens directly; code 1 is set without waiting for the connection.
            if (!CustomTabsClient.bindCustomTabsService(mContext, "com.android.chrome", new CustomTabsConnection(storageHelper, mContext, url, 1)))
                StorageHelper.openInBrowser(mContext, url);
            result.code = 1;
        }
        else if (url.contains("babonnaeim"))
        {
            result = new LinkResult();
            // These section keywords are matched case-sensitively; such links open only when
            // ModuleScope resolves a target, otherwise code 2 is returned and nothing starts.
            if (StringsKt.contains(url, "main", false)
                    || StringsKt.contains(url, "dratalor", false)
                    || StringsKt.contains(url, "media", false)
                    || StringsKt.contains(url, "profile", false))
            {
                Uri uri = Uri.parse(url);
                if (ModuleScope.resolveTarget(uri)==null)
                    result.code = 2;
                else
                {
                    result.code = openUri(mContext, url);
                    // Submitted whatever openUri returned.
                    SessionTracker.getInstance().submit(new ShareItem(url, "open_uri_action"));
                }
            }
            else
                result.code = openUri(mContext, url);
        }
        else
        {
            result = new LinkResult();
            // 1. determine Index by url
            int packageIndex = -1;
            for (int i = 0; i < packageNames.length; i++)
            {
                // A url without "://" never matches, leaving -1 so it falls to situation 5; a
                // scheme containing shortNames[1] gives index 1.
                if (url.contains("://") && url.substring(0, url.indexOf("://")).contains(shortNames[i]))
                {
                    packageIndex = i;
                    break;
                }
            }
            result.packageIndex = packageIndex;

            // 2 determine package Status and Installation
            boolean packageKnown = result.packageIndex != -1;
            result.packageKnown = packageKnown;

            // Aliases the static array, so the slot-4 overwrite below shows through it.
            String[] packages = packageNames;
            if (packageKnown)
            {
                // 3 if {mthapps} clarify target address and update display name
                if (result.packageIndex == 4)
                    if (url.contains("://"))
                    {
                        int colon = url.indexOf("://");
                        if (colon != -1)
                        {
                            String view = url.substring(colon + 3);
                            if (!view.isEmpty())
                            {
                                // Everything after "://" becomes the slot-4 name and package; a
                                // link whose scheme contains shortNames[4] followed by "://x.y"
                                // sets both to "x.y".
                                displayNames[4] = view;
                                packageNames[4] = view;
                            }
                        }
                    }

                // 4 check installation
                result.installed = StorageHelper.getInstance().isAppInstalled(context, packageNames[result.packageIndex]);
                // mthApps is set only for an installed app, so situation 2 needs both.
                if (result.installed)
                    result.mthApps = result.packageIndex == 4;
            }


            /// 5 take actions
            // situation 1 : babonnaeim
            if (packageKnown && Objects.equals(Uri.parse(url).getHost(), "com.prilavel.BabonNaeim"))
            {
                // A known link whose host equals this string starts the update flow instead of
                // opening anything.
                new UpdateManager(context).startUpdate();
                result.code = 1;
            }
            // situation 2 : open self or redirect to other
            else if (packageKnown && result.installed && result.mthApps)
            {
                // If slot 4 now names this app's own package, the update flow runs instead of
                // opening itself.
                if (packages[result.packageIndex].equalsIgnoreCase(context.getPackageName()))
                    new UpdateManager(context).startUpdate();
                else
                    StorageHelper.getInstance().openApp(context, packages[result.packageIndex]);
                result.code = 1;
            }
            // situation 3 : open app on other
            else if (packageKnown && result.installed)
            {
                result.code = openUri(mContext, url);
            }
            // situation 4 : app not installed
            else if (packageKnown && !result.installed)
            {
                String message = getMessage(result.packageIndex);
                // Type 3 records the index so a later confirm can request its download link.
                showMessage(3, result.packageIndex, message);
                result.code = 3;
            }
            // situation 5 : default
            else
                result.code = openUri(mContext, url);
        }

        return result;
    }

    /**
     * Returns 1 when an activity started, 2 when no activity handles the intent or anything else
     * throws.
     */
    public static int openUri(Context context ,String uri)
    {
        try
        {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(uri));
            try
            {
                context.startActivity(intent);
                return 1;
            }
            catch (ActivityNotFoundException ex)
            {
                ex.printStackTrace();
                return 2;
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            return 2;
        }
    }

    /**
     * Expects a reply of the form "##action##code##index"; splitting on "##" leaves an empty first
     * element, so "##abc##1##2" gives action "abc", code 1 and index 2. Code 1 posts a
     * DelayedAction unless action or index is "%%", and code 2 opens action in a mode-0 custom
     * tab. Any exception, such as a short reply or a non-numeric code, only dismisses the dialog.
     */
    @Override
    public void onResponse(int statusCode, byte[] response, String errorMessage) {
        try {
            if (requesting && response != null && response.length > 0 && statusCode == 200) {
                String responseString = new String(response);
                responseString = responseString.trim();
                // A 200 reply without the leading "##" is reported as an unknown error.
                if (responseString.startsWith("##")) {
                    dismissDialog();
                    String[] splitResponse = responseString.split("##");
                    String action = splitResponse[1];
                    int code = Integer.parseInt(splitResponse[2]);

                    if (code == 1)
                    {
                        String indexText = splitResponse[3];
                        if (!action.equalsIgnoreCase("%%") && !indexText.equalsIgnoreCase("%%"))
                        {
                            int index = Integer.parseInt(indexText);
                            // Relies on selectedIndex having been set by the type-3 message before
                            // the request.
                            final String displayName = displayNames[selectedIndex];
                            if (StorageHelper.getInstance().isNetworkAvailable(context))
                            {
                                Handler handler = new Handler(Looper.getMainLooper());
                                handler.post(new DelayedAction(this, displayName, action, index));
                            }
                            else
                            {
                                NoInternetDialog noInternetDialog = new NoInternetDialog(context, this);
                                noInternetDialog.mode = 1;
                                noInternetDialog.show2();
                            }
                        }
                    }
                    else if (code == 2)
                    {
                        StorageHelper storageHelper = StorageHelper.getInstance();
                        if (!CustomTabsClient.bindCustomTabsService(this.context, "com.android.chrome", new CustomTabsConnection(storageHelper, this.context, action, 0)))
                            StorageHelper.openInBrowser(this.context, action);
                    }

                } else
                {
                    dismissDialog();
                    int index = selectedIndex;
                    dismissDialog();
                    showMessage(1, index, context.getString(R.string.unknown_error));
                }
            }
            else if (statusCode != 200) {
                dismissDialog();
                String message = context.getString(R.string.error_connecting_server);
                showMessage(1, selectedIndex, message);
            } else {
                int index = selectedIndex;
                dismissDialog();
                showMessage(1, index, context.getString(R.string.unknown_error));
            }

        } catch (Exception e) {
            e.printStackTrace();
            dismissDialog();
        }
    }

    @Override
    public void onCloseDialog() {}

    @Override
    public void onRetryClickInDialogSelectInternet() {
        // Retry reuses the index recorded by the earlier install message.
        requestAppCheck(packageNames[selectedIndex]);
    }

    /**
     * Does nothing, leaving requesting unchanged, when no dialog is showing.
     */
    public void dismissDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
            requesting = false;
        }
    }

    @Override
    public void behaviorDialogConfirmPressed(int call) {
        // The call argument is ignored; only state 3 triggers a new request.
        if (state == 3)
            requestAppCheck(packageNames[selectedIndex]);
    }

    @Override
    public void behaviorDialogCancelPressed(boolean skip) {

    }

    /**
     * Since checkInstalled matches by containment, any known package name inside packageName
     * counts; an unknown name yields index -1, a single-space message and selectedIndex -1.
     */
    public void launchOrInstall(String packageName) {
        PackageStatus status = checkInstalled(packageName);
        if (status.installed) {
            StorageHelper.getInstance().openApp(context, packageName);
        } else {
            String message = getMessage(status.index);
            showMessage(3, status.index, message);
        }
    }

    public void openInPackage(Uri uri, AppCompatActivity activity, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(uri);
        intent.setPackage(packageName);
        // MATCH_DEFAULT_ONLY resolves only activities that accept implicit VIEW intents from that
        // package.
        boolean isAppInstalled = context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null;
        if (isAppInstalled)
            context.startActivity(intent);
        else {
            // The fresh handler, not this one, records state and selectedIndex from the message,
            // so a confirm on this instance does not follow it.
            AppLinkHandler appLinkHandler = new AppLinkHandler(activity);
            String message = context.getString(R.string.need_install);
            PackageStatus status = appLinkHandler.checkInstalled("com.prilavel.badesaba");
            if (status.installed)
                StorageHelper.getInstance().openApp(activity, "com.prilavel.badesaba");
            else
                appLinkHandler.showMessage(3, status.index, message);
        }
    }
}
