/*
 * Click handler for the audio panel's buttons. One class serves every button, and actionId selects
 * the behaviour. Codes 0 and 1 seek the panel forward or back. Code 2 toggles play and pause. Code
 * 3 opens the host's player settings. Any other code opens a popup of playback speeds. The popup
 * is built from two parallel string-array resources and placed at the speed icon's screen
 * position. A choice in it goes to PlaybackSpeedSelectListener, which applies the speed through
 * the panel.
 */
package com.prilavel.playsound;

import com.prilavel.babonnaeim.R;
import android.content.Context;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;

import analytics.EventLogger;
import com.prilavel.manage_dialog.custom_popup_dialog.CustomPopupDialog;
import com.prilavel.manage_dialog.custom_popup_dialog.PopupConfig;
import com.prilavel.manage_dialog.custom_popup_dialog.PopupItemClickListener;
import com.prilavel.manage_dialog.custom_popup_dialog.PopupItemData;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;

public final class PanelClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Every value other than 0 to 3 opens the speed popup.
     */
    public final int actionId;
    public final AudioPanelManager panel;

    public PanelClickListener(AudioPanelManager panel, int actionId) {
        super();
        this.actionId = actionId;
        this.panel = panel;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view) {
        int action = this.actionId;
        AudioPanelManager panel = this.panel;
        switch(action) {
            case 0: {
                Intrinsics.checkNotNullParameter(panel, "this$0");
                Intrinsics.checkNotNullParameter(view, "view");
                // Case 0 passes +5000 and case 1 passes -5000 to seekBy, together with the clicked
                // view.
                panel.seekBy(view, 5000);
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(panel, "this$0");
                Intrinsics.checkNotNullParameter(view, "view");
                panel.seekBy(view, -5000);
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(panel, "this$0");
                EventLogger.logEvent("QuranAudioPanel", "audio_play_pause");
                // Logs the event before the toggle, so analytics records the click even if the
                // toggle fails.
                panel.host.player.onPlayPauseClick();
                return;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(panel, "this$0");
                EventLogger.logEvent("QuranAudioPanel", "audio_setting");
                // Throws if no listener is attached to the player, instead of ignoring the click.
                ContentChangeListener contentChangeListener = panel.host.player.getContentChangeListener();
                if(contentChangeListener == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("contentChangeListener");
                    throw null;
                }
                contentChangeListener.settingPlayerClick();
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(panel, "this$0");
                EventLogger.logEvent("QuranAudioPanel", "audio_speed");
                View speedView = panel.getBinding().ivSpeed;
                Intrinsics.checkNotNullExpressionValue(speedView, "binding.ivSpeed");
                int[] location = new int[2];
                // getLocationOnScreen fills location with the icon's x and y on screen, and the
                // popup is anchored there.
                speedView.getLocationOnScreen(location);
                int x = location[0];
                int y = location[1];
                Context context = panel.context;
                String[] values = context.getResources().getStringArray(R.array.playerSpeedValue);
                Intrinsics.checkNotNullExpressionValue(values, "context.resources.getStr…R.array.playerSpeedValue)");
                String[] titles = context.getResources().getStringArray(R.array.playerSpeedTitle);
                Intrinsics.checkNotNullExpressionValue(titles, "context.resources.getStr…R.array.playerSpeedTitle)");
                float speed = panel.playbackSpeed;
                // Resource arrays of different lengths fail here, because each title is matched to
                // the value at the same index.
                if(values.length != titles.length) {
                    throw new IllegalArgumentException("Values and titles arrays must have the same length".toString());
                }
                // Equal to both lengths after the check above. Each pair is titles[i] with
                // values[i].
                int count = Math.min(titles.length, values.length);
                ArrayList pairs = new ArrayList(count);
                for(int index = 0; index < count; ++index) {
                    pairs.add(new Pair(titles[index], values[index]));
                }
                // For a list, collectionSizeOrDefault returns its size, so the capacity is the
                // number of pairs.
                ArrayList items = new ArrayList(CollectionsKt.collectionSizeOrDefault(pairs, 10));
                for(Object object: pairs) {
                    String title = (String)((Pair)object).getFirst();
                    String value = (String)((Pair)object).getSecond();
                    // An unparsable value simply leaves the item unselected
                    boolean selected = false;
                    try {
                        // Uses exact float equality. For example, value "1.25" parses to 1.25f and
                        // is selected only if playbackSpeed is exactly 1.25f.
                        selected = Float.parseFloat(value) == speed;
                    }
                    catch(NumberFormatException ignored) {
                    }
                    items.add(new PopupItemData(null, title, value, selected, null, 0x30));
                }
                // With empty arrays only a warning is logged, and no dialog opens.
                if(items.isEmpty()) {
                    Log.w("PlaybackSpeedDialog", "Cannot show dialog with empty items");
                }
                else {
                    try {
                        Pair dialogTitle = new Pair(context.getString(R.string.speed_popup_title), context.getString(R.string.speed_popup_subtitle));
                        // The listener holds the panel, so a chosen item changes the speed of this
                        // panel.
                        PopupItemClickListener itemClickListener = new PlaybackSpeedSelectListener(panel);
                        if(items.isEmpty()) {
                            throw new IllegalArgumentException("Items list cannot be empty".toString());
                        }
                        // An exception while building or showing the dialog is caught below and
                        // logged, so the click does not throw.
                        new CustomPopupDialog(context, new PopupConfig(dialogTitle, items, x, y, false, 0x800033, R.drawable.bg_rounded_rectangle_full_white_8dp, itemClickListener, null)).show();
                    }
                    catch(Exception exception) {
                        Log.e("PlaybackSpeedDialog", "Failed to show custom popup dialog", exception);
                    }
                }
                return;
            }
        }
    }
}
