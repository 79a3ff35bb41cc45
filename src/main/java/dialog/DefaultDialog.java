/*
 * Dialog using the custom_dialog layout that attaches itself to the given builder, so that
 * builder's build() configures this instance.
 */
package dialog;

import android.content.Context;

import com.prilavel.babonnaeim.R;

public final class DefaultDialog extends BaseDialog {
    public DefaultDialog(final Context context, final DialogBuilder dialogBuilder) {
        this.context = context;
        layoutRes = R.layout.custom_dialog;
        dialogBuilder.baseDialog = this;
    }
}
