/*
 * Gathers into one class many Glide and Gson factory roles, with factoryType choosing what create,
 * construct and encode produce, plus several static app helpers. getBackupPath finds or creates a
 * backup folder on external storage. updateWidgets redraws each WidgetProviderZekr widget for
 * today's weekday. The build methods turn in-app message protos into models and throw
 * IllegalArgumentException when a required color or text is missing. The disk-cache, decode and
 * clear callbacks do nothing, while open and close manage file input streams.
 */
package app.utils;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RemoteViews;

import bitmapdecode.DecodeCallbacks;

import com.bumptech.glide.util.ByteBufferUtil;


import com.bumptech.glide.PermissionEventUtils;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.google.gson.internal.ObjectConstructor;
import com.prilavel.babonnaeim.R;
import com.prilavel.splash.SplashActivity;
import com.prilavel.widget.WidgetProviderZekr;


import daycontent.DayAmalIds;

import app.database2.TreeDatabase;

import diskcache.DiskCacheStore;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceEncoder;

import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.engine.executor.GlideExecutor;

import app.factory.StringHelper;

import inappmodel.ActionModel;
import inappmodel.ButtonModel;
import inappmodel.TextModel;

import inappproto.ActionProto;
import inappproto.ButtonProto;
import inappproto.TextProto;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Random;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentSkipListMap;

import lifecycle.Clearable;

import com.bumptech.glide.load.model.FileLoader;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.StringLoader;


import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import suppliers.ObjectSupplier;

import app.theme.ThemeIds;

public final class SharedFactoryHelper implements ObjectSupplier, Clearable, DiskCacheStore, GlideExecutor.UncaughtThrowableStrategy, ResourceEncoder, FileLoader.FileOpener, ModelLoaderFactory, DecodeCallbacks, ObjectConstructor {
    // Selects which of the shared implementations this instance behaves as.
    public final int factoryType;
    /**
     * Filled on the first getInstance call and reused afterwards.
     */
    public static SharedFactoryHelper sharedInstance;

    /**
     * Synchronized so that concurrent first calls create only one instance. That instance uses
     * type 0, so its create returns an ArrayDeque, while its construct and encode take their
     * default branches.
     */
    public static synchronized SharedFactoryHelper getInstance() {
        if (sharedInstance == null) {
            sharedInstance = new SharedFactoryHelper(0);
        }
        return sharedInstance;
    }

