/*
 * Builds a home screen from a drawer layout by filling the fields of helper objects directly:
 * shortcut slots, a gallery of three images across, a navigation drawer with a header, and a daily
 * card for a lunar date. onCreate reads a widget flag from the launching intent and runs init in
 * both modes. In widget mode the activity relies on onActivityResult to open the day detail screen
 * and then finishes. Otherwise it registers a local receiver, then runs the subscription, startup,
 * content-folder and update checks, and may show a pending update dialog. statusAlert records
 * which dialog is open, so the shared confirm and cancel callbacks know what to do. onBackPressed
 * adds an opinion prompt and a double-press exit guard, and onResume refreshes the header, the
 * shortcuts and a storage-permission snack bar.
 */
package com.prilavel.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.UriPermission;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.material.snackbar.Snackbar;
import com.prilavel.babonnaeim.R;
import com.prilavel.base.BaseActivity;
import com.prilavel.base.customview.customtextview.FontIconTextView;
import com.prilavel.general.customwidget.CustomGallery;

import h4.AppConfig;
import h4.AppLauncher;
import h4.MarketHelper;

import h5.LunarDate;

import h6.ShortcutItem;

import j6.CardActsManager;
import j6.GalleryManager;
import j6.NavigationManager;
import j6.ShortcutManager;

import java.io.File;
import java.util.Calendar;
import java.util.List;
import java.util.StringTokenizer;
import java.util.TimeZone;

import jc.LunarHelper;

import m1.PreferenceUtils;

import nb.SubscriptionChecker;

import q5.CustomDialog;

import s7.SnackBarHelper;

import d8.ContentPathHelper;

import g4.ColorUtils;
import g5.ZekrManager;
import h8.AppPreferences;
import i7.EventQuery;
import o8.AutoUpdater;
import p5.DatabaseManager;
import p7.PermissionUtils;
import t7.StorageConfig;
import v8.StartupManager;
import y0.MarketUtils;
import y6.PaymentType;

public class MainMenuActivity extends BaseActivity implements CustomDialog.Listener, CardActsManager.Listener {

    /**
     * Shown as the body of the update dialog when AppConfig.c is set during onCreate; being static
     * it is shared by every instance of this activity.
     */
    public static String message = "";
    public static final String UPDATE_REGISTRY_ICON = "UpdateRegistryIcon";
    public static final String UPDATE_INFO_CARD_TASK_SUMMERY = "UpdateCardTaskSummery";
    public static final String ACTIVE_MORE_WIDGET = "moreWidget";
    /**
     * Set true on each onResume and false only in onDestroy, so a pause alone does not clear it.
     */
    public static boolean isRunningApp;
    /**
     * constant status dialog
     */
    private static final int supportInMarket = 1;
    /**
     * With supportInMarket, one of the two values statusAlert takes; the dialog callbacks switch
     * on them, and any other value makes those callbacks do nothing.
     */
    private static final int EXTEND_SUBSCRIPTION = 2;
    /**
     * Milliseconds the first back press stays armed; a second press within 3000 ms finishes the
     * activity.
     */
    private static final long DOUBLE_PRESS_INTERVAL = 3000;
    private ShortcutManager manageShortcut;
    /**
     * Read from the moreWidget extra; true means the activity serves one date lookup and finishes,
     * skipping the startup checks in onCreate.
     */
    private boolean activeMoreWidget;
    private NavigationManager manageNavigationAndHeader;
    /**
     * Set only from an activity result; onClickMoreAct reads its fields, so the date path needs a
     * non-null value here.
     */
    private LunarDate lunarDate;
    /**
     * boolean handling double Press to exit
     */
    private boolean doubleBackToExitPressedOnce;

    /**
     * mod DialogClass
     */
    private int statusAlert;
    /**
     * Kept across onResume calls so that a snack bar shown earlier can be dismissed once its
     * condition no longer holds.
     */
    private SnackBarHelper builder;

