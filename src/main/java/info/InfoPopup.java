/*
 * Dialog that closes on back press and, when shown, writes the edit_item string, a space and the
 * app's storage path into its version text view.
 */
package info;

import android.content.Context;
import android.widget.TextView;

import com.prilavel.base.AbstractDialog;

import app.core.StorageHelper;

import com.prilavel.babonnaeim.R;
public final class InfoPopup extends AbstractDialog {
    @Override
    public final void onBackPressed() {
        this.dismissDialog();
    }

    @Override
    public final void show2() {
        super.show2();
        TextView textView = (TextView) this.view.findViewById(R.id.about_version_tv);
        StorageHelper.getInstance();
        Context context = this.context;
        // Joins the text as "<edit_item> <path>"; the path comes from the static getStoragePath.
        String storagePath = StorageHelper.getStoragePath(context);
        textView.setText(context.getString(R.string.edit_item) + " " + storagePath);
    }

    public InfoPopup(Context context, int layout) {
        super(context, layout);
    }
}
