/*
 * Adapts one object to many callback interfaces, so a small instance can be registered as a
 * listener, consumer, function or task and route each call to its target. Methods that switch on
 * tag choose both how target is cast and what runs; the others ignore tag. Much of the logic
 * supports in-app messaging: building the display context for a triggered message, registering
 * trigger events, marking test devices, judging cache freshness and logging impressions. Other
 * branches upload gzip-encoded JSON over HTTP, read dropped-event counts inside a database
 * transaction, save a token result to preferences, and forward UI events to static handlers on
 * screens. Instances hold only two final fields; any state lives in the targets or in the static
 * PickerBuilder.impressionLogged flag.
 */
package androidx.core.view.inputmethod;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Canvas;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.core.os.CancellationSignal;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.fragment.app.FragmentKt;
import androidx.fragment.app.FragmentResultListener;
import androidx.fragment.app.SpecialEffectsController;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import callbacks.MessageCallback;

import campaigns.Campaign;
import campaigns.PayloadType;

import cct.BackendRequest;
import cct.BackendResponse;
import cct.CctBackend;

import chain.ActionChain;

import checks.NullChecks;

import com.MyApplication;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.canvas.CanvasCompat;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.navigation.NavigationBarView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay;
import com.prilavel.base.mvvm.BaseMVVMWebView;
import com.prilavel.dayAmal.DayAmmalActivity;
import com.prilavel.doa.ui.quicksetting.main.QuickSettingBottomSheet;
import com.prilavel.dratalor.ui.list.DratalorListFragment;
import com.prilavel.dratalor.ui.main.DratalorMainFragment;
import com.prilavel.home.ui.activity.HomeActivity;
import com.prilavel.home.ui.homeFragment.HomeFragment;
import com.prilavel.telralor.ui.fragment.GroupArchiveTelralorFragment;
import com.prilavel.telralor.ui.fragment.MyGroupTelralorFragment;
import com.prilavel.media.ui.MediaFragment;
import com.prilavel.payment.login.ui.login.LoginFragment;
import com.prilavel.payment.login.ui.otp.OtpFragment;
import com.prilavel.payment.pay.util.sadad.SadadManagement;
import com.prilavel.payment.webview.ui.WebViewFragment;
import com.prilavel.payment.webview.ui.WebViewPaymentActivity;
import com.prilavel.personalInfo.ui.PersonalInfoFragment;
import com.prilavel.search.ui.activity.SearchActivity;
import com.prilavel.setting.ui.activedevice.ActiveDeviceGuideFragment;
import com.prilavel.setting.ui.devicemanager.DeviceManagerFragment;
import com.prilavel.support.ui.fragment.MainSupportFragment;
import com.prilavel.support.ui.fragment.SupportsFragment;
import com.prilavel.ticket.ui.add_new_ticket_activity.NewTicketActivity;
import com.prilavel.ticket.ui.tickets_list_screen.TicketListFragment;
import com.prilavel.zekrCounter.ui.add.AddEditZekrFragment;
import com.prilavel.zekrCounter.ui.zekrCounter.ZekrCounterFragment;
import com.prilavel.zekrCounter.ui.zekrHistory.ZekrHistoryListFragment;
import com.prilavel.zekrCounter.ui.brisaTo.BrisaToFragment;

import common.Casts;

import consumers.PairedConsumer;

import app.contentpath.ContentPathListener;

import deferred.StorageProvider;
import io.reactivex.functions.Consumer;
import app.remote.SyncSettings;

import app.payment.MarketBillingClient;

import dropped.LogEventStats;

import com.google.firebase.encoders.EncodingException;

import app.factory.StringHelper;

import fcm.FocusChangeListener;

import fetch.AnalyticsEvent;

import fiam.AnalyticsLogger;
import fiam.CachedHolder;
import fiam.CampaignRequest;
import fiam.EligibilityChecker;
import fiam.FetchExecutor;
import fiam.FiamSettings;
import fiam.ImpressionManager;
import fiam.ImpressionTask;
import fiam.TestDeviceState;
import fiam.TriggerManager;

import functions.Described;
import functions.DetailsProvider;
import functions.Measurable;
import functions.ValueListener;

import holders.ValueHolder;

import inappdisplay.AppComponent;
import inappdisplay.TriggerCondition;