    /**
     * Actions are compared ignoring case; a null action matches neither branch and is ignored.
     */
    private BroadcastReceiver mainMenuReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if (UPDATE_INFO_CARD_TASK_SUMMERY.equalsIgnoreCase(action)) {
                // Asks for the date again, which rebuilds the placeholder card at once when
                // LunarHelper.l returns false.
                getLunarDateFromBadeSaba();
            } else if (UPDATE_REGISTRY_ICON.equalsIgnoreCase(action)) {
                // Same refresh call that onResume makes.
                manageNavigationAndHeader.g();
            }
        }
    };

    /**
     * True only while Suggestion_type is false, and then when either isUpdate is set or
     * appPreferences.r() reaches 7; for example, r() of 6 with no update gives false, and 7 gives
     * true.
     */
    public static boolean getOpinionNeeded(AppPreferences appPreferences) {

        boolean typeSuggestion = appPreferences.a.getBoolean("Suggestion_type", false);
        boolean hasUpdate = appPreferences.a.getBoolean("isUpdate", false);
        boolean firstCondition = !typeSuggestion && hasUpdate;

        boolean aboutUsCondition = !typeSuggestion && countRunForShowSuggestion(appPreferences);
        return firstCondition || aboutUsCondition;
    }

    /**
     * Passes the two keys read by getOpinionNeeded to PreferenceUtils.a, with true and false, so
     * neither prompt condition holds afterwards.
     */
    public static void setOpinionDone(AppPreferences appPreferences) {
        PreferenceUtils.a(appPreferences.a, "Suggestion_type", true);
        PreferenceUtils.a(appPreferences.a, "isUpdate", false);
    }

    private static boolean countRunForShowSuggestion(AppPreferences appPreferences) {
        return appPreferences.r() >= 7;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutView(R.layout.drawer_layout_main, "View_MainMenu");

        // prepareBundle must run first because it sets activeMoreWidget; init runs in both modes
        // so every view field exists either way.
        prepareBundle();
        init();

        if (!activeMoreWidget) {
            // Registering after init matters, because the receiver calls
            // manageNavigationAndHeader, which init creates.
            registerReceiver();

            controlSubscription();
            StartupManager startupManager = StartupManager.e();
            startupManager.g(this);

            manageCheckContentPath();
            manageUpdateAuto();

            // Shows the pending update message once, then clears the flag so later creations of
            // this activity do not repeat it.
            if (AppConfig.c) {
                manageAlert(1, message);
                AppConfig.c = false;
            }
        }
    }

    private void prepareBundle() {
        Intent intent = getIntent();
        // Extras are read only when the intent carries no data URI; a missing bundle leaves
        // activeMoreWidget false.
        if (intent.getData() == null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null)
                activeMoreWidget = bundle.getBoolean(ACTIVE_MORE_WIDGET, false);
        }

    }

    private void prepareDataForCardActs(int requestCode, int resultCode, Intent data) {
        // Runs for every activity result; a null result from x leaves the card as it is outside
        // widget mode.
        LunarHelper<MainMenuActivity> badeSaba = new LunarHelper<>(this, 13);
        lunarDate = badeSaba.x(requestCode, resultCode, data);
        // In widget mode the activity finishes whatever the result, opening the day detail screen
        // first only when a date arrived.
        if (activeMoreWidget) {
            if (lunarDate != null)
                onClickMoreAct(true);

            finish();
        } else if (lunarDate != null) {
            // manageShowCardActs reads indexes 0 and 1 of both arrays, so each needs at least two
            // entries.
            String[] nameFirstNameSecondRande = badeSaba.h(lunarDate.d);
            int[] indexFirstIndexSecondRande = badeSaba.i(lunarDate.d);
            manageShowCardActs(true, lunarDate, nameFirstNameSecondRande, indexFirstIndexSecondRande);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The card is rebuilt before the superclass sees the result.
        prepareDataForCardActs(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void init() {

        //init shortcut
        manageShortcut = new ShortcutManager(this, currView);
        // Each slot gets a ShortcutItem whose root view carries its slot number as a string tag,
        // with one manager handling click and long click for every slot.
        manageShortcut.h = getResources().getStringArray(R.array.favorite_items_name);
        manageShortcut.f = new ShortcutItem[manageShortcut.a.length];
        for (int i = 0; i < manageShortcut.a.length; i++) {
            manageShortcut.f[i] = new ShortcutItem();
            manageShortcut.f[i].a = (RelativeLayout) manageShortcut.j.findViewById(manageShortcut.a[i]);
            manageShortcut.f[i].a.setTag("" + i);
            manageShortcut.f[i].a.setOnClickListener(manageShortcut);
            manageShortcut.f[i].a.setOnLongClickListener(manageShortcut);
            manageShortcut.f[i].b = (TextView) manageShortcut.j.findViewById(manageShortcut.b[i]);
            manageShortcut.f[i].c = (ImageView) manageShortcut.j.findViewById(manageShortcut.c[i]);
            manageShortcut.f[i].c.setOnClickListener(manageShortcut);
            manageShortcut.f[i].d = (TextView) manageShortcut.j.findViewById(manageShortcut.d[i]);
        }
        // Every slot starts empty, with key -1, before the saved keys are applied.
        for (int i = 0; i < manageShortcut.f.length; i++) {
            manageShortcut.f[i].e = false;
            manageShortcut.f[i].f = -1;
        }

        // saved shortcuts are stored as a comma separated list of indexes
        String savedShortcuts = AppPreferences.m(manageShortcut.i).a.getString("shortCutKey", "");
        int[] shortcutKeys;
        if (savedShortcuts != null && savedShortcuts.length() != 0) {
            StringTokenizer tokenizer = new StringTokenizer(savedShortcuts, ",");
            int countTokens = tokenizer.countTokens();
            shortcutKeys = new int[countTokens];
            for (int i = 0; i < countTokens; i++) {
                shortcutKeys[i] = Integer.parseInt(tokenizer.nextToken().trim());
            }
        } else {
            shortcutKeys = new int[0];
        }
        // An empty or missing preference fills every slot with -1. The loop below reads
        // shortcutKeys[i] for each slot, so a saved list needs at least one entry per slot.
        if (shortcutKeys.length == 0) {
            shortcutKeys = new int[manageShortcut.f.length];
            for (int i = 0; i < manageShortcut.f.length; i++) {
                shortcutKeys[i] = -1;
            }
        }
        for (int i = 0; i < manageShortcut.f.length; i++) {
            manageShortcut.f[i].f = shortcutKeys[i];
            // -1 marks an empty slot, shown with the add text in colour l; any other key is mapped
            // through manageShortcut.a to an index into the name array h and the static array n,
            // shown in colour m.
            if (shortcutKeys[i] == -1) {
                manageShortcut.f[i].e = false;
                manageShortcut.f[i].d.setText(manageShortcut.i.getString(R.string.addFavorite));
                manageShortcut.f[i].d.setTextColor(manageShortcut.l);
                manageShortcut.f[i].b.setTextColor(manageShortcut.l);
            } else {
                manageShortcut.f[i].e = true;
                manageShortcut.f[i].d.setText(manageShortcut.h[manageShortcut.a(shortcutKeys[i])]);
                manageShortcut.f[i].b.setText(ShortcutManager.n[manageShortcut.a(shortcutKeys[i])]);
                manageShortcut.f[i].d.setTextColor(manageShortcut.m);
                manageShortcut.f[i].b.setTextColor(manageShortcut.m);
            }
        }

        //init gallery
        final GalleryManager galleryManager = new GalleryManager(MainMenuActivity.this, currView);
        galleryManager.a = (CustomGallery) currView.findViewById(R.id.galleryImage);
        // The adapter gets galleryManager.f, the same context used below for resources and the
        // fade-in animation.
        GalleryManager.ImageAdapter imageAdapter = galleryManager.new ImageAdapter(galleryManager.f);
        galleryManager.b = imageAdapter;
        // Each image starts with drawable alpha 0; imageAdapter.b ends up holding the width of the
        // last decoded bitmap, which the spacing below uses.
        for (int i = 0; i < imageAdapter.c.length; i++) {
            ImageView imageView = new ImageView(imageAdapter.a);
            Bitmap bitmap = BitmapFactory.decodeResource(imageAdapter.a.getResources(), imageAdapter.c[i]);
            imageView.setImageBitmap(bitmap);
            imageAdapter.b = bitmap.getWidth();
            imageView.setLayoutParams(new Gallery.LayoutParams(Gallery.LayoutParams.WRAP_CONTENT, Gallery.LayoutParams.WRAP_CONTENT));
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            imageView.setTag("" + i);
            BitmapDrawable drawable = (BitmapDrawable) imageView.getDrawable();
            drawable.setAntiAlias(true);
            drawable.setAlpha(0);
            imageAdapter.d[i] = imageView;
        }
        galleryManager.a.setAdapter(galleryManager.b);
        // spread three images over the screen width
        int spacing = (MarketHelper.f().j(galleryManager.f)[0] - galleryManager.b.b * 3) / 2;
        if (spacing <= 0)
            spacing = (int) (AppConfig.b * 5.0F);
        galleryManager.a.setSpacing(spacing);
        // Position 3 is used for e, for the initial selection and for the category label, so all
        // three agree at start.
        galleryManager.e = 3;
        galleryManager.a.setSelection(3, true);
        galleryManager.a.setAnimationDuration(10000);
        // With callbacks during fling on, the selection listener keeps firing while the gallery
        // scrolls, not only when it settles.
        galleryManager.a.setCallbackDuringFling(true);
        galleryManager.a.setOnItemSelectedListener(galleryManager);
        galleryManager.a.setOnItemClickListener(galleryManager);
        galleryManager.d = AnimationUtils.loadAnimation(galleryManager.f, R.anim.fadein);
        galleryManager.c = (TextView) galleryManager.g.findViewById(R.id.catagory_textview);
        String[] categoryNames = galleryManager.f.getResources().getStringArray(R.array.mainpage_list_items);
        galleryManager.c.setText(categoryNames[3]);

        //init navigation drawer and header
        manageNavigationAndHeader = new NavigationManager(this, currView);
        manageNavigationAndHeader.d = AnimationUtils.loadAnimation(this, R.anim.register_anim);
        manageNavigationAndHeader.a = (DrawerLayout) manageNavigationAndHeader.c_4.findViewById(R.id.drawer_layout);
        View navigationView = manageNavigationAndHeader.c_4.findViewById(R.id.navigationDrawerRight);
        int[] navigationItemIds = {R.id.navigation_item_subscriber_status, R.id.navigation_item_gift_subscription,
                R.id.navigation_item_remind, R.id.navigation_item_download, R.id.navigation_item_setting,
                R.id.navigation_item_sendself, R.id.navigation_item_update, R.id.navigation_item_support,
                R.id.navigation_item_thanks, R.id.navigation_item_about, R.id.navigation_item_zekr,
                R.id.navigation_item_rakat_shomar, R.id.navigation_item_namaz_ghaza};
        // All thirteen drawer items and six header icons share one click listener, which tells
        // them apart by view.
        for (int i = 0; i < navigationItemIds.length; i++) {
            ((LinearLayout) navigationView.findViewById(navigationItemIds[i])).setOnClickListener(manageNavigationAndHeader);
        }
        int[] headerIconIds = {R.id.ivSetting, R.id.ivHelp, R.id.ivOpinion, R.id.ivRegister, R.id.ivMenu, R.id.ivHint};
        for (int i = 0; i < headerIconIds.length; i++) {
            ((FontIconTextView) manageNavigationAndHeader.c_4.findViewById(headerIconIds[i])).setOnClickListener(manageNavigationAndHeader);
        }
        // Called only after every listener above is attached.
        manageNavigationAndHeader.f();
        manageNavigationAndHeader.g();

        // Runs in both modes; the placeholder card appears at once when no date is available.
        getLunarDateFromBadeSaba();
    }

    private void getLunarDateFromBadeSaba() {
        LunarHelper<MainMenuActivity> lunarHelper = new LunarHelper<>(this, 13);
        // Only the false case is handled here; otherwise the card is built later from
        // onActivityResult.
        if (!lunarHelper.l(this)) {
            // no date available, show the card without date
            LunarDate emptyDate = new LunarDate();
            // Setting the day, month-day and weekday to 1 keeps later array lookups in range;
            // month field a keeps its initial value, which manageShowCardActs ignores when
            // isDateCard is false.
            emptyDate.b = 1;
            emptyDate.c = 1;
            emptyDate.d = 1;
            manageShowCardActs(false, emptyDate, new String[]{"", ""}, new int[]{1, 1});
        }
    }

    private void registerReceiver() {
        LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction(UPDATE_INFO_CARD_TASK_SUMMERY);
        filter.addAction(UPDATE_REGISTRY_ICON);
        lbm.registerReceiver(mainMenuReceiver, filter);
    }

    /**
     * Called from onDestroy in both modes, while registerReceiver runs only outside widget mode.
     */
    private void unRegisterReviver() {
        LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(this);
        lbm.unregisterReceiver(mainMenuReceiver);
    }

    private void controlSubscription() {
        boolean expireSubscription = getExpireSubscriptionStatus();
        // expire_dialog_key defaults to true and is set false once the dialog is shown, so the
        // expiry dialog appears at most once while that stored value stays false.
        if (AppPreferences.m(this).a.getBoolean("expire_dialog_key", true) && expireSubscription) {
            openSubscriptionDialog();
            SharedPreferences.Editor dialogEditor = AppPreferences.m(this).a.edit();
            dialogEditor.putBoolean("expire_dialog_key", false);
            dialogEditor.apply();
        }
    }

    private void manageUpdateAuto() {
        /*
         * update automaticly
         * */
        AutoUpdater autoUpdater = new AutoUpdater(this);
        // Updating starts only when autoUpdater.e.r returns true, and flag b is set before b() is
        // called.
        boolean checkGPlay = autoUpdater.e.r(this);
        if (checkGPlay) {
            autoUpdater.b = true;
            autoUpdater.b();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isRunningApp = false;
        unRegisterReviver();
    }

    @Override
    public void onResume() {
        super.onResume();
        isRunningApp = true;
        // Both managers used here come from init, which onCreate runs in every mode.
        manageNavigationAndHeader.g();
        manageShortcut.b();
        checkAndShowSnackBar();
    }

    private void checkAndShowSnackBar() {
        // Shown only when AppConfig.d is false and PermissionUtils.a returns true for the storage
        // permission; otherwise any snack bar held in builder is dismissed through builder.a().
        if (!AppConfig.d && PermissionUtils.a(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"})) {
            View view = findViewById(R.id.layout);
            builder = new SnackBarHelper();
            builder.a = this;
            builder.d = getString(R.string.snack_bar_permission_warning);
            builder.b = view;
            // show an indefinite snack bar with a custom permission layout
            try {
                Snackbar snackbar = builder.c;
                // A visible snack bar is dismissed first so that repeated resumes do not stack
                // them.
                if (snackbar != null && snackbar.isShown()) {
                    builder.a();
                }
                // The snack bar gets empty text and indefinite length; its message comes from the
                // inflated layout added to the zero-padded snack bar view, and both that layout
                // and its button route clicks to builder.
                builder.c = Snackbar.make(builder.b, "", Snackbar.LENGTH_INDEFINITE);
                FrameLayout snackBarLayout = (Snackbar.SnackbarLayout) builder.c.getView();
                snackBarLayout.setPadding(0, 0, 0, 0);
                View snackView = LayoutInflater.from(builder.a).inflate(R.layout.snack_bar_permission_layout, null);
                TextView messageTextView = (TextView) snackView.findViewById(R.id.snack_message_tv);
                TextView buttonTextView = (TextView) snackView.findViewById(R.id.snack_Button_tv);
                snackView.findViewById(R.id.snackBar_layout).setOnClickListener(builder);
                buttonTextView.setOnClickListener(builder);
                messageTextView.setText(builder.d);
                buttonTextView.setText(builder.a.getString(R.string.allow));
                snackBarLayout.addView(snackView);
                builder.c.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (builder != null)
            builder.a();
    }

    /**
     * this is a onKeyDown and swap to right menu
     *
     * @param keyCode is event key
     * @return true or false
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        switch (keyCode) {
            case KeyEvent.KEYCODE_MENU:
                // The key is still passed to the superclass after the call.
                manageNavigationAndHeader.e();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * intent to webView
     */
    private void openWebView() {
        Intent intent = new Intent(this, PaymentActivity.class);
        // These extras select the subscription target and the buy page inside PaymentActivity.
        intent.putExtra("url_target_key", PaymentType.SUBSCRIPTION);
        intent.putExtra("keyFragment", "buy_page");
        startActivity(intent);
    }

    private void openSubscriptionDialog() {
        // Set before the dialog appears so its confirm button routes to openWebView; cancel has no
        // case for this value and does nothing.
        statusAlert = EXTEND_SUBSCRIPTION;
        CustomDialog dialog = new CustomDialog(this);
        dialog.i = this;
        dialog.o = 0;
        String messageDialog = getString(R.string.end_subscription_message);
        String title = getString(R.string.end_subscription);
        String extendSubscription = getString(R.string.extend_subscription_message);
        dialog.j = title;
        if (title != null && !title.equals(""))
            dialog.d(true);

        dialog.k = extendSubscription;
        dialog.l = messageDialog;
        String confirm = getString(R.string.extend_subscription);
        String cancel = getString(R.string.cancel);
        dialog.m = confirm;
        dialog.n = cancel;
        dialog.c();
    }

    //manage show dialog
    private void manageAlert(int flagadapter, String message) {
        // This dialog leaves statusAlert as it is, so the callbacks act on the value already
        // there; the dialog is built on the UI thread through runOnUiThread.
        final MainMenuActivity mainActivity = this;
        final String finalMessage = message;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CustomDialog dialogAlert = new CustomDialog(mainActivity);
                dialogAlert.i = mainActivity;
                dialogAlert.o = 1;
                String title = getString(R.string.update);
                dialogAlert.e(title, finalMessage);
                dialogAlert.c();
            }
        });
    }

    /**
     * onBackPressed sets statusAlert to supportInMarket before calling this, so confirm opens
     * market support and cancel finishes the activity, and both record the opinion as done.
     */
    private void manageAlert(String message) {
        final MainMenuActivity mainActivity = this;
        final String finalMessage = message;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // show opinion dialog
                CustomDialog dialogAlert = new CustomDialog(mainActivity);
                dialogAlert.i = mainActivity;
                dialogAlert.o = 0;
                String title = getString(R.string.opinon_text);
                dialogAlert.e(title, finalMessage);
                dialogAlert.c();
            }
        });
    }

    /**
     * call support to market
     */
    private void callSupportInBazaar() {
        MarketHelper.f().a(this);
    }

    @Override
    public void behaviorDialogCancelPressed(boolean isApplyOperation) {
        // Only supportInMarket is handled: cancelling the opinion prompt records it as done and
        // closes the activity, completing the back press that raised it.
        switch (statusAlert) {
            case supportInMarket: {
                setOpinionDone(AppPreferences.m(this));
                finish();
                break;
            }
        }
    }

    @Override
    public void behaviorDialogConfirmPressed(int spinnerIndex) {
        switch (statusAlert) {
            case supportInMarket: {

                setOpinionDone(AppPreferences.m(this));
                callSupportInBazaar();

                break;
            }
            case EXTEND_SUBSCRIPTION: {
                openWebView();
                break;
            }
        }
    }

    @Override
    public void onBackPressed() {

        // When manageShortcut.b() returns true the back press is consumed and nothing else
        // happens.
        if (!manageShortcut.b()) {
            // The opinion prompt takes priority over the double-press logic; its message comes
            // from message_market_Str at index MarketUtils.h() - 1, so h() must lie between 1 and
            // the array length.
            if (MarketHelper.f().q(this) && MarketHelper.f().r(this) && getOpinionNeeded(AppPreferences.m(this))) {
                statusAlert = supportInMarket;
                String[] message_market = getResources().getStringArray(R.array.message_market_Str);
                String messageMarketStr = message_market[MarketUtils.h() - 1];
                manageAlert(messageMarketStr);

            } else if (doubleBackToExitPressedOnce) {
                finish();
            } else {
                // Example: a press at 0 s arms the flag; a second press at 2 s finishes, but one
                // at 4 s finds the flag cleared by getExit and shows the toast again.
                Toast.makeText(this, this.getString(R.string.ExitTwiceMessage),
                        Toast.LENGTH_SHORT).show();
                doubleBackToExitPressedOnce = true;
                // The Handler binds to the looper of the calling thread, the main thread for
                // onBackPressed, so getExit runs there.
                new Handler().postDelayed(this::getExit, DOUBLE_PRESS_INTERVAL); // time in milisecond
            }

        }
    }

    private void getExit() {
        doubleBackToExitPressedOnce = false;
    }

    private boolean getExpireSubscriptionStatus() {
        SubscriptionChecker checker = new SubscriptionChecker(5);
        // Counts as expired only when both checks on a SubscriptionChecker built with 5 return
        // true.
        return checker.f() && checker.e();
    }

    private void manageCheckContentPath() {
        ContentPathHelper contentPathHelper = new ContentPathHelper(this);
        boolean canUsePath;
        /*
         * if app in googlePlay version, and has contentPath then check in correct or not
         * */
        if (!AppConfig.d) {
            new StorageConfig(4);
            // A non-empty w() value is required, and it is consulted only when AppConfig.d is
            // false.
            canUsePath = !AppPreferences.m(this).w().equals("");
        } else {
            canUsePath = false;
        }

        // The rest runs only when PermissionUtils.a returns false for the storage permission.
        if (canUsePath && !PermissionUtils.a(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"})) {
            String contentUri = contentPathHelper.b.y();
            boolean uriIsCorrect = true;
            // An empty URI string counts as correct; a non-empty one must equal, as a string, one
            // of the persisted URI permissions. Below KitKat no list is read, so a non-empty URI
            // is treated as wrong and cleared by K("").
            if (!contentUri.isEmpty()) {
                // the saved uri must still be one of the persisted permissions
                boolean hasPermission = false;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    List<UriPermission> persistedUriPermissions = getContentResolver().getPersistedUriPermissions();
                    for (int i = 0; i < persistedUriPermissions.size(); i++) {
                        if (persistedUriPermissions.get(i).getUri().toString().equals(contentUri)) {
                            hasPermission = true;
                        }
                    }
                }
                uriIsCorrect = hasPermission;
            }
            if (!uriIsCorrect)
                contentPathHelper.b.K("");

            // A value from c() that is blank after trimming shows the forceSetFolder message and
            // skips the folder checks.
            if (contentPathHelper.b.c().trim().isEmpty()) {
                contentPathHelper.a(contentPathHelper.a.getString(R.string.forceSetFolder));
            } else {
                // y() is read again here, so a URI cleared above skips this check. From Lollipop
                // on, the check passes only if external storage is mounted and at least one
                // external files directory of the app is removable; otherwise the sdCardRemoved
                // message is shown and the method returns.
                if (contentPathHelper.b.y().length() > 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    boolean isMounted = Environment.getExternalStorageState().equals("mounted");
                    File[] externalFilesDirs = ContextCompat.getExternalFilesDirs(contentPathHelper.a, null);
                    boolean hasRemovableStorage = false;
                    for (File externalDir : externalFilesDirs) {
                        if (isMounted && Environment.isExternalStorageRemovable(externalDir)) {
                            hasRemovableStorage = true;
                            break;
                        }
                    }
                    if (!hasRemovableStorage) {
                        contentPathHelper.a(contentPathHelper.a.getString(R.string.sdCardRemoved));
                        return;
                    }
                }
                // A missing folder gets the noDirectoryFound message; an existing one gets a
                // .babInfo.bab directory created inside it when absent, and mkdirs also builds any
                // missing parents.
                File contentPathDir = new File(contentPathHelper.b.c());
                if (!contentPathDir.exists())
                /*
                 * if content path deleted from setting
                 * */
                    contentPathHelper.a(contentPathHelper.a.getString(R.string.noDirectoryFound));
                else {
                    File babInfoPath = new File(contentPathHelper.b.c() + File.separator + ".babInfo.bab");
                    if (!babInfoPath.exists())
                        babInfoPath.mkdirs();
                }
            }
        }
    }

    @Override
    public void onClickAct(int index) {
        // Positive indexes open the text screen; zero or negative ones open the day detail screen,
        // which needs lunarDate to be set.
        if (index > 0)
            showTextOfItem(index);
        else
            onClickMoreAct(true);
    }

    private void showTextOfItem(int index) {
        ZekrManager zekrManager = ZekrManager.d();
        Intent intent = new Intent(this, DoaActivity.class);
        // DoaActivity receives one-element arrays with currIndex 0, so it shows exactly this item
        // with its name from ZekrManager.g.
        int[] arrayIndex = new int[1];
        String[] fullNameArrays = new String[1];
        fullNameArrays[0] = zekrManager.g(index);
        arrayIndex[0] = index;
        intent.putExtra("currIndex", 0);
        intent.putExtra("arrayIndex", arrayIndex);
        intent.putExtra("nameIndex", fullNameArrays);
        startActivity(intent);
    }

    @Override
    public void onClickShareAct() {

        ZekrManager db = ZekrManager.d();
        String textShare = this.getString(R.string.zekrOfDay);
        final Calendar cal = Calendar.getInstance(TimeZone.getTimeZone(TimeZone.getDefault().getID()));
        // Calendar counts Sunday as 1 and Saturday as 7, so this makes the week start on Saturday:
        // Saturday gives (7 % 7) + 1 = 1, Sunday 2 and Friday 7. Both string arrays are read at
        // dayOfWeek - 1 and need seven entries.
        final int dayOfWeek = (cal.get(Calendar.DAY_OF_WEEK) % 7) + 1;
        final String[] dayOfWeekArray = getResources().getStringArray(R.array.all_day_week);
        textShare += " ";
        textShare += dayOfWeekArray[dayOfWeek - 1] + " : ";
        final String[] zekrArray = getResources().getStringArray(R.array.zekrOfDay);
        textShare += zekrArray[dayOfWeek - 1];
        MarketHelper.f().x(this, textShare);
    }

    @Override
    public void onClickMoreAct(Boolean isDateCard) {

        // The date path reads lunarDate, which prepareDataForCardActs sets; the other path passes
        // the package string to AppLauncher.b.
        if (isDateCard) {
            Intent intent = new Intent(this, DayAmmalActivity.class);
            intent.putExtra("month", lunarDate.a);
            intent.putExtra("day", lunarDate.b);
            intent.putExtra("dayOfWeek", lunarDate.d);
            intent.putExtra("mday", lunarDate.c);
            startActivity(intent);
        } else {
            AppLauncher appLauncher = new AppLauncher(this);
            appLauncher.b("com.prilavel.badesaba");
        }
    }

    /**
     * Every call creates a new CardActsManager, fills its view fields from currView and styles the
     * card either for a date or as a placeholder; the date branch also reads the event of the day
     * from the database.
     */
    private void manageShowCardActs(boolean isDateCard, LunarDate lunarDate, String[] nameFirstNameSecondRande, int[] indexFirstIndexSecondRande) {
        CardActsManager cardActsManager = new CardActsManager(this, currView, MainMenuActivity.this);
        Boolean showDate = isDateCard;
        int month = lunarDate.a;
        int day = lunarDate.b;
        int dayOfWeek = lunarDate.d;

        //init views
        cardActsManager.v = showDate;
        cardActsManager.f = (ImageView) cardActsManager.b.findViewById(R.id.main_card_acts_iv_oghat);
        cardActsManager.d = (ImageView) cardActsManager.b.findViewById(R.id.main_card_acts_iv_min_miz);
        cardActsManager.e = (ImageView) cardActsManager.b.findViewById(R.id.main_card_acts_iv_share);
        cardActsManager.g = (ImageView) cardActsManager.b.findViewById(R.id.main_card_acts_iv_zekr);
        cardActsManager.h = (ImageView) cardActsManager.b.findViewById(R.id.main_card_acts_iv_max_mize);
        cardActsManager.i = (TextView) cardActsManager.b.findViewById(R.id.main_card_acts_tv_date);
        cardActsManager.j = (TextView) cardActsManager.b.findViewById(R.id.main_card_acts_tv_show_event);
        cardActsManager.k = (TextView) cardActsManager.b.findViewById(R.id.main_crad_amal_tv_first_act);
        cardActsManager.l = (TextView) cardActsManager.b.findViewById(R.id.main_crad_amal_tv_second_act);
        cardActsManager.n = (TextView) cardActsManager.b.findViewById(R.id.main_card_acts_tv_zekr);
        cardActsManager.p = (RelativeLayout) cardActsManager.b.findViewById(R.id.main_card_acts_rl_bg_header);
        cardActsManager.q = (LinearLayout) cardActsManager.b.findViewById(R.id.main_card_acts_ll_bg);
        cardActsManager.r = (LinearLayout) cardActsManager.b.findViewById(R.id.main_card_acts_ll_root);
        cardActsManager.u = (Button) cardActsManager.b.findViewById(R.id.main_crad_amal_btn_more);
        cardActsManager.m = (TextView) cardActsManager.b.findViewById(R.id.main_card_acts_tv_show_alert);
        // statusCard defaults to true, which shows the expanded body r and hides the expand icon
        // h; false reverses them.
        if (cardActsManager.w.a.getBoolean("statusCard", true)) {
            cardActsManager.h.setVisibility(View.GONE);
            cardActsManager.r.setVisibility(View.VISIBLE);
        } else {
            cardActsManager.r.setVisibility(View.INVISIBLE);
            cardActsManager.h.setVisibility(View.VISIBLE);
        }
        cardActsManager.e.setOnClickListener(cardActsManager);
        cardActsManager.d.setOnClickListener(cardActsManager);
        cardActsManager.f.setOnClickListener(cardActsManager);
        cardActsManager.h.setOnClickListener(cardActsManager);
        cardActsManager.k.setOnClickListener(cardActsManager);
        cardActsManager.l.setOnClickListener(cardActsManager);
        cardActsManager.u.setOnClickListener(cardActsManager);

        if (showDate) {
            // Out-of-range values give null names, which string concatenation prints as "null".
            // Example: dayOfWeek 3, day 15 and month 9 give all_day_week[2] + " 15 " +
            // all_month[8].
            String dayName = dayOfWeek >= 1 && dayOfWeek <= 7 ? cardActsManager.c.getResources().getStringArray(R.array.all_day_week)[dayOfWeek - 1] : null;
            String monthName = month >= 1 && month <= 12 ? cardActsManager.c.getResources().getStringArray(R.array.all_month)[month - 1] : null;
            cardActsManager.i.setText(dayName + " " + day + " " + monthName);

            // read the event of the day
            EventQuery eventQuery = new EventQuery(4);
            eventQuery.c_4 = DatabaseManager.e().d();
            String[] columns = {"event", "type"};
            // The selection is built from the two ints and matches rows of Events for that month
            // and day.
            String selection = "month=" + month + " and " + "day" + "=" + day;
            int eventType;
            String eventText;
            try {
                Cursor cursor = ((SQLiteDatabase) eventQuery.c_4).query("Events", columns, selection, null, null, null, null);
                cursor.moveToFirst();
                // With several rows the loop keeps the values of the last one; no rows, or any
                // exception, give type 4 and empty text, which hides the event line and selects
                // the public style.
                if (cursor.getCount() > 0) {
                    eventType = 0;
                    eventText = null;
                    for (int i = 0; i < cursor.getCount(); i++) {
                        eventText = cursor.getString(cursor.getColumnIndex("event"));
                        eventType = cursor.getInt(cursor.getColumnIndex("type"));
                        cursor.moveToNext();
                    }
                } else {
                    eventType = 4;
                    eventText = "";
                }
                cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
                eventType = 4;
                eventText = "";
            }
            if (eventText != null && !eventText.equals(null) && !eventText.equals("")) {
                cardActsManager.j.setVisibility(View.VISIBLE);
                cardActsManager.j.setText(eventText);
            } else {
                cardActsManager.j.setVisibility(View.INVISIBLE);
            }

            // 0 = mourning, 1 and 2 = feasts, others = public
            cardActsManager.a = eventType;
            if (eventType == 0) {
                cardActsManager.p.setBackgroundResource(R.drawable.main_bg_mourning_header);
                cardActsManager.q.setBackgroundResource(R.drawable.main_bg_mourning_card);
            } else if (eventType == 1 || eventType == 2) {
                cardActsManager.p.setBackgroundResource(R.drawable.main_bg_feasts_header);
                cardActsManager.q.setBackgroundResource(R.drawable.main_bg_feasts_card);
            } else {
                cardActsManager.p.setBackgroundResource(R.drawable.main_bg_public_header);
                cardActsManager.q.setBackgroundResource(R.drawable.main_bg_public_card);
            }
            cardActsManager.g.setVisibility(View.VISIBLE);
            cardActsManager.e.setVisibility(View.VISIBLE);
            cardActsManager.f.setVisibility(View.VISIBLE);
            cardActsManager.m.setVisibility(View.GONE);
            cardActsManager.n.setVisibility(View.VISIBLE);
            // Types 1 and 2 go to b(dayOfWeek), and 3 and 4 to c(dayOfWeek); any other type leaves
            // the icons unchanged. Case 0 indexes z by dayOfWeek - 1, so it needs a weekday from 1
            // to 7.
            switch (cardActsManager.a) {
                case 0:
                    cardActsManager.g.setImageResource(CardActsManager.z[dayOfWeek - 1]);
                    cardActsManager.d.setImageResource(R.drawable.main_card_acts_ic_mourning_min_mize);
                    cardActsManager.f.setImageResource(R.drawable.main_card_acts_ic_mourning_prayer_times);
                    cardActsManager.e.setImageResource(R.drawable.main_card_acts_ic_mourning_share);
                    ColorUtils.a(cardActsManager.c, R.color.main_card_acts_tv_mourning_zekr, cardActsManager.n);
                    ColorUtils.a(cardActsManager.c, R.color.white, cardActsManager.i);
                    break;
                case 1:
                case 2:
                    cardActsManager.b(dayOfWeek);
                    break;
                case 3:
                case 4:
                    cardActsManager.c(dayOfWeek);
                    break;
            }
        } else {
            // The placeholder card uses the public colours, hides the zekr, share and prayer-time
            // icons, shows the alert text as its title and offers the download on its button.
            cardActsManager.p.setBackgroundResource(R.drawable.main_bg_public_header);
            cardActsManager.q.setBackgroundResource(R.drawable.main_bg_public_card);
            cardActsManager.g.setVisibility(View.GONE);
            cardActsManager.e.setVisibility(View.GONE);
            cardActsManager.f.setVisibility(View.GONE);
            cardActsManager.n.setVisibility(View.GONE);
            cardActsManager.j.setVisibility(View.INVISIBLE);
            cardActsManager.m.setVisibility(View.VISIBLE);
            cardActsManager.u.setVisibility(View.VISIBLE);
            cardActsManager.i.setText(R.string.alert);
            ColorUtils.a(cardActsManager.c, R.color.black, cardActsManager.i);
            cardActsManager.u.setText(R.string.download_badesaba);
            cardActsManager.d.setImageResource(R.drawable.main_card_acts_ic_public_mini_mize);
        }

        //set data
        String firstName = nameFirstNameSecondRande[0];
        int firstIndex = indexFirstIndexSecondRande[0];
        String secondName = nameFirstNameSecondRande[1];
        int secondIndex = indexFirstIndexSecondRande[1];
        // Names and indexes are applied only to a date card, so the placeholder arrays are
        // ignored. An empty name hides its line, and the more button hides when both lines are
        // hidden.
        if (cardActsManager.v) {
            cardActsManager.s = firstIndex;
            cardActsManager.t = secondIndex;
            cardActsManager.u.setText(cardActsManager.c.getResources().getString(R.string.more));
            if (!firstName.equals(null) && !firstName.equals("")) {
                cardActsManager.k.setVisibility(View.VISIBLE);
                cardActsManager.k.setText(firstName);
            } else {
                cardActsManager.k.setVisibility(View.GONE);
            }
            if (!secondName.equals(null) && !secondName.equals("")) {
                cardActsManager.l.setVisibility(View.VISIBLE);
                cardActsManager.l.setText(secondName);
            } else {
                cardActsManager.l.setVisibility(View.GONE);
            }
            if (cardActsManager.k.getVisibility() == View.GONE && cardActsManager.l.getVisibility() == View.GONE) {
                cardActsManager.u.setVisibility(View.GONE);
            }
        }
    }
}