    /**
     * Returns an empty path when PermissionEventUtils.lacksStoragePermission(context) is true or external storage isn't mounted.
     * Otherwise it returns the path of an existing or newly made backup folder under the storage
     * root.
     */
    public static String getBackupPath(Context context) {
        boolean found;
        String externalDirectory = "";
        if (PermissionEventUtils.lacksStoragePermission(context)) {
            return externalDirectory;
        }
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            externalDirectory = Environment.getExternalStorageDirectory().getAbsolutePath();
            int index = 0;
            String backupDirectory = "";
            found = false;
            // list() returns null when the root cannot be listed; the loop guard then stops with
            // found still false, so a new folder is created.
            String[] childrenDirectories = new File(externalDirectory).list();
            while (true) {
                if (childrenDirectories == null || index >= childrenDirectories.length) {
                    break;
                } else if (childrenDirectories[index].startsWith("BabonNaeim_Backup")) {
                    found = true;
                    backupDirectory = childrenDirectories[index];
                    break;
                } else {
                    index++;
                }
            }
            if (found) {
                // The prefix is 17 characters long, so a longer name already has a suffix and is
                // used as is. For example, BabonNaeim_Backup_4521 is returned under the storage
                // root.
                if (backupDirectory.length() > 17) {
                    externalDirectory = StringHelper.appendTwo(new StringBuilder(externalDirectory), File.separator, backupDirectory);
                } else {
                    // A folder named exactly like the prefix gets a random suffix appended.
                    String randomValue = "" + (new Random().nextInt(99989) + 10);
                    File file = new File(StringHelper.appendTwo(new StringBuilder(externalDirectory), File.separator, backupDirectory));
                    File newFile = new File(externalDirectory + File.separator + backupDirectory + "_" + randomValue);
                    file.renameTo(newFile);
                    externalDirectory = newFile.getPath();
                }
            } else {
                // nextInt(99989) yields 0 to 99988, so the suffix here and in the rename branch
                // ranges from 10 to 99998.
                String randomValue = "" + (new Random().nextInt(99989) + 10);
                File backupDir = new File(StringHelper.appendThree(new StringBuilder(externalDirectory), File.separator, "BabonNaeim_Backup_", randomValue));
                // mkdirs also creates any missing parents; the path of the new folder is returned.
                backupDir.mkdirs();
                externalDirectory = backupDir.getPath();
            }
        }
        // If storage isn't mounted, this is still the empty string.
        return externalDirectory;
    }

    public static void updateWidgets(Context context) {
        String ziaratName;
        String doaName;
        AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
        // One RemoteViews tree is built and pushed for each widget id; if no widgets are placed,
        // the loop body never runs.
        int[] allWidgetIds = widgetManager.getAppWidgetIds(new ComponentName(context, WidgetProviderZekr.class));
        for (int id : allWidgetIds) {
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_zekr);
            String[] ziaratAndDoaNames = new String[2];
            WidgetProviderZekr zekr = new WidgetProviderZekr();
            zekr.con = context;
            zekr.remoteViews = views;
            TreeDatabase.getInstance();
            // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday. After
            // % 7 and + 1, Saturday becomes 1, Sunday 2 and Friday 7, so index 0 of each per-day
            // array is Saturday.
            zekr.dayIndex = Calendar.getInstance(TimeZone.getTimeZone(TimeZone.getDefault().getID())).get(Calendar.DAY_OF_WEEK);
            zekr.dayIndex %= 7;
            zekr.dayIndex++;
            // The day names, theme drawables and both DayAmalIds arrays are all indexed by
            // dayIndex - 1, which runs from 0 to 6. Each therefore needs at least seven entries,
            // ordered from Saturday.
            String[] daysList = zekr.con.getResources().getStringArray(R.array.list_dayT);
            zekr.remoteViews.setImageViewResource(R.id.widget_imv, ThemeIds.themeDrawableIds[zekr.dayIndex - 1]);
            zekr.remoteViews.setTextViewText(R.id.widget_title, daysList[zekr.dayIndex - 1]);
            TreeDatabase database = TreeDatabase.getInstance();
            int dayPosition = zekr.dayIndex - 1;
            // Slot 0 gets today's doa title and slot 1 today's ziarat title, each looked up in
            // TreeDatabase by its per-day id.
            ziaratAndDoaNames[0] = database.getTitle(DayAmalIds.doaIds[dayPosition]);
            ziaratAndDoaNames[1] = database.getTitle(DayAmalIds.ziaratIds[dayPosition]);
            ziaratName = zekr.con.getResources().getStringArray(R.array.list_dayAjEn)[zekr.dayIndex - 1];
            // The widget_dayAj text is the Atab string, a space, then today's entry from
            // list_dayAjEn.
            doaName = zekr.con.getString(R.string.Atab) + " " + ziaratName;
            zekr.remoteViews.setTextViewText(R.id.widget_dayDoa, ziaratAndDoaNames[0]);
            zekr.remoteViews.setTextViewText(R.id.widget_dayZiaret, ziaratAndDoaNames[1]);
            zekr.remoteViews.setTextViewText(R.id.widget_dayAj, doaName);
            Intent launchIntent = new Intent(context, SplashActivity.class);
            // FLAG_IMMUTABLE is required for apps targeting Android 12 or later.
            // FLAG_UPDATE_CURRENT makes a matching existing PendingIntent take the new intent's
            // extras.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            views.setOnClickPendingIntent(R.id.ll_launchApplication, pendingIntent);

            // All three broadcasts use request code 0 but carry different actions. PendingIntent
            // matching compares actions, so each view keeps its own intent instead of the three
            // being merged.
            Intent moreIntent = new Intent(context, WidgetProviderZekr.class);
            moreIntent.setAction("MoreAction");
            views.setOnClickPendingIntent(R.id.ll_Morezekr, PendingIntent.getBroadcast(context, 0, moreIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));

            Intent ziaratIntent = new Intent(context, WidgetProviderZekr.class);
            ziaratIntent.setAction("ZiaratDayAction");
            views.setOnClickPendingIntent(R.id.widget_dayZiaret, PendingIntent.getBroadcast(context, 0, ziaratIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));

            Intent doaIntent = new Intent(context, WidgetProviderZekr.class);
            doaIntent.setAction("DoaDayAction");
            views.setOnClickPendingIntent(R.id.widget_dayDoa, PendingIntent.getBroadcast(context, 0, doaIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
            widgetManager.updateAppWidget(id, views);
        }
    }


    /**
     * Type 0 gives an ArrayDeque and any other type a LinkedHashMap; for example, the no-arg
     * constructor's type 17 yields a LinkedHashMap.
     */
    @Override
    public Object create() {
        switch (this.factoryType) {
            case 0:
                return new ArrayDeque();
            default:
                return new LinkedHashMap();
        }
    }
    /**
     * put stores nothing and get below always returns null, so every lookup in this disk cache
     * misses.
     */
    @Override
    public void put(Key key, DiskCache.Writer writer) {
    }
    @Override
    public void onDecodeComplete(Bitmap bitmap, BitmapPool recycler) {
    }
    /**
     * Type 7 expects a ByteBuffer, and any other type expects a Resource wrapping a GifDrawable;
     * an object of the wrong kind fails with ClassCastException. The result is true only when
     * ByteBufferUtil.toFile finishes without IOException. On failure, the error is logged if that
     * tag's level is enabled, and false is returned.
     */
    @Override
    public boolean encode(Object data, File file, Options options) {
        boolean written = false;
        switch (this.factoryType) {
            case 7: {
                ByteBuffer buffer = (ByteBuffer) data;
                try {
                    ByteBufferUtil.toFile(buffer, file);
                    written = true;
                } catch (IOException e) {
                    if (Log.isLoggable("ByteBufferEncoder", Log.DEBUG)) {
                        Log.d("ByteBufferEncoder", "Failed to write data", e);
                    }
                }
                return written;
            }
            default: {
                GifDrawable drawable = (GifDrawable) ((Resource) data).get();
                try {
                    ByteBufferUtil.toFile(drawable.getBuffer(), file);
                    written = true;
                } catch (IOException e) {
                    if (Log.isLoggable("GifEncoder", Log.WARN)) {
                        Log.w("GifEncoder", "Failed to encode GIF drawable data", e);
                    }
                }
                return written;
            }
        }
    }
    /**
     * SOURCE tells Glide that this encoder writes original source data to the disk cache rather
     * than a transformed resource.
     */
    @Override
    public EncodeStrategy getEncodeStrategy(Options options) {
        return EncodeStrategy.SOURCE;
    }
    /**
     * Differs from create: 25 gives a LinkedHashSet, 26 a sorted, thread-safe
     * ConcurrentSkipListMap, and every other type, including 0 and 17, a LinkedHashMap.
     */
    @Override
    public Object construct() {
        switch (this.factoryType) {
            case 25:
                return new LinkedHashSet();
            case 26:
                return new ConcurrentSkipListMap();
            default:
                return new LinkedHashMap();
        }
    }

    /**
     * Wraps the registry's Uri-to-InputStream loader in a StringLoader, so String models are
     * parsed as Uris and loaded through it.
     */
    @Override
    public ModelLoader build(MultiModelLoaderFactory registry) {
        return new StringLoader(registry.build(Uri.class, InputStream.class));
    }

    @Override
    public void teardown() {
    }

    /**
     * InputStream is the type that open produces and close releases.
     */
    @Override
    public Class getDataClass() {
        return InputStream.class;
    }
    @Override
    public File get(Key key) {
        return null;
    }
    /**
     * FileInputStream throws FileNotFoundException for a missing or unreadable file; streams that
     * open successfully are released through close.
     */
    @Override
    public Object open(File data) throws FileNotFoundException {
        return new FileInputStream(data);
    }
    @Override
    public void close(Object data) throws IOException {
        ((InputStream) data).close();
    }

    @Override
    public void clear() {
    }
    /**
     * Any uncaught throwable from an executor task is rethrown wrapped in a RuntimeException, so
     * it propagates on the running thread instead of being dropped.
     */
    @Override
    public void handle(Throwable throwable) {
        throw new RuntimeException("Request threw uncaught throwable", throwable);
    }

    /**
     * Type 17 takes the default branch of create, construct and encode.
     */
    public SharedFactoryHelper() {
        this(17);
    }

    public SharedFactoryHelper(int factoryType) {
        this.factoryType = factoryType;
    }

    /**
     * A new builder is made on each call. An empty action URL leaves it without a URL; otherwise
     * the URL is copied into it.
     */
    public static com.google.android.gms.internal.measurement.KindRepository createButtonBuilder(ActionProto titleModel) {
        com.google.android.gms.internal.measurement.KindRepository builder = new com.google.android.gms.internal.measurement.KindRepository(21, 0);
        if (TextUtils.isEmpty(titleModel.getActionUrl())) {
            return builder;
        }
        String title = titleModel.getActionUrl();
        if (!TextUtils.isEmpty(title)) {
            builder.b = title;
        }
        return builder;
    }

    /**
     * Empty text becomes null and is allowed, but an empty hex color throws. For example, text
     * "Hi" with color "" throws, while text "" with color "#FFFFFF" yields a model with null text.
     */
    public static TextModel buildTextModel(TextProto textModel) {
        String text = null;
        boolean empty = TextUtils.isEmpty(textModel.getHexColor());
        String color = empty ? null : textModel.getHexColor();
        if (!TextUtils.isEmpty(textModel.getText())) {
            text = textModel.getText();
        }
        if (!TextUtils.isEmpty(color)) {
            return new TextModel(text, color);
        } else {
            throw new IllegalArgumentException("Text model must have a color");
        }
    }

    public static ActionModel buildButtonModel(ActionProto titleModel, ButtonProto buttonModel) {
        com.google.android.gms.internal.measurement.KindRepository buttonBuilder = createButtonBuilder(titleModel);
        // A button proto equal to the default instance counts as absent, and only the action is
        // built.
        if (!buttonModel.equals(ButtonProto.getDefaultInstance())) {
            String backgroundColor = null;
            boolean empty = TextUtils.isEmpty(buttonModel.getButtonHexColor());
            if (!empty) {
                backgroundColor = buttonModel.getButtonHexColor();
            }
            TextModel buttonText = null;
            // The text's color is checked first, so text without a color throws before the button
            // checks run.
            if (buttonModel.hasText()) {
                TextProto textModel = buttonModel.getText();
                String title = null;
                boolean empty2 = TextUtils.isEmpty(textModel.getText());
                if (!empty2) {
                    title = textModel.getText();
                }
                String color = null;
                boolean empty3 = TextUtils.isEmpty(textModel.getHexColor());
                if (!empty3) {
                    color = textModel.getHexColor();
                }
                if (!TextUtils.isEmpty(color)) {
                    buttonText = new TextModel(title, color);
                } else {
                    throw new IllegalArgumentException("Text model must have a color");
                }
            }
            // Background color is checked before text. A button with neither throws the color
            // message; one with a color but no text throws the text message.
            if (!TextUtils.isEmpty(backgroundColor)) {
                if (buttonText != null) {
                    buttonBuilder.c = new ButtonModel(buttonText, backgroundColor);
                } else {
                    throw new IllegalArgumentException("Button model must have text");
                }
            } else {
                throw new IllegalArgumentException("Button model must have a color");
            }
        }
        // The builder is turned into the ActionModel whether or not a button was added.
        return buttonBuilder.buildAction();
    }
}
