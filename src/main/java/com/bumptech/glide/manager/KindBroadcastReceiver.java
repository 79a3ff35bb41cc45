package com.bumptech.glide.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.prilavel.download.ui.activity.DownloadActivity;
import com.prilavel.download.ui.activity.SelectSureActivity;
import com.prilavel.note.ui.fragment.NoteFragment;

/**
 * The app's own broadcast receivers, merged by the shrinker into one class under Glide's package
 * (not a Glide class); kind picks the owner. 3: DownloadActivity and 4: SelectSureActivity refresh
 * their lists when a sound file finished downloading (local broadcast "sound_Download"); 6: NoteFragment
 * refreshes when an item was added to or removed from a list; 2 and 5 (the no-internet dialogs) do
 * nothing.
 */
public final class KindBroadcastReceiver extends BroadcastReceiver {
    public final int kind;
    public final Object target;

    public KindBroadcastReceiver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.kind) {
            case 3:
                if ("sound_Download".equals(intent.getAction())) {
                    ((DownloadActivity) this.target).updateChild(false);
                }
                return;
            case 4:
                if ("sound_Download".equals(intent.getAction())) {
                    ((SelectSureActivity) this.target).updateDataAndView();
                }
                return;
            case 6:
                ((NoteFragment) this.target).refreshView();
                return;
            default:
        }
    }
}