import inappmessage.AudioPanelManager;
import inappmessage.BannerMessage;
import inappmessage.CardMessage;
import inappmessage.ModalMessage;
import inappmessage.ResourceHolder;
import inappmessage.TriggeredMessage;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import logging.CustomTabsCache;

import app.fcm.DownloadConfirmDialog;

import metrics.TaggedFactory;

import app.model.ShareItem;

import payload.EventLimit;
import payload.EventPayload;
import payload.EventPriority;

import permission.PermissionResult;

import picker.PickerBuilder;

import app.prefs.AppPreferences;

import purchase.PurchaseResult;

import records.LogEventRecord;

import response.ContentChangeListener;

import results.Completed;


import schedulers.SchedulerProvider;

import signals.Signal;

import store.DatabaseOwner;
import store.DeviceManagerUiStates;
import store.EventCleanup;
import store.LogEventTask;
import store.MediaNotificationManager;
import store.SearchUiState;

import time.Clock;

import toolbar.ItemSelector;
import toolbar.StateListener;

import transport.HttpDispatcher;

import uploads.EventSender;
import uploads.EventTransaction;

/**
 * Implements many single-method interfaces so one object fits wherever any of them is expected;
 * methods that do not switch on tag cast target directly, so an instance registered under an
 * interface that does not match its target fails with ClassCastException only when the callback
 * runs.
 */
public final class a_2 implements InputConnectionCompat.OnCommitContentListener, FragmentResultListener, CancellationSignal.OnCancelListener, MarketBillingClient, SearchUiState, AccessibilityViewCommand, CanvasCompat.CanvasOperation, ValueListener, Described, Measurable, Consumer<Object>, MessageCallback, SwipeRefreshLayout.OnRefreshListener, OnCompleteListener, TabLayoutMediator.TabConfigurationStrategy, StateListener, NavigationBarView.OnItemSelectedListener, ItemSelector, DetailsProvider {
    /**
     * Chooses the branch inside switching methods; numbering is separate per method, so tag 3
     * means a CctBackend target in apply but a TestDeviceState target in accept, and any unlisted
     * number falls to that method's default case.
     */
    public final int tag;
    /**
     * Untyped receiver, cast on each call to the type the tag implies; a mismatch is not caught at
     * construction.
     */
    public final Object target;

    /**
     * Stores both values without checks, so a null or wrongly typed target is accepted here.
     */
    public a_2(int tag, Object target) {
        this.tag = tag;
        this.target = target;
    }

    /**
     * Wraps the raw bytes in an EventPayload with default priority and hands it to the target
     * dispatcher.
     */
    public void publishPayload(byte[] bytes) {
        ((HttpDispatcher) this.target).dispatch(new EventPayload(bytes, EventPriority.DEFAULT));
    }

