package com.google.android.gms.internal.measurement;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.prilavel.payment.PaymentActivity;

import app.bundled.db.InfoDatabase;
import app.core.AppSettings;
import app.holder.DynamicHolder;
import app.navigation3.DeepLinkTarget;
import app.network.ResultBase;
import app.prefs.AppPreferences;
import app.startup.StartupRepository;
import app.startup.StartupResultsKt;

import com.prilavel.adsnew.model.BannerLogModel;

import kotlin.coroutines.Continuation;

import repository.HomeRepository;

import inappmodel.ActionModel;
import inappmodel.ButtonModel;

/**
 * One of the app's own merged classes (not part of Play services); kind picks its role:
 * 27 licence loader (b = preferences, c = device id), 29 sign-in check (b = context),
 * 26 backup database opener (b = context, c = the opened database), 21 in-app message action
 * builder (b = action URL, c = button), and the home repository
 * built with a context and the preferences (b = context, c = preferences).
 */
public final class KindRepository implements StartupRepository, HomeRepository {
    public final int kind;
    public Object b;
    public Object c;

    public KindRepository(Context context, int kind) {
        this.kind = kind;
        if (kind == 27) {
            this.b = AppPreferences.getInstance(context);
            this.c = new DynamicHolder(15).getDeviceId(context);
        } else {
            this.b = context;
        }
    }

    public KindRepository(int kind, Object value) {
        this.kind = kind;
        this.b = value;
    }

    public KindRepository(Context context, AppPreferences preferences) {
        this.kind = 0;
        this.b = context;
        this.c = preferences;
    }

    @Override
    public final Object getInitialAppConfig(Continuation<? super ResultBase> continuation) {
        return StartupResultsKt.initialConfigResult(continuation);
    }

    @Override
    public final Object fetchBanner(String bannerPlace, Continuation<? super ResultBase> continuation) {
        return StartupResultsKt.bannerResult(this, bannerPlace, continuation);
    }

    @Override
    public final Object sendBannerLog(BannerLogModel logModel, Continuation<? super ResultBase> continuation) {
        return StartupResultsKt.bannerLogResult(this, logModel, continuation);
    }

    /**
     * Loads the stored licence: this device's newest registe_tbl row gives AppSettings.versionName
     * (Register_Id) and AppSettings.versionCodes (the numbers of Equation), and the stored
     * expire_date gives AppSettings.buildName. With no row the licence stays unset, which leaves
     * the app unlicensed.
     */
    public final void loadLicence() {
        SQLiteDatabase database = InfoDatabase.getInstance().openDatabase();
        if (database == null) {
            return;
        }
        database.execSQL("create table if not exists registe_tbl (id integer primary key autoincrement,imei text not null,Register_Id text not null,Equation  text not null)");
        Cursor cursor = database.query("registe_tbl", new String[]{"Register_Id", "Equation"}, "imei = ?", new String[]{String.valueOf(this.c)}, null, null, "id DESC", "1");
        try {
            if (cursor.moveToFirst()) {
                AppSettings.versionName = cursor.getString(0);
                AppSettings.versionCodes = parseCodes(cursor.getString(1));
            }
        } finally {
            cursor.close();
        }
        String expireDate = ((AppPreferences) this.b).sharedPreferences.getString("expire_date", "");
        if (expireDate != null && !expireDate.isEmpty()) {
            AppSettings.buildName = expireDate;
        }
    }

    private static int[] parseCodes(String equation) {
        String[] parts = equation.trim().split("[^0-9]+");
        if (parts.length == 1) {
            // A single run of digits holds one code per digit.
            String digits = parts[0];
            int[] codes = new int[digits.length()];
            for (int i = 0; i < codes.length; i++) {
                codes[i] = digits.charAt(i) - '0';
            }
            return codes;
        }
        int count = 0;
        int[] codes = new int[parts.length];
        for (String part : parts) {
            if (!part.isEmpty()) {
                codes[count++] = Integer.parseInt(part);
            }
        }
        return java.util.Arrays.copyOf(codes, count);
    }

    /**
     * True when the user is signed in and has saved the profile; otherwise opens the sign-in
     * page of PaymentActivity and returns false.
     */
    public final boolean requireSignIn() {
        Context context = (Context) this.b;
        AppPreferences preferences = AppPreferences.getInstance(context);
        if (!"".equals(preferences.getToken()) && preferences.hasProfileInfo()) {
            return true;
        }
        Intent intent = new Intent(context, PaymentActivity.class);
        intent.putExtra("keyFragment", "verify_page");
        intent.putExtra("auth_type_key", DeepLinkTarget.USER_PROFILE);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return false;
    }

    /**
     * Kind 21: the action built from the URL and button set so far (no URL when none was set).
     */
    public final ActionModel buildAction() {
        return new ActionModel(this.b instanceof String ? (String) this.b : null, (ButtonModel) this.c);
    }

    /**
     * Opens the database file at path (a backup copy); c holds it. Returns null when it can't be
     * opened.
     */
    public final SQLiteDatabase openDatabase(String path) {
        try {
            this.c = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READWRITE);
        } catch (Exception e) {
            e.printStackTrace();
            this.c = null;
        }
        return (SQLiteDatabase) this.c;
    }
}
