/*
 * A Runnable that calls one of two static SupportsFragment methods on the given fragment, chosen
 * by the action code: 0 selects callInitiatingVariables, and every other value selects
 * callScrollMyListViewToBottom.
 */
package com.prilavel.support.ui.fragment;

public final class SupportsFragmentTask implements Runnable {

    public final int action;
    public final SupportsFragment fragment;

    public SupportsFragmentTask(SupportsFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                SupportsFragment.callInitiatingVariables(fragment);
                break;
            default:
                SupportsFragment.callScrollMyListViewToBottom(fragment);
                break;
        }
    }
}
