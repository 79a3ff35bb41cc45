/*
 * Shows one or more Doa pages in a scroll view and plays their sound, with auto-scroll and
 * highlighting that follow playback. The launch data comes either from a URI or from intent extras
 * and sets pageIndex, currIndex and the reciter position. Helpers are then built, and
 * ScreenSizeWaiter polls until the scroll view has a size. Only then is the page loaded into
 * DoaReviewView, placed in the scroll view, and played if requested. Callbacks from the toolbar,
 * gestures, sound player, quick settings and local broadcasts all act on the shared reviewDoa,
 * managePlaySound and currIndex. When a page ends, manageNextPage moves on through pageIndex.
 */
package com.prilavel.activity;

import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextPaint;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.prilavel.babonnaeim.R;
import com.prilavel.base.BaseActivity;
import com.prilavel.home.ui.activity.HomeActivity;
import com.prilavel.playsound.PlaySound;
import com.prilavel.showtext.dialog.DoaOptionsBottomSheetDialog;
import com.prilavel.showtext.quicksetting.DoaQuickSettingBottomSheet;

import database.DratalorDatabase;
import database.ZalvolioDatabase;
import database.SelectedZalvolioDatabase;
import dialog.ConfirmDialog;
import doapage.DoaToolbar;
import doapage.GestureListener;
import doapage.HelpOverlay;
import doapage.QuranAnimation;
import doatext.DoaItemOptions;
import doatext.DoaReviewView;
import doatext.NavigationManager;
import font.AppearanceUtils;
import font.DoaFont;
import font.FontUtil;
import j1.p_2;
import j1.r_2;
import preference.AppPreferences;
import screen.ScreenInfo;
import sureindex.SureAyeIndex;
import target.HelpViewTarget;
import theme.ThemeConfig;

/**
 * Single activity that serves as the listener for the toolbar, player, dialog, animation,
 * navigation, gesture, help and quick-setting callbacks, so each of those helpers calls back into
 * the fields held here.
 */