    /**
     * Tags 0 to 4 run in-app messaging logic on the target, tags 5 to 11 forward the value to a
     * static handler on a screen, and any other tag goes to the ticket list handler.
     */
    @Override
    public final void accept(Object value) {
        int tag = this.tag;
        Object target = this.target;
        switch (tag) {
            case 0:
                AppComponent appComponent = (AppComponent) target;
                TriggeredMessage triggeredMessage = (TriggeredMessage) value;
                FirebaseInAppMessagingDisplay firebaseInAppMessagingDisplay = appComponent.display;
                // When the target has no display attached, nothing is built or shown and the
                // triggered message is dropped without a log.
                if (firebaseInAppMessagingDisplay != null) {
                    ResourceHolder resourceHolder = triggeredMessage.message;
                    // The builder gathers the settings' collaborators plus the message and its
                    // trigger into one object for the display call; run later reads
                    // impressionManager and message back from this same builder.
                    PickerBuilder pickerBuilder = new PickerBuilder();
                    FiamSettings fiamSettings = appComponent.settings;
                    pickerBuilder.impressionStorage = fiamSettings.impressionStorage;
                    pickerBuilder.clock = fiamSettings.clock;
                    pickerBuilder.schedulers = fiamSettings.schedulers;
                    pickerBuilder.rateLimiter = fiamSettings.rateLimiter;
                    pickerBuilder.campaignCache = fiamSettings.campaignCache;
                    pickerBuilder.rateLimit = fiamSettings.rateLimit;
                    pickerBuilder.impressionManager = fiamSettings.impressionManager;
                    pickerBuilder.dataCollection = fiamSettings.dataCollection;
                    pickerBuilder.message = resourceHolder;
                    pickerBuilder.trigger = triggeredMessage.trigger;
                    // impressionLogged is static, so clearing it here resets it for every builder
                    // before this message is displayed, not just for this one.
                    PickerBuilder.impressionLogged = false;
                    firebaseInAppMessagingDisplay.displayMessage(resourceHolder, pickerBuilder);
                }
                break;
            case 1:
                ((TaskCompletionSource) target).a(value);
                break;
            case 2:
                TriggerManager triggerManager = (TriggerManager) target;
                AnalyticsEvent analyticsEvent = (AnalyticsEvent) value;
                triggerManager.getClass();
                // A set drops duplicates: two campaigns triggered by the same event register that
                // event name once, and conditions whose name is null or empty are skipped by
                // TextUtils.isEmpty.
                HashSet hashSet = new HashSet();
                Iterator<Campaign> it = analyticsEvent.getCampaigns().iterator();
                while (it.hasNext()) {
                    Iterator<TriggerCondition> conditionIterator = it.next().getTriggerConditions().iterator();
                    while (conditionIterator.hasNext()) {
                        TriggerCondition next = conditionIterator.next();
                        if (!TextUtils.isEmpty(next.getEvent().getName())) {
                            hashSet.add(next.getEvent().getName());
                        }
                    }
                }
                // Above 50 names only an info message is logged; the full set is still registered
                // below.
                if (hashSet.size() > 50) {
                    CustomTabsCache.info("Too many contextual triggers defined - limiting to 50");
                }
                CustomTabsCache.debug("Updating contextual triggers for the following analytics events: " + hashSet);
                triggerManager.analyticsListener.registerEvents(hashSet);
                break;
            case 3:
                TestDeviceState testDeviceState = (TestDeviceState) target;
                AnalyticsEvent analyticsEvent2 = (AnalyticsEvent) value;
                // Once the device is marked as a test device this branch is skipped on every later
                // event, so fetch counting and the campaign scan both stop.
                if (!testDeviceState.isTestDevice) {
                    boolean freshInstall = testDeviceState.freshInstall;
                    AnalyticsLogger analyticsLogger = testDeviceState.logger;
                    // Counts fetches while the install is fresh: starting from fetchCount 4, this
                    // event makes it 5, which clears freshInstall and stores fresh_install as
                    // false, so later events no longer count.
                    if (freshInstall) {
                        int fetchCount = testDeviceState.fetchCount + 1;
                        testDeviceState.fetchCount = fetchCount;
                        if (fetchCount >= 5) {
                            testDeviceState.freshInstall = false;
                            analyticsLogger.setFlag("fresh_install", false);
                        }
                    }
                    // Scans campaigns until the first test campaign, which marks the device and
                    // persists the test_device flag; non-test campaigns change nothing, and an
                    // empty list ends the loop at once.
                    Iterator<Campaign> campaignIterator = analyticsEvent2.getCampaigns().iterator();
                    while (true) {
                        if (campaignIterator.hasNext()) {
                            if (!campaignIterator.next().isTestCampaign()) {
                            } else {
                                testDeviceState.isTestDevice = true;
                                analyticsLogger.setFlag("test_device", true);
                                CustomTabsCache.info("Setting this device as a test device");
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                }
                break;
            case 4:
                // Only logs whether the campaign was already impressed, reading the id from the
                // payload that matches its type; any other payload type logs nothing.
                Campaign campaign = (Campaign) target;
                Boolean bool = (Boolean) value;
                if (campaign.getPayloadType().equals(PayloadType.VANILLA_PAYLOAD)) {
                    CustomTabsCache.info("Already impressed campaign " + campaign.getVanillaPayload().getCampaignId() + " ? : " + bool);
                    break;
                } else if (campaign.getPayloadType().equals(PayloadType.EXPERIMENTAL_PAYLOAD)) {
                    CustomTabsCache.info("Already impressed experiment " + campaign.getExperimentalPayload().getCampaignId() + " ? : " + bool);
                    break;
                }
                break;
            case 5:
                // Tags 5 to 11 pass the value straight to a static handler that receives the
                // target screen and the value.
                DratalorListFragment.onLunarDateEvent((DratalorListFragment) target, (ShareItem) value);
                break;
            case 6:
                DratalorMainFragment.onLunarDateEvent((DratalorMainFragment) target, (ShareItem) value);
                break;
            case 7:
                HomeFragment.onLunarDateUpdated((HomeFragment) target, (ShareItem) value);
                break;
            case 8:
                SadadManagement.dispatchSadadResult((SadadManagement) target, (SyncSettings) value);
                break;
            case 9:
                WebViewFragment.forwardFinishWebView((WebViewFragment) target, (ShareItem) value);
                break;
            case 10:
                WebViewPaymentActivity.forwardFinishWebView((WebViewPaymentActivity) target, (ShareItem) value);
                break;
            case 11:
                SupportsFragment.callObserverGetPermission((SupportsFragment) target, (PermissionResult) value);
                break;
            default:
                // Any tag above 11 or below 0 ends here, so target is cast to TicketListFragment
                // and fails with ClassCastException if it is anything else.
                TicketListFragment.handleTicketStatusUpdate((TicketListFragment) target, (ShareItem) value);
                break;
        }
    }

    /**
     * Tag 3 performs an upload, tag 9 groups cursor rows into the target map, tag 15 turns a
     * throwable into an exception and returns Completed.INSTANCE, and any other tag starts a
     * campaign fetch.
     */
    @Override
    public final Object apply(Object input) {
        int tag = this.tag;
        Object target = this.target;
        // Checked exceptions are passed on to the caller without being declared.
        try {
            switch (tag) {
                case 3:
                    CctBackend cctBackend = (CctBackend) target;
                    BackendRequest backendRequest = (BackendRequest) input;
                    cctBackend.getClass();
                    CustomTabsCache.debugFormat(backendRequest.url, "CctTransportBackend", "Making request to: %s");
                    HttpURLConnection httpURLConnection = (HttpURLConnection) backendRequest.url.openConnection();
                    // Connect timeout is fixed at 30 seconds while the read timeout comes from the
                    // backend; automatic redirects are off so the branch below can return the
                    // Location header to the caller instead.
                    httpURLConnection.setConnectTimeout(30000);
                    httpURLConnection.setReadTimeout(cctBackend.readTimeout);
                    httpURLConnection.setDoOutput(true);
                    httpURLConnection.setInstanceFollowRedirects(false);
                    httpURLConnection.setRequestMethod("POST");
                    httpURLConnection.setRequestProperty("User-Agent", "datatransport/3.1.0 android/");
                    httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
                    httpURLConnection.setRequestProperty("Content-Type", "application/json");
                    httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
                    // The API key header is sent only when the request carries a key; a null key
                    // sends no header.
                    String str = backendRequest.apiKey;
                    if (str != null) {
                        httpURLConnection.setRequestProperty("X-Goog-Api-Key", str);
                    }
                    // The body is encoded through a gzip stream, matching the Content-Encoding
                    // header set above; try-with-resources closes both streams before the response
                    // code is read.
                    try (OutputStream outputStream = httpURLConnection.getOutputStream();
                            OutputStream gZIPOutputStream = new GZIPOutputStream(outputStream)) {
                        cctBackend.encoder.encode(backendRequest.body, new BufferedWriter(new OutputStreamWriter(gZIPOutputStream)));
                    } catch (ConnectException | UnknownHostException connectionError) {
                        Log.e("TransportRuntime.".concat("CctTransportBackend"), "Couldn't open connection, returning with 500", connectionError);
                        return new BackendResponse(500, null, 0L);
                    } catch (EncodingException | IOException encodingError) {
                        Log.e("TransportRuntime.".concat("CctTransportBackend"), "Couldn't encode request, returning with 400", encodingError);
                        return new BackendResponse(400, null, 0L);
                    }
                    // Failures from here on, such as an IOException while reading the status, are
                    // not caught locally and leave through the outer catch and sneakyThrow.
                    int responseCode = httpURLConnection.getResponseCode();
                    Log.i("TransportRuntime.".concat("CctTransportBackend"), StringHelper.concatInt("Status Code: ", responseCode));
                    Log.i("TransportRuntime.".concat("CctTransportBackend"), "Content-Type: " + httpURLConnection.getHeaderField("Content-Type"));
                    Log.i("TransportRuntime.".concat("CctTransportBackend"), "Content-Encoding: " + httpURLConnection.getHeaderField("Content-Encoding"));
                    // Codes 301, 302 and 307 return the Location header as a redirect URL; any
                    // other code except 200 returns just the status, so a 503 yields 503, null, 0;
                    // only 200 reads a body.
                    if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
                        if (responseCode != 200) {
                            return new BackendResponse(responseCode, null, 0L);
                        }
                        InputStream inputStream = httpURLConnection.getInputStream();
                        try {
                            // The body is unzipped only when the server labels it gzip; otherwise
                            // the raw stream is parsed.
                            InputStream gZIPInputStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream;
                            try {
                                // Only nextRequestMillis is kept from the parsed body.
                                BackendResponse backendResponse = new BackendResponse(responseCode, null, ContentChangeListener.parse(new BufferedReader(new InputStreamReader(gZIPInputStream))).nextRequestMillis);
                                if (gZIPInputStream != null) {
                                    gZIPInputStream.close();
                                }
                                if (inputStream != null) {
                                    inputStream.close();
                                }
                                return backendResponse;
                            } catch (Throwable readError) {
                                if (gZIPInputStream != null) {
                                    try {
                                        gZIPInputStream.close();
                                    } catch (Throwable closeError) {
                                        readError.addSuppressed(closeError);
                                    }
                                }
                                throw readError;
                            }
                        } catch (Throwable streamError) {
                            if (inputStream != null) {
                                try {
                                    inputStream.close();
                                } catch (Throwable closeError) {
                                    streamError.addSuppressed(closeError);
                                }
                            }
                            throw streamError;
                        }
                    } else {
                        // If the redirect lacks a Location header, getHeaderField returns null and
                        // the URL constructor throws MalformedURLException, which leaves through
                        // sneakyThrow.
                        return new BackendResponse(responseCode, new URL(httpURLConnection.getHeaderField("Location")), 0L);
                    }
                case 9:
                    // Fills the target map in place, keyed by column 0 read as a long with one set
                    // per key; rows sharing a key add to the existing set rather than replacing
                    // it, and this case returns null.
                    Map map = (Map) target;
                    Cursor cursor = (Cursor) input;
                    EventLimit eventLimit = DeviceManagerUiStates.defaultLimit;
                    while (cursor.moveToNext()) {
                        long key = cursor.getLong(0);
                        Set set = (Set) map.get(Long.valueOf(key));
                        if (set == null) {
                            set = new HashSet();
                            map.put(Long.valueOf(key), set);
                        }
                        set.add(new MediaNotificationManager(cursor.getString(1), cursor.getString(2)));
                    }
                    return null;
                case 15:
                    TaskCompletionSource taskCompletionSource = (TaskCompletionSource) target;
                    Throwable throwable = (Throwable) input;
                    // An Exception is passed on as it is, while any other Throwable, such as an
                    // Error, is first wrapped in a RuntimeException.
                    if (throwable instanceof Exception) {
                        Exception exc = (Exception) throwable;
                        taskCompletionSource.a.o(exc);
                    } else {
                        taskCompletionSource.a.o(new RuntimeException(throwable));
                    }
                    return Completed.INSTANCE;
                default:
                    // Starts the client fetch for the request and attaches a PairedConsumer built
                    // with tag 13, the executor and the request, which receives the result.
                    FetchExecutor fetchExecutor = (FetchExecutor) target;
                    CampaignRequest campaignRequest = (CampaignRequest) input;
                    return fetchExecutor.client.fetch(campaignRequest).doOnResult(new PairedConsumer(13, fetchExecutor, campaignRequest));
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally; placing throw before the call lets the method
            // compile with no return after it.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Reads the provider once when storage becomes available and keeps the value in the holder;
     * getClass makes a null holder fail here.
     */
    @Override
    public final void onAvailable(StorageProvider storageProvider) {
        CachedHolder cachedHolder = (CachedHolder) this.target;
        cachedHolder.getClass();
        cachedHolder.value = storageProvider.get();
    }

    @Override
    public final void onSearchRequested() {
        DratalorMainFragment.onToolbarSearchHandler((DratalorMainFragment) this.target);
    }

    /**
     * A purchase code of 0 is reported to the dialog as ready, and any other code as not ready.
     */
    public final void onMarketStartup(PurchaseResult purchaseResult) {
        DownloadConfirmDialog downloadConfirmDialog = (DownloadConfirmDialog) this.target;
        NullChecks.checkParameter(downloadConfirmDialog, "$marketStartupListener");
        downloadConfirmDialog.onMarketReady(purchaseResult.code == 0);
    }

    /**
     * Tag 4 runs a retention cleanup task, tag 5 reads dropped-event statistics, and any other tag
     * resends stored records.
     */
    @Override
    public final Object execute() {
        int tag = this.tag;
        Object target = this.target;
        switch (tag) {
            case 4:
                DeviceManagerUiStates deviceManagerUiStates = (DeviceManagerUiStates) ((EventCleanup) target);
                // The cutoff is the current time minus the retention window: with now at 1,000,000
                // ms and retention 600,000 ms the task receives 400,000; the Integer from the
                // transaction is returned, and getClass throws if it is null.
                long cutoff = ((Clock) deviceManagerUiStates.clock).now() - deviceManagerUiStates.config.retentionMillis;
                Integer num = (Integer) deviceManagerUiStates.runInTransaction(new LogEventTask(deviceManagerUiStates, cutoff));
                num.getClass();
                return num;
            case 5:
                DeviceManagerUiStates deviceManagerUiStates2 = (DeviceManagerUiStates) ((DatabaseOwner) target);
                deviceManagerUiStates2.getClass();
                int fieldCount = LogEventStats.fieldCount;
                TaggedFactory taggedFactory = new TaggedFactory(5);
                HashMap hashMap = new HashMap();
                SQLiteDatabase database = deviceManagerUiStates2.getDatabase();
                // setTransactionSuccessful runs only after withCursor returns, so an exception
                // from the query or callback leaves the transaction unmarked, while endTransaction
                // in finally runs in both cases.
                database.beginTransaction();
                try {
                    // The callback receives the store, an empty map and a factory, and its result
                    // is returned as the statistics.
                    LogEventStats logEventStats = (LogEventStats) DeviceManagerUiStates.withCursor(database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", new String[0]), new androidx.transition.a_2(deviceManagerUiStates2, hashMap, 4, taggedFactory));
                    database.setTransactionSuccessful();
                    return logEventStats;
                } finally {
                    database.endTransaction();
                }
            default:
                EventTransaction eventTransaction = (EventTransaction) target;
                DeviceManagerUiStates deviceManagerUiStates3 = (DeviceManagerUiStates) eventTransaction.store;
                deviceManagerUiStates3.getClass();
                // Records are collected inside a transaction and sent one by one after it ends,
                // each with the same arguments 1 and false.
                Iterator it = ((Iterable) deviceManagerUiStates3.runInTransaction(new androidx.constraintlayout.core.state.b_2(11))).iterator();
                while (it.hasNext()) {
                    ((EventSender) eventTransaction.sender).send((LogEventRecord) it.next(), 1, false);
                }
                return null;
        }
    }

    /**
     * Every failure path reports an empty string with false, and only a non-empty result reports
     * the string with true; the listener may be null, in which case the preference write below is
     * the only effect.
     */
    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        FocusChangeListener focusChangeListener = (FocusChangeListener) this.target;
        // When m() returns false the listener, if any, gets an empty token and false, and nothing
        // is stored.
        if (!task.m()) {
            if (focusChangeListener != null) {
                focusChangeListener.onTokenResult("", false);
                return;
            }
            return;
        }
        // A non-null result is cast to String; an empty string is reported as a failure but is
        // still written to preferences.
        if (task.i() != null) {
            String str = (String) task.i();
            if (focusChangeListener != null) {
                if (TextUtils.isEmpty(str)) {
                    focusChangeListener.onTokenResult("", false);
                } else {
                    focusChangeListener.onTokenResult(str, true);
                }
            }
            // The token is saved even without a listener, and commit writes synchronously before
            // returning, so a later read sees the new value at once.
            SharedPreferences.Editor edit = AppPreferences.getInstance(MyApplication.getAppContext()).prefs.edit();
            edit.putString("token_fcm", str);
            edit.commit();
            return;
        }
        // A null result reports failure and leaves the stored token unchanged.
        if (focusChangeListener != null) {
            focusChangeListener.onTokenResult("", false);
        }
    }

    /**
     * The signal itself is ignored; the only effect is that a null value in the holder throws
     * NullPointerException.
     */
    @Override
    public final void onEvent(Signal signal) {
        ((ValueHolder) this.target).value.getClass();
    }

    @Override // androidx.core.os.CancellationSignal.OnCancelListener
    public final void onCancel() {
        SpecialEffectsController.Operation.a((SpecialEffectsController.Operation) this.target);
    }

    @Override // androidx.core.view.inputmethod.InputConnectionCompat.OnCommitContentListener
    public final boolean onCommitContent(InputContentInfoCompat inputContentInfoCompat, int flags, Bundle bundle) {
        return InputConnectionCompat.a((View) this.target, inputContentInfoCompat, flags, bundle);
    }

    @Override // com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        QuickSettingBottomSheet.configureTab((QuickSettingBottomSheet) this.target, tab, position);
    }

    /**
     * The request key and result bundle pass unchanged to the static helper along with the target
     * listener.
     */
    @Override // androidx.fragment.app.FragmentResultListener
    public final void onFragmentResult(String str, Bundle bundle) {
        FragmentKt.a((ContentPathListener) this.target, str, bundle);
    }

    /**
     * The helper's boolean becomes the selection result, which tells the navigation bar whether to
     * show the item as selected.
     */
    @Override // com.google.android.material.navigation.NavigationBarView.OnItemSelectedListener
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        return HomeActivity.onBottomNavItemSelected((HomeActivity) this.target, menuItem);
    }

    /**
     * Tag 22 reloads the web view, tag 27 calls the group archive's init handler, and any other
     * tag calls the group list's handler.
     */
    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        int tag = this.tag;
        Object target = this.target;
        switch (tag) {
            case 22:
                ((BaseMVVMWebView) target).reload();
                break;
            case 27:
                GroupArchiveTelralorFragment.invokeInitGroupArchive((GroupArchiveTelralorFragment) target);
                break;
            default:
                MyGroupTelralorFragment.invokeNotifyDataChanged((MyGroupTelralorFragment) target);
                break;
        }
    }

    /**
     * Tags 0 to 13 each forward to the back handler of a different screen; any other tag ends at
     * the last handler, so its target must be that screen's type.
     */
    @Override
    public final void onToolbarBackClick() {
        int tag = this.tag;
        Object target = this.target;
        switch (tag) {
            case 0:
                DayAmmalActivity.invokeInitToolbar((DayAmmalActivity) target);
                break;
            case 1:
                DratalorListFragment.goBack((DratalorListFragment) target);
                break;
            case 2:
                MediaFragment.returnFromToolbar((MediaFragment) target);
                break;
            case 3:
                LoginFragment.onToolbarBackClick((LoginFragment) target);
                break;
            case 4:
                OtpFragment.onToolbarBackClick((OtpFragment) target);
                break;
            case 5:
                PersonalInfoFragment.navigateBack((PersonalInfoFragment) target);
                break;
            case 6:
                SearchActivity.onToolbarBack((SearchActivity) target);
                break;
            case 7:
                ActiveDeviceGuideFragment.onToolbarBackPressed((ActiveDeviceGuideFragment) target);
                break;
            case 8:
                DeviceManagerFragment.onHeaderBackPressed((DeviceManagerFragment) target);
                break;
            case 9:
                MainSupportFragment.handleBackPress((MainSupportFragment) target);
                break;
            case 10:
                NewTicketActivity.onToolbarBack((NewTicketActivity) target);
                break;
            case 11:
                AddEditZekrFragment.onToolbarNavigationClicked((AddEditZekrFragment) target);
                break;
            case 12:
                ZekrCounterFragment.onBackClick((ZekrCounterFragment) target);
                break;
            case 13:
                ZekrHistoryListFragment.handleToolbarBack((ZekrHistoryListFragment) target);
                break;
            default:
                BrisaToFragment.handleToolbarBack((BrisaToFragment) target);
                break;
        }
    }

    /**
     * The helper's boolean is returned as whether the accessibility action was handled.
     */
    @Override // androidx.core.view.accessibility.AccessibilityViewCommand
    public final boolean perform(View view, AccessibilityViewCommand.CommandArguments commandArguments) {
        return BottomSheetDragHandleView.a((BottomSheetDragHandleView) this.target, view, commandArguments);
    }

    /**
     * Tag 11 draws through the frame layout's helper; any other tag casts target to
     * NavigationView.
     */
    @Override // com.google.android.material.canvas.CanvasCompat.CanvasOperation
    public final void run(Canvas canvas) {
        int tag = this.tag;
        Object target = this.target;
        switch (tag) {
            case 11:
                MaskableFrameLayout.b((MaskableFrameLayout) target, canvas);
                break;
            default:
                NavigationView.a((NavigationView) target, canvas);
                break;
        }
    }

    /**
     * A non-zero expiration decides alone: with expiration 5,000 and now 4,000 the result is true,
     * and at now 5,000 it is false; with expiration 0 the cache file's age decides, and a missing
     * file counts as eligible.
     */
    @Override
    public final boolean test(Object value) {
        EligibilityChecker eligibilityChecker = (EligibilityChecker) this.target;
        AnalyticsEvent analyticsEvent = (AnalyticsEvent) value;
        eligibilityChecker.getClass();
        long expiration = analyticsEvent.getExpirationMillis();
        eligibilityChecker.clock.getClass();
        long currentTimeMillis = System.currentTimeMillis();
        File file = new File(eligibilityChecker.application.getApplicationContext().getFilesDir(), "fiam_eligible_campaigns_cache_file");
        if (expiration != 0) {
            if (currentTimeMillis < expiration) {
                return true;
            }
            return false;
        }
        if (!file.exists()) {
            return true;
        }
        // Eligible for one day after the file was last modified: written at time T, a check at T
        // plus 23 hours passes and at T plus 25 hours fails.
        if (currentTimeMillis < file.lastModified() + TimeUnit.DAYS.toMillis(1L)) {
            return true;
        }
        return false;
    }

    /**
     * Logs the impression of a displayed message, using the manager and message that accept case 0
     * stored in the builder.
     */
    @Override
    public final void run() {
        PickerBuilder pickerBuilder = (PickerBuilder) this.target;
        ImpressionManager impressionManager = (ImpressionManager) pickerBuilder.impressionManager;
        ResourceHolder resourceHolder = (ResourceHolder) pickerBuilder.message;
        impressionManager.getClass();
        // Test messages skip both the background impression task and the event log.
        if (!resourceHolder.metadata.testMessage) {
            ActionChain actionChain = ((SchedulerProvider) impressionManager.schedulers).background();
            boolean countsAsConversion = false;
            // The impression task is handed to the background chain first; the event log below is
            // called on this thread after the type check.
            actionChain.submit(new ImpressionTask(impressionManager, resourceHolder, 0));
            switch (resourceHolder.type) {
                // A card counts as a conversion only when isMissing returns false for both its
                // primary and secondary actions; modal, banner and image-only messages need just
                // their single action.
                case CARD:
                    CardMessage cardMessage = (CardMessage) resourceHolder;
                    if (!ImpressionManager.isMissing(cardMessage.primaryAction) && !ImpressionManager.isMissing(cardMessage.secondaryAction)) {
                        countsAsConversion = true;
                    }
                    break;
                case MODAL:
                    ModalMessage modalMessage = (ModalMessage) resourceHolder;
                    countsAsConversion = !ImpressionManager.isMissing(modalMessage.action);
                    break;
                case BANNER:
                    BannerMessage bannerMessage = (BannerMessage) resourceHolder;
                    countsAsConversion = !ImpressionManager.isMissing(bannerMessage.action);
                    break;
                case IMAGE_ONLY:
                    AudioPanelManager audioPanelManager = (AudioPanelManager) resourceHolder;
                    countsAsConversion = !ImpressionManager.isMissing(audioPanelManager.action);
                    break;
                // An unknown type logs an error and is then logged with countsAsConversion left
                // false.
                default:
                    Log.e("FIAM.Headless", "Unable to determine if impression should be counted as conversion.");
                    break;
            }
            // The fiam_impression event is logged for every non-test message, whatever the
            // conversion result.
            impressionManager.logEvent(resourceHolder, "fiam_impression", countsAsConversion);
        }
        Iterator iterator = impressionManager.listenerRegistry.listeners.values().iterator();
        if (iterator.hasNext()) {
            Casts.cast(iterator.next());
            throw null;
        }
    }

    // Throws any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
