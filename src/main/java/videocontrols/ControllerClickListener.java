/*
 * Click handler for VideoControllerView buttons, with the action code fixed at construction: 0
 * toggles play and pause, 1 flips orientation, 2 opens a quality menu, 3 seeks back 5000, and any
 * other code seeks forward 15000. Every branch but 0 first checks that controller.player is
 * non-null and then casts it to Custom_view. Branches 0 and 1 always call show(3000); branches 3
 * and the default do so only when a player is present; the quality menu never does.
 */
package videocontrols;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prilavel.video.util.popupMenu.AdapterPopupMenu;
import com.prilavel.video.util.popupMenu.PopupMenuItem;
import com.prilavel.video.util.popupMenu.PopupMenuState;
import com.prilavel.video.videoPlayer.Custom_view;
import com.prilavel.video.videoPlayer.VideoControllerView;

import java.util.ArrayList;

import videomodel.VideoItem;
import videomodel.VideoQuality;

import com.prilavel.babonnaeim.R;
public final class ControllerClickListener implements View.OnClickListener {
    public final int action;
    public final VideoControllerView controller;

    public ControllerClickListener(VideoControllerView videoControllerView, int actionCode) {
        action = actionCode;
        controller = videoControllerView;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                controller.togglePlayPause();
                controller.show(3000);
                break;
            case 1:
                // Only portrait and landscape are flipped; any other orientation value leaves the
                // request unchanged. The view's context must be an Activity for the cast to
                // succeed.
                PlaybackControl playbackControl = controller.player;
                if (playbackControl != null) {
                    Custom_view customView = (Custom_view) playbackControl;

                    if (customView.context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
                        ((Activity) customView.context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    else if (customView.context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
                        ((Activity) customView.context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

                }

                // Reached even when player is null, so the controller is still shown again.
                controller.show(3000);
                break;
            case 2:
                PlaybackControl menuControl = controller.player;
                if (menuControl != null) {
                    Custom_view menuView = (Custom_view) menuControl;
                    ArrayList<PopupMenuItem> arrayList = new ArrayList<>();
                    Context context = menuView.context;
                    View inflatedView = menuView.layout;
                    // A new PopupMenuState replaces the previous one on every tap, anchored to the
                    // view's inflated layout.
                    menuView.popupMenu = new PopupMenuState();
                    menuView.popupMenu.context = context;
                    menuView.popupMenu.anchorView = inflatedView;
                    // One entry per quality of the currently selected video, titled by appending
                    // the quality string resource to that quality's title.
                    for (int i = 0; i < ((VideoItem) menuView.videoList.get(Custom_view.selectedIndex)).qualities.size(); i++) {
                        String title = ((VideoQuality) ((VideoItem) menuView.videoList.get(Custom_view.selectedIndex)).qualities.get(i)).title;
                        String itemTitle = title + menuView.context.getString(R.string.quality);
                        arrayList.add(new PopupMenuItem(itemTitle));
                    }
                    // With no qualities a single default entry is shown and downloadMode becomes
                    // 0; otherwise downloadMode becomes 1.
                    if (arrayList.size() == 0) {
                        arrayList.add(new PopupMenuItem(menuView.context.getString(R.string.default_quality)));
                        menuView.downloadMode = 0;
                    } else {
                        menuView.downloadMode = 1;
                    }
                    PopupMenuState popupMenuState = menuView.popupMenu;
                    View popupView = ((LayoutInflater) popupMenuState.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popup_menu, null);
                    popupMenuState.recyclerView = popupView.findViewById(R.id.popup_menu_recycler);
                    // Mode 1 chooses the above-the-button placement worked out in showAtLocation
                    // below.
                    popupMenuState.mode = 1;
                    popupMenuState.adapter = new AdapterPopupMenu(arrayList, menuView);
                    LinearLayoutManager mLayoutManager = new LinearLayoutManager(popupMenuState.context, RecyclerView.VERTICAL, false);
                    popupMenuState.recyclerView.setLayoutManager(mLayoutManager);
                    popupMenuState.recyclerView.setItemAnimator(new DefaultItemAnimator());
                    popupMenuState.recyclerView.setAdapter(popupMenuState.adapter);
                    int[] location = new int[2];
                    view.getLocationOnScreen(location);
                    // Position and height come from the tapped view, while anchorView only
                    // supplies the window the popup attaches to.
                    int anchorViewHeight = view.getHeight();
                    // The popup wraps both dimensions. An animation style of -1 selects the platform
                    // default.
                    popupMenuState.popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
                    popupMenuState.popupWindow.setAnimationStyle(-1);
                    popupMenuState.popupWindow.setOutsideTouchable(true);
                    popupMenuState.popupWindow.setFocusable(true);
                    popupMenuState.popupWindow.setBackgroundDrawable(popupMenuState.context.getDrawable(R.drawable.bg_popup_white));
                    // Example: tapped view at screen (1000, 1500), height 120,
                    // video_quality_popup_width 300 gives x 700 and y 1380, one view height above
                    // the button's top. Mode 2 would put y at 1620, and any other mode at 0.
                    popupMenuState.popupWindow.showAtLocation(popupMenuState.anchorView, Gravity.NO_GRAVITY, location[0] - ((int) popupMenuState.context.getResources().getDimension(R.dimen.video_quality_popup_width)), popupMenuState.mode == 1 ? location[1] - anchorViewHeight : popupMenuState.mode == 2 ? location[1] + anchorViewHeight : 0);
                }

                break;
            case 3:
                PlaybackControl rewindControl = controller.player;
                if (rewindControl != null) {
                    // Target is the reported position minus 5000, so 12000 becomes 7000; no lower
                    // bound is applied here.
                    int currentPosition = rewindControl.getCurrentPosition() - 5000;
                    ((Custom_view) controller.player).player.seekTo(currentPosition);
                    controller.updateProgress();
                    controller.show(3000);
                    break;
                }

                break;
            default:
                PlaybackControl forwardControl = controller.player;
                if (forwardControl != null) {
                    // Target is the reported position plus 15000, so 12000 becomes 27000; no check
                    // against the duration is made here.
                    int forwardPosition = forwardControl.getCurrentPosition() + 15000;
                    ((Custom_view) controller.player).player.seekTo(forwardPosition);
                    controller.updateProgress();
                    controller.show(3000);
                }
                break;
        }
    }
}
