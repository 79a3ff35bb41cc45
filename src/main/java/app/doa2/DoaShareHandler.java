/*
 * Carries out the option picked in a select-option dialog for a Doa page part. Option 0 shares the
 * stored text through a chooser, option 1 copies it to the clipboard with a toast, and option 2
 * asks the host's view model to show a remind dialog. Confirm presses are acted on only while
 * isAllowed is true, and back presses are ignored.
 */
package app.doa2;

import android.content.Context;
import android.content.Intent;
import android.text.ClipboardManager;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import app.render.model.StructPagePart;

import kotlin.text.StringsKt;

import com.prilavel.babonnaeim.R;
import com.prilavel.doa.ui.doa.DoaSingleTapListener;
import com.prilavel.doa.ui.doa.DoaViewModel;

import app.core.StorageHelper;

import kotlin.jvm.internal.Intrinsics;

import app.dialog.SelectOptionListener;

import app.prefs.AppPreferences;

import options.DoaOptionListener;

public final class DoaShareHandler implements SelectOptionListener, DoaOptionListener {

    public final DoaSingleTapListener fragmentHost;
    public final FragmentActivity activity;
    public final String title;
    public String shareableText;
    /**
     * Defaults to false, so selectOptionConfirmPressed does nothing until a caller sets this to
     * true.
     */
    public boolean isAllowed;
    /**
     * Must be assigned before option 2 is chosen; if it is still null, handleOption throws
     * UninitializedPropertyAccessException.
     */
    public StructPagePart pagePart;

    public DoaShareHandler(FragmentActivity activity,
                           String title,
                           DoaSingleTapListener fragmentHost
    ) {


        this.activity = activity;
        this.title = title;
        this.fragmentHost = fragmentHost;
        this.shareableText="";

    }

    /**
     * Values other than 0, 1 and 2 fall through every branch and do nothing.
     */
    public final void handleOption(int index) {
        Context context = this.activity;
        if (index != 0) {
            if (index != 1) {
                if (index == 2) {
                    StructPagePart structPagePart = this.pagePart;
                    if (structPagePart != null) {
                        this.fragmentHost.activity.getViewModel().showRemindDialog(structPagePart);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("pagePart");
                        throw null;
                    }
                }
            } else {
                StorageHelper storageHelper = StorageHelper.getInstance();
                String text = this.shareableText;
                storageHelper.getClass();
                ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).setText(text);
                Toast.makeText(context, context.getString(R.string.copyToClipboardString), Toast.LENGTH_LONG).show();
            }
        } else if (!StringsKt.isBlank(this.shareableText)) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, this.shareableText);
            intent.setType("text/plain");
            Intrinsics.checkNotNull(context);
            context.startActivity(Intent.createChooser(intent, "Share with"));
            // Runs only after the chooser has been started, so the hint key is updated only on the
            // share path.
            AppPreferences.getInstance(context).updateHintKey(15);
        }
    }

    @Override
    public final void selectOptionBackPressed() {
    }

    @Override
    public final void selectOptionConfirmPressed(int option) {
        if (this.isAllowed) {
            handleOption(option);
        }
    }


}
