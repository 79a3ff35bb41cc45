package com.prilavel.telralor.adapter;

/**
 * Here position does not index a row. It chooses which notification to run on TelralorListAdapter.
 */
public final class TelralorListAdapterTask implements Runnable {
    public final int position;
    public final TelralorListAdapter adapter;

    public TelralorListAdapterTask(TelralorListAdapter adapter, int position) {
        this.position = position;
        this.adapter = adapter;
    }

    // Selects which adapter notification to run: 0 for split, anything else for like
    @Override
    public final void run() {
        int i = this.position;
        TelralorListAdapter adapter = this.adapter;
        switch (i) {
            case 0:
                TelralorListAdapter.notifySplitItemChanged(adapter);
                return;
            default:
                TelralorListAdapter.notifyLikeItemChanged(adapter);
                return;
        }
    }
}