public class DoaActivity extends BaseActivity
        implements
        View.OnTouchListener,
        PlaySound.Listener,
        ConfirmDialog.Listener,
        DoaToolbar.Listener,
        QuranAnimation.Listener,
        NavigationManager.Listener,
        GestureListener.Listener,
        HelpOverlay.Listener,
        DoaQuickSettingBottomSheet.QuickSettingListener {

    /**
     * Action strings for local broadcasts. The receiver below handles them after registerReceiver
     * has run.
     */
    public static final String SOUND_Download_COMPLETED = "sound_Download";
    /**
     * Extra keys read by getBundle. PagesName_Key carries the titles, Indexes_Key the page ids and
     * CurrIndex_Key the starting position in that array.
     */
    public static final String PagesName_Key = "nameIndex";
    public static final String Indexes_Key = "arrayIndex";
    public static final String CurrIndex_Key = "currIndex";
    public static final String SEARCH_KEY = "isSearch";
    public static final String SEARCH_MODE_KEY = "searchMode";
    public static final String SEARCH_WORD_KEY = "searchWord";
    public static final String last_key = "remindpoint";
    public static final String Play_key = "isPlay";
    public static final String ZALVOLIO_ID_KEY = "zalvolioID";
    public static final String CHANGE_PAGE_SETTING = "page_setting";
    public static final String CHANGE_PLAYER_SETTING = "player_setting";
    /**
     * Marks that no reciter came with the launch, which makes manageZalvolioIndex look up the
     * stored choice for the page.
     */
    public static final int ZALVOLIO_INDEX_DEFAULT = -1;
    /**
     * Step in pixels added to scrollYPos on each moveScrollView call during auto-scroll.
     */
    public static int heightToScroll = 1;
    /**
     * Receives the new font size after each accepted zoom change, so observers can show the
     * current zoom.
     */
    public final MutableLiveData<Integer> zoomPercent = new MutableLiveData<>();
    public QuranAnimation manageQuranAnimation;
    /**
     * Sends each of the three registered actions to the matching refresh. Any other action is
     * ignored.
     */
    public BroadcastReceiver viewpagerDoaReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (SOUND_Download_COMPLETED.equalsIgnoreCase(action)) {//already downloaded sound And Now , Check exist it
                managePlaySound.setStatusOfZalvolio();
            } else if (CHANGE_PLAYER_SETTING.equalsIgnoreCase(action)) {
                // Rebuilds the player configuration and keeps the current play index, so the new
                // player settings apply without losing position.
                preparePlaySound(managePlaySound.getCurrIndex());
            } else if (CHANGE_PAGE_SETTING.equalsIgnoreCase(action)) {
                // Applies night mode, font settings and layout again after the settings screen has
                // changed them.
                manageBackFromSetting();
            }
        }
    };
    /**
     * Always the activity itself once preparePublicVar runs. It is passed to PlaySound and set as
     * the touch listener of reviewDoa.
     */
    private DoaActivity pagerDoa;
    private ZalvolioDatabase dbDoaZalvolio;
    private GestureDetector gesturedetector;
    private int scrollViewW;
    private int scrollViewH;
    /**
     * False until ScreenSizeWaiter has loaded the first page. onBackPressed saves the last view
     * only when this is true, because reviewDoa has no items before that.
     */
    private boolean isLoading;
    private DoaReviewView reviewDoa;
    private String[] doaTitleArray;
    private ScrollView scrollView;
    private DoaFont dFont;
    private DratalorDatabase dbDratalor;
    private PlaySound managePlaySound;
    /**
     * Page ids to show in order. currIndex points into this array, and isLastPage compares it with
     * the array length.
     */
    private int[] pageIndex;
    private int currIndex;
    private boolean isSearchClass;
    /**
     * Item or aye position to return to. It comes from the launch, and ScreenSizeWaiter also uses
     * it as the aye to start playback from.
     */
    private int lastPos;
    private boolean isPlay;
    private AppPreferences getPreference;
    private NavigationManager manageNavigation;
    /**
     * Whether the page now loaded has sound. setScrollView sets it for every page load, and it
     * gates double-tap playback and the page-advance loop.
     */
    private boolean isHasSound = false;

    /**
     * Target vertical scroll position for auto-scroll. startAutoScroll seeds it and moveScrollView
     * advances it.
     */
    private int scrollYPos;
    private DoaToolbar doaToolbar;
    /**
     * Reciter position for the current page. Extras may supply it, and manageZalvolioIndex
     * resolves it when it is ZALVOLIO_INDEX_DEFAULT.
     */
    private int currZalvolio;
    /**
     * Kept between showMessageDownload and the confirm callback, because the dialog listener
     * receives only a type.
     */
    private int soundPageIdForDownload;
    private int zalvolioIdForDownload;
    /**
     * Defaults to -1 when the extras carry no search mode.
     */
    private int searchMode;
    private String[] searchWord;

    public DoaReviewView getReviewDoa() {
        return reviewDoa;
    }

    public boolean isPlayingSound() {
        return managePlaySound.isUserInPlaying();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setLayoutView(R.layout.drawer_layout_doa, "View_Doa");
        ThemeConfig.getInstance();
        //draw the page with a software layer
        currView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // scrollView has to be found before initClass, because the ScreenSizeWaiter that initClass
        // schedules measures it.
        setupView();
        initClass();
    }

    private void setupView() {
        scrollView = currView.findViewById(R.id.svMain);
    }

    private void initClass() {
        dbDratalor = DratalorDatabase.getInstance();
        if (getBundle()) {
            // Order matters here. manageZalvolioIndex needs pageIndex from getBundle.
            // preparePublicVar sets pagerDoa and getPreference, which initPlaySoundClass and
            // preparePlaySound use.
            manageZalvolioIndex();
            preparePublicVar();
            initPlaySoundClass();
            registerReceiver();
            // Reset here so a back press before the delayed load finishes does not read items that
            // are not there yet.
            isLoading = false;
            // The page is not loaded here, since the scroll view has no width or height until
            // layout. ScreenSizeWaiter waits for that.
            manageScreenHeight();
            // Both checks are needed: extras may omit the titles array, and an element of it may
            // be null.
            if (doaTitleArray != null && doaTitleArray[0] != null) {
                doaToolbar.titleView.setText(doaTitleArray[0]);
            }
        } else
            backToMainPage();
    }

    /**
     * Copies the stored font size, face, color and highlight style into dFont, then refreshes the
     * appearance so the next layout uses them.
     */
    private void initFontFromBackSetting() {
        dFont.setFontSize(getPreference.getFontSize());
        dFont.setFontFace(this, getPreference.getFontFace());
        dFont.textColor = getPreference.getFontColor();
        dFont.highlightColor = getPreference.getFontStyle();
        AppearanceUtils.refresh(this, true);
    }

    private void manageHelp() {
    }

    /**
     * The lifecycle observer lets PlaySound follow the activity's lifecycle. preparePlaySound(-1)
     * configures the player with play index -1 before any page is loaded.
     */
    private void initPlaySoundClass() {
        managePlaySound = new PlaySound(this, pagerDoa);
        managePlaySound.setAudioManagerItems(currView.findViewById(R.id.play_panel));
        getLifecycle().addObserver(managePlaySound);
        preparePlaySound(-1);
    }

    /**
     * Runs ScreenSizeWaiter after 100 ms. ScreenSizeWaiter calls this method again until the size
     * is known, which forms a polling loop.
     */
    private void manageScreenHeight() {
        new Handler().postDelayed(new ScreenSizeWaiter(), 100);
    }

    /**
     * One receiver is registered under three filters. The single unregisterReceiver call in
     * unRegisterReviver removes all three registrations.
     */
    private void registerReceiver() {
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(this);
        manager.registerReceiver(viewpagerDoaReceiver, new IntentFilter(SOUND_Download_COMPLETED));
        manager.registerReceiver(viewpagerDoaReceiver, new IntentFilter(CHANGE_PAGE_SETTING));
        manager.registerReceiver(viewpagerDoaReceiver, new IntentFilter(CHANGE_PLAYER_SETTING));
    }

    @Override
    public void startPlaySound() {
        doaToolbar.hideMenu();
    }

    @Override
    public boolean onChangeIndex(int index) {
        setHighlightAye(index);
        return true;
    }

    /**
     * doaToolbar can be null here when getBundle failed and the activity went home before
     * preparePublicVar ran.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (doaToolbar != null) {
            doaToolbar.hideMenu();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unRegisterReviver();
    }

    //==============================================================================================
    //	method for handle and manage appearance
    //==============================================================================================

    private void manageGotoItem(int nItem) {
        //goto scroll to top of item position selected
        int scrollPos = reviewDoa.getScrollPosForItem(nItem);
        gotoPos(scrollPos);
    }

    /**
     * Posting to the scroll view queue makes the scroll run after pending layout work, so
     * positions that were just computed are used.
     */
    private void gotoPos(final int pos) {
        scrollView.post(() -> scrollToPos(pos));
    }

    private void scrollToPos(int pos) {
        scrollView.smoothScrollTo(0, pos);
    }

    /**
     * Depth-first: every nested ViewGroup is emptied before its parent. This detaches reviewDoa
     * from the LinearLayout that wraps it, so setScrollView can add it to a new parent. Adding a
     * view that still has a parent throws. A null layout returns at once.
     */
    private void recursiveRemoveView(ViewGroup layout) {
        if (layout == null) {
            return;
        } else {
            int count = layout.getChildCount();

            for (int i = 0; i < count; i++) {
                View v = layout.getChildAt(i);
                if (v instanceof ViewGroup) {
                    recursiveRemoveView((ViewGroup) v);
                }
            }
        }
        layout.removeAllViews();
    }

    /**
     * Hides the three tile views in full-screen mode and shows them otherwise. It reads only
     * doaToolbar.isFullScreen and does not toggle it.
     */
    private void manageFullScreenPage(View view) {
        final int[] vId = {R.id.ivTileLeft, R.id.ivTileRight, R.id.ivTileDown};
        boolean isFs = doaToolbar.isFullScreen;

        int len = vId.length;
        View[] v = new View[len];
        for (int i = 0; i < len; i++)
            v[i] = view.findViewById(vId[i]);

        if (isFs) {
            for (int i = 0; i < len; i++) {
                v[i].setVisibility(View.GONE);
            }

        } else {
            for (int i = 0; i < len; i++)
                v[i].setVisibility(View.VISIBLE);
        }
    }

    /**
     * Re-measures the scroll view and sets the text width to the width minus a 7 dp margin on each
     * side. For example, a width of 1080 px at density 3 gives a margin of 21 and a viewWidth of
     * 1038. It then reloads the current page. The lastPos parameter shadows the field: a value of
     * 0 or more wins, and a negative value falls back to item. If the load fails, the activity
     * goes home.
     */
    private void manageReviewQuranText(int item, int lastPos) {
        setScreenSize();
        //review Quran Instance
        reviewDoa.viewHeight = scrollViewH;
        reviewDoa.viewWidth = scrollViewW - ((reviewDoa.margin = (int) (ScreenInfo.density * 7)) * 2);

        if (reviewDoa.loadPage(pageIndex[currIndex])) {
            reviewDoa.requestLayout();
            reviewDoa.invalidate();

            if (lastPos >= 0)
                manageGotoItem(lastPos);
            else
                manageGotoItem(item);
        } else
            backToMainPage();
    }

    /**
     * Stores the scroll view size and returns true only when both sides are positive. Before the
     * first layout both are 0.
     */
    private boolean setScreenSize() {
        if (scrollView != null) {
            scrollViewW = scrollView.getWidth();
            scrollViewH = scrollView.getHeight();
            return (scrollViewW > 0 && scrollViewH > 0);
        }
        return false;
    }

    /**
     * Pushes the launch state (last position, search flags and words) and the measured size into
     * reviewDoa before its first loadPage.
     */
    private void PrepareDoaText() {
        reviewDoa.lastPos = lastPos;
        reviewDoa.isSearch = isSearchClass;
        reviewDoa.searchMode = searchMode;
        reviewDoa.searchWord = searchWord;
        reviewDoa.viewHeight = scrollViewH;
        reviewDoa.viewWidth = scrollViewW - ((reviewDoa.margin = (int) (ScreenInfo.density * 7)) * 2);
    }

    /**
     * The player is reset first, then reconfigured from preferences. Play mode is forced to 2 when
     * more than one page was passed. Otherwise the stored play mode is used. The media
     * notification is shown only when the launch asked for playback.
     */
    private void preparePlaySound(int currPosition) {
        managePlaySound.resetPlayer();
        managePlaySound.setRepeatCountFromDoaText(getPreference.getRepeatMin(), getPreference.getRepeatMax());
        //if more than one page selected!
        if (pageIndex.length > 1) {
            //repeat all post selection
            managePlaySound.setModePlaySound(2);
        } else { //if just one page selected
            managePlaySound.setModePlaySound(getPreference.getPlayMode());
        }
        managePlaySound.setPlaySoundAlgorithm(getPreference.getPlaySoundAlgorithm());
        managePlaySound.setPlayIndex(currPosition);
        managePlaySound.setOnChangeAyeSureListener(this);

        if (!isPlay) {
            managePlaySound.removeNotification(this);
            managePlaySound.setShowNotificationMedia(false);
        } else {
            managePlaySound.setShowNotificationMedia(true);
        }
    }

    /**
     * The background color goes to both dFont and the static FontUtil.BACKGROUND_COLOR. The
     * drawable arrays below must keep the same left, right, down order as vId, because the i-th
     * drawable is set on the i-th view.
     */
    private void manageNightMode(View view) {
        int blackColor;
        View backBlack = currView.findViewById(R.id.viewBlack);
        //Back Black
        if (getPreference.isNightMode()) {
            blackColor = getResources().getColor(R.color.colorBGPlayNightModeQuran);
            backBlack.setVisibility(View.VISIBLE);
        } else {
            blackColor = getResources().getColor(R.color.colorBGPlayQuran);
            backBlack.setVisibility(View.GONE);
        }

        dFont.backgroundColor = blackColor;
        FontUtil.BACKGROUND_COLOR = blackColor;

        int[] vId = {R.id.ivTileLeft, R.id.ivTileRight, R.id.ivTileDown};
        View[] v = new View[vId.length];
        for (int i = 0; i < vId.length; i++)
            v[i] = view.findViewById(vId[i]);

        if (getPreference.isNightMode()) {
            int[] dwId = {R.drawable.tile_left_night, R.drawable.tile_right_night, R.drawable.tile_down_night};
            for (int i = 0; i < dwId.length; i++)
                v[i].setBackgroundResource(dwId[i]);

        } else {
            int[] dwId = {R.drawable.tile_left, R.drawable.tile_right, R.drawable.tile_down};
            for (int i = 0; i < dwId.length; i++)
                v[i].setBackgroundResource(dwId[i]);
        }

        reviewDoa.setNightMode(getPreference.isNightMode());
    }

    /**
     * Toggles the flag before requesting the orientation. onConfigurationChanged later sets the
     * flag again from the orientation that was actually applied.
     */
    @Override
    public void manageRotatePage() {
        doaToolbar.isPortrait = !doaToolbar.isPortrait;

        if (doaToolbar.isPortrait)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        else
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    /**
     * Toggles full screen. It hides or shows the info panel and tiles, and shows the exit button
     * only in full screen. The bottom overlay is then hidden and isAnimationRun cleared, so the
     * next single tap calls show() again. manageRotate re-lays out the page because the visible
     * height has changed.
     */
    @Override
    public void manageFullScreenToolBar() {
        //manage locals items
        doaToolbar.isFullScreen = !doaToolbar.isFullScreen;
        View actionBar = doaToolbar.activityRoot.findViewById(R.id.info_panel);

        int[] viId = {R.id.ivTileLeft, R.id.ivTileRight, R.id.ivTileDown};
        int len = viId.length;
        View[] views = new View[len];
        for (int i = 0; i < len; i++)
            views[i] = doaToolbar.currentView.findViewById(viId[i]);
        int visibility;
        if (doaToolbar.isFullScreen) {
            visibility = View.GONE;
        } else {
            visibility = View.VISIBLE;
        }

        if (visibility == View.GONE) {
            actionBar.setVisibility(View.GONE);
            for (int i = 0; i < len; i++)
                views[i].setVisibility(View.GONE);
            doaToolbar.exitFullScreenView.setVisibility(View.VISIBLE);
        } else {
            actionBar.setVisibility(View.VISIBLE);
            for (int i = 0; i < len; i++)
                views[i].setVisibility(View.VISIBLE);
            doaToolbar.exitFullScreenView.setVisibility(View.GONE);
        }

        if (manageQuranAnimation.hasSound) {
            manageQuranAnimation.soundButton.setVisibility(View.GONE);
        }

        manageQuranAnimation.bottomView.setVisibility(View.GONE);
        manageQuranAnimation.isAnimationRun = false;
        manageRotate();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware menu key opens the right-side drawer unless it is already open. super still
        // receives the key.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            if (!manageNavigation.isDrawerOpen()) {
                manageNavigation.drawerLayout.openDrawer(Gravity.RIGHT);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        doaToolbar.hideMenu();
        // Saved as "page,aye," with a trailing comma. For example, page 12 with first visible aye
        // 5 gives "12,5,". The initial {1, 0} values are always overwritten. commit writes
        // synchronously before finish.
        if (isLoading) {
            int[] LastPos = {1, 0};
            LastPos[0] = reviewDoa.getRealPage();
            LastPos[1] = reviewDoa.items[reviewDoa.getFirstItemInPage()].ayeNo;
            SharedPreferences.Editor editor = getPreference.preferences.edit();
            StringBuilder lastView = new StringBuilder();
            for (int aLastPos : LastPos) {
                lastView.append(aLastPos + "");
                lastView.append(",");
            }
            editor.putString("LastView", lastView.toString());
            editor.commit();
        }
        finish();
    }

    private void unRegisterReviver() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(viewpagerDoaReceiver);
    }

    /**
     * Keeps the page and reciter ids for behaviorDialogConfirmPressed, then shows the confirm
     * dialog.
     */
    public void showMessageDownload(int soundPageId, int zalvolioId) {
        soundPageIdForDownload = soundPageId;
        zalvolioIdForDownload = zalvolioId;
        showMessageDownload();
    }

    private void showMessageDownload() {
        String message = getString(R.string.notExistSound);
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.listener = this;
        dialog.type = 0;
        dialog.setTexts(getString(R.string.download_bt), message);
        dialog.show();
    }

    //==============================================================================================
    //	methods for change and get UI items
    //==============================================================================================

    private void manageNextPage() {
        // currIndex is advanced before the load. Callers check isLastPage first so that
        // pageIndex[currIndex] stays in bounds. If the load fails, the activity goes home.
        currIndex++;
        if (reviewDoa.loadPage(pageIndex[currIndex]))
            setScrollView();
        else
            backToMainPage();
    }

    /**
     * true starts playback at sound index 0 of the new page. false only resets the player.
     */
    private void manageNextPageSound(boolean mustPlay) {
        if (mustPlay)
            managePlaySound.manageIndexSelected(0);
        else
            managePlaySound.resetPlayer();
    }

    private void callIntentDownload(int soundIndexForDownload, int zalvolioId) {
        // Playback is stopped before leaving for the download screen. dl_type 1 and the two ids
        // travel as extras.
        managePlaySound.resetPlayer();
        Intent intent = new Intent(this, SelectSureActivity.class);
        intent.putExtra("dl_type", 1);
        intent.putExtra("idContent", soundIndexForDownload);
        intent.putExtra("idMadah", zalvolioId);
        startActivity(intent);
    }

    private void backToMainPage() {
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }

    /**
     * Returns false when there are no extras, or when search mode has no search words. The caller
     * then goes back home. A URI launch returns false only when the URI cannot be parsed.
     */
    private boolean getBundle() {
        boolean isCheck = true;
        Intent intent = getIntent();
        Uri data = intent.getData();
        // A URI launch takes priority over extras. Any RuntimeException while parsing, such as a
        // missing "?" or a non-numeric page, makes the launch fail.
        if (data != null) {
            try {
                manageUri(data);
            } catch (RuntimeException e) {
                e.printStackTrace();
                isCheck = false;
            }
        } else {
            Bundle bun = intent.getExtras();
            if (bun != null) {
                pageIndex = bun.getIntArray(Indexes_Key);
                doaTitleArray = bun.getStringArray(PagesName_Key);
                currIndex = bun.getInt(CurrIndex_Key, 0);
                isSearchClass = bun.getBoolean(SEARCH_KEY, false);
                searchMode = bun.getInt(SEARCH_MODE_KEY, -1);
                searchWord = bun.getStringArray(SEARCH_WORD_KEY);
                lastPos = bun.getInt(last_key, 0);
                isPlay = bun.getBoolean(Play_key, false);
                currZalvolio = bun.getInt(ZALVOLIO_ID_KEY, ZALVOLIO_INDEX_DEFAULT);
                // Search mode needs words to highlight. Without them the launch is rejected.
                if (isSearchClass && (searchWord == null))
                    isCheck = false;
            } else {
                // The fields are filled with defaults even on failure, but isCheck is false, so
                // the caller goes home anyway.
                pageIndex = new int[]{1};
                doaTitleArray = new String[]{""};
                currIndex = 0;
                isSearchClass = false;
                lastPos = 0;
                isPlay = false;
                currZalvolio = 0;
                isCheck = false;
            }
        }
        return isCheck;
    }

    private void manageUri(Uri Data) {
        String query = Data.toString();
        query = query.substring(query.indexOf("?"));
        String[] array = query.split("&");
        String[] array2 = array[0].split("=");
        int pagen = Integer.parseInt(array2[1]);
        try {
            array2 = array[1].split("=");
            lastPos = Integer.parseInt(array2[1]);
        } catch (Exception e) {
            e.printStackTrace();
            lastPos = 0;
        }
        pageIndex = new int[1];
        pageIndex[0] = pagen;
        currIndex = 0;
        doaTitleArray = new String[1];
        doaTitleArray[0] = dbDratalor.getPageTitle(pageIndex[0]);
        isSearchClass = false;
        isPlay = false;
        currZalvolio = ZALVOLIO_INDEX_DEFAULT;
    }

    /**
     * Computes the first visible item and the item for the aye mapped from sound index 0. It
     * scrolls to whichever of the two has the larger item index.
     */
    private void manageLastPoint() {
        int currentScrollPosition;
        int selectedAyah;
        int realAye;
        currentScrollPosition = reviewDoa.getFirstItemInPage();
        selectedAyah = reviewDoa.getSoundIndexForAye(0);
        realAye = reviewDoa.getItemIndexForAye(selectedAyah);

        if (realAye > currentScrollPosition)
            gotoPos(reviewDoa.getScrollPosForItem(realAye));
        else
            gotoPos(reviewDoa.getScrollPosForItem(currentScrollPosition));
    }

    /**
     * Builds the shared helpers. reviewDoa, doaToolbar, manageNavigation and manageQuranAnimation
     * must exist before ScreenSizeWaiter and any callbacks run. The five navigation items all use
     * manageNavigation as their click listener.
     */
    private void preparePublicVar() {
        pagerDoa = this;
        dbDoaZalvolio = ZalvolioDatabase.getInstance(this);
        getPreference = AppPreferences.getInstance(this);
        dFont = new DoaFont(this);
        reviewDoa = new DoaReviewView(this, getPreference.isNightMode());
        reviewDoa.setDFont(dFont);

        gesturedetector = new GestureDetector(new GestureListener(this));

        doaToolbar = new DoaToolbar(this, this, currView);
        doaToolbar.listener = this;

        manageNavigation = new NavigationManager(
                this,
                this,
                currView,
                this
        );
        manageNavigation.drawerLayout = currView.findViewById(R.id.drawer_layout);
        View navigationPanel = manageNavigation.rootView.findViewById(R.id.drawer_layout_linear_navigation_right);
        int[] navigationItemIds = {R.id.navigation_item_remind, R.id.navigation_item_rotate,
                R.id.navigation_item_display_setting, R.id.navigation_item_support, R.id.navigation_item_help};
        for (int i = 0; i < navigationItemIds.length; i++) {
            navigationPanel.findViewById(navigationItemIds[i]).setOnClickListener(manageNavigation);
        }

        manageQuranAnimation = new QuranAnimation(this, currView, this);
    }

    @Override
    public void onPhoneRinging() {
        //Write your code here for manage com.prilavel.play menu when user in call
    }

    @Override
    public void moveScrollView() {
        // The end of the page is reached when the viewport bottom meets the content. For example,
        // scrollY 900 with viewHeight 1000 against contentHeight 1900 counts as finished.
        if (reviewDoa.scrollY + reviewDoa.viewHeight >= reviewDoa.contentHeight) { //check for finish page
            if (!isLastPage()) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        manageNextPage();
                    }
                });

            } else
                doaToolbar.hideMenu();
        } else { //if current page not finished
            // View work is posted with runOnUiThread, so it runs on the main thread whichever
            // thread delivered the callback.
            runOnUiThread(new Runnable() {
                public void run() {
                    scrollYPos += heightToScroll;
                    int maxScroll = reviewDoa.getYScrollView();
                    // If the current scroll position is already past the target, the target jumps
                    // to it, so auto-scroll never moves backwards.
                    if (maxScroll > scrollYPos)
                        scrollYPos = reviewDoa.getYScrollView();
                    gotoPos(scrollYPos);
                }
            });
        }
    }

    /**
     * True on the last entry of pageIndex. A single-page launch is therefore always the last page.
     */
    private boolean isLastPage() {
        return (currIndex >= pageIndex.length - 1);
    }

    @Override
    public void endAnimation() {
        //not need
    }

    @Override
    public void startAnimation() {
        //not need
    }

    /**
     * Quick settings cannot open while sound plays. Otherwise the sheet gets the page id, its
     * sound id from the database and the current reciter position.
     */
    @Override
    public void settingPlayerClick() {
        if (managePlaySound.isPlaying()) {
            Toast.makeText(this, getResources().getString(R.string.PlzStopSound), Toast.LENGTH_LONG).show();
        } else {
            int currentSuraId = pageIndex[currIndex];
            DoaQuickSettingBottomSheet.newInstance(
                    this, currentSuraId, dbDoaZalvolio.getSoundId(currentSuraId), currZalvolio, this)
                    .show(getSupportFragmentManager(), null);
        }
    }

    /**
     * true uses the selected item and false uses the first visible item. Either way the page and
     * the aye number of that item are returned.
     */
    public SureAyeIndex getSureAyeIndex(boolean v) {
        SureAyeIndex index = new SureAyeIndex();
        int item = v ? reviewDoa.getSelectedItem() : reviewDoa.getFirstItemInPage();

        index.page = reviewDoa.getRealPage();
        index.aye = reviewDoa.items[item].ayeNo;

        return index;
    }

    public void onClickNightStatus(boolean state) {
        getPreference.setNightMode(state);
        manageNightMode(currView);
    }

    @Override
    public void deActiveFullScreen() {
        manageFullScreenToolBar();
    }

    @Override
    public void openMoreSetting() {
        doaToolbar.showMenu();
    }

    public void onClickTranslatedSubtitles(boolean isTranslate) {
        getPreference.setTranslatedSubtitles(isTranslate);
        manageRotate();
    }

    public void onClickZoomIn() {
        manageChangeFontSize(true);
    }

    public void onClickZoomOut() {
        manageChangeFontSize(false);
    }

    public void onClickMore() {
        Intent intent = new Intent(this, SettingActivity.class);
        intent.putExtra("keyFragment", "display");
        startActivity(intent);
    }

    public void manageShowSetting() {
        Uri sound = Uri.parse("babonnaeim://setting?tab=display");
        Intent ringtone = new Intent(Intent.ACTION_VIEW, sound);
        startActivity(ringtone);
    }

    /**
     * The first and selected items are captured before the delay, so the same content comes back
     * after re-layout. After 500 ms, manageReviewQuranText re-reads the size, reloads the page and
     * scrolls.
     */
    private void manageRotate() {
        int firstItem = reviewDoa.getFirstItemInPage();
        int selectedItem = reviewDoa.getSelectedItem();

        scrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                manageReviewQuranText(firstItem, selectedItem);
                manageNavigation.isDrawerOpen();
            }
        }, 500);
    }

    /**
     * Only sizes from 14 to 100 are stored. For example, 100 followed by zoom in gives 101, which
     * is rejected, so the preference, font and zoomPercent stay unchanged.
     */
    private void manageChangeFontSize(boolean increase) {
        int fontSize = getPreference.getFontSize();
        if (increase)
            fontSize++;
        else
            fontSize--;

        if (fontSize >= 14 && fontSize <= 100) {
            getPreference.setFontSize(fontSize);
            dFont.setFontSize(getPreference.getFontSize());
            AppearanceUtils.refresh(this, true);
            manageRotate();
            zoomPercent.setValue(fontSize);
        }
    }

    /**
     * reviewDoa uses this activity as its touch listener, and every event goes to the gesture
     * detector, which calls the gestureDetector* methods.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return gesturedetector.onTouchEvent(event);
    }

    @Override
    public void gestureDetectorDoubleTap(MotionEvent event) {
        if (isHasSound) {
            // Element 0 of getItemAtY is the item index. A soundIndex of -1 means the item has no
            // audio, so the tap is ignored.
            int selectedItem = reviewDoa.getItemAtY((int) event.getY())[0];
            boolean existSound = reviewDoa.items[selectedItem].soundIndex != -1;

            if (!existSound) return;
            int currPosition = reviewDoa.items[selectedItem].soundIndex;
            managePlaySound.manageIndexSelected(currPosition);
        }
    }

    @Override
    public void gestureDetectorSingleTapUp() {
        // Copies the full-screen state first, so the overlay can respond to it. If the overlay is
        // visible it animates out, otherwise it is shown.
        manageQuranAnimation.isFullScreen = doaToolbar.isFullScreen;
        if (manageQuranAnimation.isAnimationRun) {
            manageQuranAnimation.isAnimationRun = false;
            manageQuranAnimation.listener.startAnimation();
            manageQuranAnimation.bottomView.startAnimation(manageQuranAnimation.bottomAnimation);
            manageQuranAnimation.soundButton.startAnimation(manageQuranAnimation.soundAnimation);
        } else {
            manageQuranAnimation.show();
        }
    }

    @Override
    public void gestureDetectorLongPress(MotionEvent event) {
        // Selection is allowed only while nothing plays. Both selectedItemIndex and touchedItem
        // get the item under the finger before the options sheet opens.
        if (!managePlaySound.isPlaying()) {
            event.getX();
            reviewDoa.selectedItemIndex = reviewDoa.touchedItem = reviewDoa.getItemAtY((int) event.getY())[0];
            reviewDoa.invalidate();
            showItemsLongPress();
        }
    }

    /**
     * The sheet is titled with the first page title, or with the generic options string when there
     * are no titles.
     */
    private void showItemsLongPress() {
        String doaTitle;
        if (doaTitleArray != null && doaTitleArray.length != 0)
            doaTitle = doaTitleArray[0];
        else
            doaTitle = getString(R.string.optionsStr);
        DoaItemOptions itemOptions = new DoaItemOptions(this, reviewDoa, manageNavigation, doaTitle);
        itemOptions.isDoa = Boolean.TRUE;
        DoaOptionsBottomSheetDialog.newInstance(itemOptions, doaTitle)
                .show(getSupportFragmentManager(), null);
    }

    @Override
    public void onChangePage() {
        // Loads pages forward until one has sound or the last page is reached. isHasSound is
        // refreshed by setScrollView inside each manageNextPage. For example, with pages [4,7,9]
        // at index 0, where page 7 is silent and page 9 has sound, it loads 7 and then 9, then
        // plays from index 0. If every remaining page is silent, it stops on the last one and the
        // player is reset.
        if (!isLastPage()) {
            while (!isLastPage()) {
                manageNextPage();
                if (isHasSound)
                    break;
            }
            if (isHasSound) {
                managePlaySound.changeZalvolioIndex();
                manageNextPageSound(true);
                setHighlightAye(managePlaySound.getCurrIndex());
            } else {
                managePlaySound.resetPlayer();
                reviewDoa.clearHighlight();
            }
        } else { //finish doa
            managePlaySound.resetPlayer();
            reviewDoa.clearHighlight();
        }
    }

    @Override
    public void startAutoScroll() {
        // Auto-scroll starts from the current scroll position, not from a stale target.
        scrollYPos = reviewDoa.getYScrollView();
    }

    @Override
    public void onSoundChanged(int soundId) {
        currZalvolio = soundId;
        managePlaySound.changeCurrentZalvolio(currZalvolio);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reads the orientation that was actually applied, rather than trusting the toggle made in
        // manageRotatePage.
        doaToolbar.isPortrait = doaToolbar.context.getResources()
                .getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        manageRotate();
    }

    private void setScrollView() {
        int selectedPage = pageIndex[currIndex];
        // Runs on every page load. It updates isHasSound, stops the player and shows the sound
        // button only if the page has sound and the overlay is showing.
        isHasSound = dbDoaZalvolio.hasSound(selectedPage);
        managePlaySound.resetPlayer();
        manageQuranAnimation.hasSound = isHasSound;
        if (!isHasSound) {
            manageQuranAnimation.soundButton.setVisibility(View.GONE);
        } else if (manageQuranAnimation.isAnimationRun) {
            manageQuranAnimation.soundButton.setVisibility(View.VISIBLE);
        }
        if (isHasSound) {
            int idSound = dbDoaZalvolio.getSoundId(selectedPage);
            // Checks whether the sound file for this page and reciter exists before playback is
            // offered.
            managePlaySound.isFindSoundFile(selectedPage, idSound, reviewDoa.getSoundPart(), dbDoaZalvolio, currZalvolio);
            if (!getPreference.preferences.getBoolean("helpText", false)) {
                //one-time help pointing at the auto scroll button
                HelpOverlay helpOverlay = new HelpOverlay(this, currView, this);
                RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                buttonParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
                buttonParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                // Margins are in pixels: 60 on three sides and 200 at the bottom.
                buttonParams.setMargins(60, 60, 60, 200);
                TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                textPaint.setTypeface(HelpOverlay.typeface);
                AppCompatActivity helpActivity = helpOverlay.activity;
                p_2 showcaseView = new p_2(helpActivity);
                showcaseView.setTarget(k1.a_2.a);
                ViewGroup contentView = helpActivity.findViewById(android.R.id.content);
                int contentChildCount = contentView.getChildCount();
                p_2.d(showcaseView, new j1.f_2(helpActivity.getResources()));
                showcaseView.setTarget(new HelpViewTarget(helpOverlay.rootView.findViewById(R.id.fi_automatic_scroll)));
                p_2.b(showcaseView, textPaint);
                showcaseView.setContentTitle(helpOverlay.context.getResources().getStringArray(R.array.show_text_content_title)[0]);
                p_2.a(showcaseView, textPaint);
                showcaseView.setContentText(helpOverlay.context.getResources().getStringArray(R.array.show_text_content_text)[0]);
                showcaseView.setStyle(R.style.style_for_help);
                View.OnClickListener closeListener = helpOverlay.closeListener;
                if (!showcaseView.f.a()) {
                    View endButton = showcaseView.a;
                    if (endButton != null) {
                        if (closeListener != null) {
                            endButton.setOnClickListener(closeListener);
                        } else {
                            endButton.setOnClickListener(showcaseView.x);
                        }
                    }
                    showcaseView.j = true;
                }
                p_2.c(showcaseView);
                int y = p_2.y;
                contentView.addView(showcaseView, contentChildCount);
                if (!showcaseView.f.a()) {
                    if (showcaseView.getMeasuredHeight() > 0 && showcaseView.getMeasuredWidth() > 0) {
                        showcaseView.h();
                    }
                    long fadeInDuration = showcaseView.r;
                    r_2 fadeInListener = new r_2(showcaseView);
                    ObjectAnimator animator = ObjectAnimator.ofFloat(showcaseView, "alpha", 0.0F, 1.0F);
                    animator.setDuration(fadeInDuration).addListener(new j1.c_2(fadeInListener));
                    animator.start();
                } else {
                    showcaseView.setVisibility(View.GONE);
                }
                helpOverlay.showcaseView = showcaseView;
                showcaseView.setButtonPosition(buttonParams);
                // The flag is saved right after the help is shown, so the block never runs again
                // on this device.
                SharedPreferences.Editor editor = getPreference.preferences.edit();
                editor.putBoolean("helpText", true);
                editor.apply();
            }
        }
        // Full-screen and night mode are applied again, because tile views and colors depend on
        // the current state.
        manageFullScreenPage(currView);
        manageNightMode(currView);

        doaToolbar.currentView = currView;
        reviewDoa.setOnTouchListener(pagerDoa);
        // Clears the old hierarchy, including the LinearLayout that still holds reviewDoa, before
        // reviewDoa is added again.
        clearScrollView();

        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.addView(reviewDoa);

        // An INVISIBLE view still takes layout space, so this adds empty space below the text,
        // sized to the player_background drawable.
        ImageView emptyView = new ImageView(this);
        emptyView.setVisibility(View.INVISIBLE);
        emptyView.setImageResource(R.drawable.player_background);
        linearLayout.addView(emptyView);

        scrollView.addView(linearLayout);

        setTitlePage();

        // Scrolls only after the new hierarchy has been attached. gotoPos posts the scroll so that
        // it follows layout.
        manageLastPoint();
    }

    /**
     * Runs only when no reciter came with the launch (ZALVOLIO_INDEX_DEFAULT). The stored reciter id
     * for this page is converted to its position in the page's reciter list. If no row exists,
     * position 0 is used.
     */
    private void manageZalvolioIndex() {
        if (currZalvolio == ZALVOLIO_INDEX_DEFAULT) {
            int selectedPage = pageIndex[currIndex];
            SelectedZalvolioDatabase selectedZalvolioDb = SelectedZalvolioDatabase.getInstance();
            String[] columns = {"IDZalvolio"};
            // Reads the reciter saved for this page. If there is no row, lastSoundSelected becomes
            // -1 and position 0 is used.
            Cursor cursor = selectedZalvolioDb.db.query("SelectedZalvolio", columns, "PageNO=" + selectedPage,
                    null, null, null, null);
            cursor.moveToFirst();
            int lastSoundSelected;
            if (cursor.getCount() > 0) {
                lastSoundSelected = cursor.getInt(cursor.getColumnIndex("IDZalvolio"));
            } else {
                lastSoundSelected = -1;
            }
            cursor.close();
            if (lastSoundSelected == -1) {
                currZalvolio = 0;
            } else {
                // The stored value is a reciter id, so it is mapped to its position in this page's
                // id list.
                int[] zalvolioIds = ZalvolioDatabase.getInstance(this).getZalvolioIds(selectedPage);
                currZalvolio = getZalvolioId(zalvolioIds, lastSoundSelected);
            }
        }
    }

    /**
     * Linear search that returns the first matching position and 0 when the id is missing. For
     * example, ids [5,8,11] with 8 return 1.
     */
    private int getZalvolioId(int[] zalvolioIds, int lastSoundSelectedId) {
        for (int i = 0; i < zalvolioIds.length; i++) {
            if (zalvolioIds[i] == lastSoundSelectedId)
                return i;
        }
        return 0;
    }

    private void setTitlePage() {
        try {
            TextView txtTitlePage = currView.findViewById(R.id.titlePage);
            // Throws when doaTitleArray is null or shorter than pageIndex. The exception is caught
            // and the title stays as it was.
            txtTitlePage.setText(doaTitleArray[currIndex]);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setHighlightAye(int idAye) {
        // Converts the aye id to an item index, moves the highlight there and scrolls only when
        // that item is outside the visible range.
        int iPart = reviewDoa.getItemIndexForAye(idAye);
        reviewDoa.clearHighlight();
        int firstItem = reviewDoa.getFirstItemInPage();
        int lastItem = reviewDoa.getLastItemInPage();

        reviewDoa.setHighlightPart(iPart);

        if (iPart < firstItem || iPart > lastItem) {
            manageGotoItem(iPart);
        }
    }

    private void clearScrollView() {
        recursiveRemoveView(scrollView);
    }

    private void resetZoom() {
        // getDimension returns pixels for this screen's density, and the cast drops any fraction.
        // The default is stored even when it falls outside the 14 to 100 range. In that case no
        // refresh, re-layout or zoomPercent update happens.
        int defFontSize = (int) getResources().getDimension(R.dimen.QFontSize);
        getPreference.setFontSize(defFontSize);
        dFont.setFontSize(getPreference.getFontSize());

        int fontSize = getPreference.getFontSize();
        if (fontSize >= 14 && fontSize <= 100) {
            getPreference.setFontSize(fontSize);
            dFont.setFontSize(getPreference.getFontSize());
            AppearanceUtils.refresh(this, true);
            manageRotate();
            zoomPercent.setValue(fontSize);
        }
    }

    @Override
    public void behaviorDialogConfirmPressed(int type) {
        // type is ignored. The ids saved by showMessageDownload choose what to download.
        callIntentDownload(soundPageIdForDownload, zalvolioIdForDownload);
    }

    @Override
    public void behaviorDialogCancelPressed(boolean isCanceled) {
    }

    @Override
    public boolean getFirstRun() {
        return false;
    }

    @Override
    public void onQuickSettingResetToDefaults() {
        // Order of steps: night off, subtitles on, default zoom, then manageBackFromSetting
        // applies font and layout. The player is configured again at the end.
        onQuickSettingNightStatusChange(false);
        onQuickSettingTranslatedSubtitlesChange(true);
        resetZoom();
        manageBackFromSetting();
        onQuickSettingRepeatNumberChange();
    }

    @Override
    public void onQuickSettingNightStatusChange(boolean isNight) {
        onClickNightStatus(isNight);
    }

    @Override
    public void onQuickSettingTranslatedSubtitlesChange(boolean isTranslate) {
        onClickTranslatedSubtitles(isTranslate);
    }

    @Override
    public void onQuickSettingZoomInClicked() {
        onClickZoomIn();
    }

    @Override
    public void onQuickSettingZoomOutClicked() {
        onClickZoomOut();
    }

    @Override
    public void onQuickSettingRepeatNumberChange() {
        preparePlaySound(managePlaySound.getCurrIndex());
    }

    /**
     * The player is configured before the visuals are redrawn. initFontFromBackSetting must run
     * before manageRotate, because the delayed re-layout uses the new font.
     */
    private void manageBackFromSetting() {
        preparePlaySound(managePlaySound.getCurrIndex());
        manageNightMode(currView);
        initFontFromBackSetting();
        manageRotate();
    }

    @Override
    public void manageOpenMenu() {
        if (!manageNavigation.isDrawerOpen()) {
            manageNavigation.drawerLayout.openDrawer(Gravity.RIGHT);
        }
    }

    /**
     * Runs only when the scroll view has a positive size and isActive is true. Otherwise it
     * reschedules itself through manageScreenHeight. On success it loads the current page, starts
     * playback if requested and marks loading as done.
     */
    public final class ScreenSizeWaiter implements Runnable {
        @Override
        public void run() {
            if (setScreenSize() && isActive) {
                PrepareDoaText();
                if (reviewDoa.loadPage(pageIndex[currIndex])) {
                    setScrollView();
                    if (isPlay) {
                        managePlaySound.setZalvolioIndex(currZalvolio);
                        manageQuranAnimation.isFullScreen = doaToolbar.isFullScreen;
                        manageQuranAnimation.show();
                        // lastPos is taken as an aye and mapped to a sound index for the starting
                        // point. isPlay is then cleared, so automatic start happens only once.
                        int layout_index = reviewDoa.getSoundIndexForAye(lastPos);
                        managePlaySound.manageIndexSelected(layout_index);
                        isPlay = false;
                    }
                    // Set only after a successful load, so onBackPressed can safely read
                    // reviewDoa.items.
                    isLoading = true;
                } else
                    backToMainPage();
            } else
                manageScreenHeight();
        }
    }
}
