package com.prilavel.telralor.adapter;

/**
 * kind chooses which notification to run on TelralorListAdapter.
 */
public final class TelralorListAdapterTask implements Runnable {
    public final int kind;
    public final TelralorListAdapter adapter;

    public TelralorListAdapterTask(TelralorListAdapter adapter, int kind) {
        this.kind = kind;
        this.adapter = adapter;
    }

    // Selects which adapter notification to run: 0 for split, anything else for like
    @Override
    public final void run() {
        TelralorListAdapter adapter = this.adapter;
        switch (this.kind) {
            case 0:
                TelralorListAdapter.notifySplitItemChanged(adapter);
                return;
            default:
                TelralorListAdapter.notifyLikeItemChanged(adapter);
                return;
        }
    }
}
