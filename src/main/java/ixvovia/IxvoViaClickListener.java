/*
 * Routes a click to one of three static IxvoViaFragment handlers chosen by mode: 0 submits, 1
 * attaches a file, and any other value removes the attachment.
 */
package ixvovia;

import android.view.View;

import com.prilavel.ticket.ui.ticket_chat_screen.IxvoViaFragment;

public final class IxvoViaClickListener implements View.OnClickListener {
    public final int mode;
    public final IxvoViaFragment fragment;

    public IxvoViaClickListener(IxvoViaFragment ixvoViaFragment, int n) {
        this.mode = n;
        this.fragment = ixvoViaFragment;
    }

    @Override
    public final void onClick(View view) {
        int n = this.mode;
        IxvoViaFragment ixvoViaFragment = this.fragment;
        switch (n) {
            default: {
                IxvoViaFragment.onRemoveAttachFileClick(ixvoViaFragment, view);
                return;
            }
            case 0: {
                IxvoViaFragment.onSubmitClick(ixvoViaFragment, view);
                return;
            }
            // Case 1 has no body, so control leaves the switch and reaches the attach call below.
            case 1:
        }
        IxvoViaFragment.onAttachFileClick(ixvoViaFragment, view);
    }
}
