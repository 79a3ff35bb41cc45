/*
 * Turns Firebase Cloud Messaging messages into custom-layout notifications and stores refreshed
 * tokens. onMessageReceived takes the data path when the data map carries a "title", otherwise the
 * notification-payload path. Both fill a NotificationContent, draw title and subtitle into a
 * bitmap with createNotificationBitmap, optionally download an icon with downloadBitmap, and
 * attach a PendingIntent. They then build through buildOreoNotification or
 * buildLegacyNotification, chosen by API level, and post the result. notificationManager is
 * fetched lazily and reused, notification_id is drawn anew for each message, and fontTypeface is a
 * static cache.
 */
package com.prilavel.firbase;

import content.NotificationContent;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.media.R;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.prilavel.uriHandler.FcmUriHandler;

import app.core.AppSettings;
import app.core.StorageHelper;
import app.prefs.AppPreferences;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Map;
import java.util.Random;

public class MyFireBaseMessagingService extends FirebaseMessagingService {

    /**
     * Shared across service instances; loaded from assets on the first createNotificationBitmap
     * call and reused afterwards.
     */
    public static Typeface fontTypeface;
    /**
     * Filled lazily in onMessageReceived before either builder runs; buildOreoNotification
     * dereferences it, so it has to be set before that call.
     */
    public NotificationManager notificationManager;
    /**
     * Set for each message and used both as the notify id and as the PendingIntent request code.
     */
    public int notification_id = 0;

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from FCM.
     */
    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {

        // nextInt(1000) gives 0 to 999, so two messages can draw the same id, and then the later
        // notification replaces the earlier one.
        notification_id = new Random().nextInt(1000);

        // The data path needs a non-empty data map with a non-null "title"; a message with data
        // but no title goes to the notification-payload branch.
        if (!remoteMessage.getData().isEmpty() && remoteMessage.getData().get("title") != null) {

            Map map = remoteMessage.getData();
            Context mContext = getApplicationContext();
            NotificationContent notificationContent;
            if (!map.isEmpty()) {
                // Only description gets a default of ""; link_content, link_icon, color_font and
                // color_bg stay null when absent.
                notificationContent = new NotificationContent(
                        (String) map.get("title"),
                        map.get("description") != null ? (String) map.get("description") : "",
                        (String) map.get("link_content"),
                        (String) map.get("link_icon"),
                        (String) map.get("color_font"),
                        (String) map.get("color_bg"));
            } else {
                notificationContent = null;
            }

            if (notificationContent != null) {

                String packageName = getPackageName();

                RemoteViews notificationServerBox = new RemoteViews(packageName, com.prilavel.babonnaeim.R.layout.notification_server);

                int backgroundColor;
                try {
                    // Colors arrive without the leading hash, e.g. "1E88E5" becomes "#1E88E5"; a
                    // missing or malformed value, including null turning into "#null", throws and
                    // falls back to the resource color.
                    backgroundColor = Color.parseColor("#" + notificationContent.backgroundColor);
                } catch (Exception e) {
                    backgroundColor = mContext.getResources().getColor(com.prilavel.babonnaeim.R.color.colorBgNotification);
                }

                int fontTitleColor;
                try {
                    fontTitleColor = Color.parseColor("#" + notificationContent.fontColor);

                } catch (Exception e) {
                    fontTitleColor = mContext.getResources().getColor(com.prilavel.babonnaeim.R.color.colorTextNotification);
                }

                // RemoteViews calls setBackgroundColor on the parentLayout view with this int.
                notificationServerBox.setInt(com.prilavel.babonnaeim.R.id.parentLayout, "setBackgroundColor", backgroundColor);

                // R here is androidx.media.R from the imports, not the app's R; the text is drawn
                // into a bitmap with the asset font and shown as an image.
                notificationServerBox.setImageViewBitmap(R.id.title,
                        createNotificationBitmap(mContext,
                                fontTitleColor,
                                notificationContent.title,
                                notificationContent.subtitle
                        )
                );


                // The fetch runs synchronously inside this callback; on any failure it returns
                // null and the layout keeps its own icon.
                Bitmap image = MyFireBaseMessagingService.downloadBitmap(notificationContent.iconUrl);

                if (image != null) {
                    notificationServerBox.setImageViewBitmap(com.prilavel.babonnaeim.R.id.notify_main_iv_icon, image);
                }

                String channelId;
                String channelName;
                String groupKey;

                channelId = getString(com.prilavel.babonnaeim.R.string.notification_channel_server_id);
                channelName = getString(com.prilavel.babonnaeim.R.string.notification_channel_server_name);
                groupKey = getString(com.prilavel.babonnaeim.R.string.notification_group_server);

                Intent notificationService = new Intent(Intent.ACTION_VIEW);
                notificationService.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                PendingIntent contentIntent = null;
                String link = notificationContent.link;
                // A link of null, "" or "%%" leaves contentIntent null, so the builders omit
                // setContentIntent and tapping opens nothing.
                if (link != null && !link.isEmpty() && notificationContent.link.compareTo("%%") != 0) {
                    notificationService.setData(Uri.parse(notificationContent.link));
                    // FLAG_IMMUTABLE is required for PendingIntents from Android 12 on;
                    // FLAG_ONE_SHOT lets the intent be sent only once.
                    contentIntent = PendingIntent.getActivity(mContext, notification_id
                            , notificationService,
                            PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
                }


                // Fetched here because buildOreoNotification reads the field directly.
                if (notificationManager == null) {
                    notificationManager =
                            (android.app.NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
                }

                NotificationCompat.Builder notificationBuilder;
                // Channels exist only from API 26. The channel id is the channelId string,
                // its visible name is channelName, and groupKey is the group
                // key.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    notificationBuilder = buildOreoNotification(mContext, notificationServerBox,
                            channelId, channelName, contentIntent, groupKey);
                } else {
                    notificationBuilder = buildLegacyNotification(mContext, notificationServerBox,
                            channelId, contentIntent, groupKey);
                }

                Notification notification = notificationBuilder.build();
                // The category is set on the built Notification object after build, not through
                // the builder.
                notification.category = Notification.CATEGORY_MESSAGE;
                notificationManager.notify(notification_id, notification);
            }

        } else {

            // Notification-payload path, taken when there is no data title; colors come from
            // resources instead of the message.
            RemoteMessage.Notification notificationPayload = remoteMessage.getNotification();

            if (notificationPayload != null) {

                NotificationContent notificationContent = null;

                RemoteMessage.Notification payload = remoteMessage.getNotification();
                if (payload != null) {
                    // String.valueOf turns a null body, link or image URL into the text "null"; an
                    // image URL of "null" makes new URL throw in downloadBitmap, which then
                    // returns null.
                    String body = String.valueOf(payload.getBody());
                    notificationContent = new NotificationContent(
                            payload.getTitle() != null ? payload.getTitle() : "",
                            body,
                            String.valueOf(payload.getLink()),
                            String.valueOf(payload.getImageUrl()),
                            "",
                            "");
                }

                if (notificationContent != null) {

                    // May be null when the data map has no "uri"; FcmUriHandler receives it as the
                    // "uri" extra.
                    String uri = (String) remoteMessage.getData().get("uri");
                    Context mContext = getApplicationContext();
                    String packageName = getPackageName();
                    RemoteViews notificationServerBox = new RemoteViews(packageName, com.prilavel.babonnaeim.R.layout.notification_server);

                    int backgroundColor = mContext.getResources().getColor(com.prilavel.babonnaeim.R.color.colorBgNotification);
                    int fontTitleColor = mContext.getResources().getColor(com.prilavel.babonnaeim.R.color.colorTextNotification);
                    notificationServerBox.setInt(
                            com.prilavel.babonnaeim.R.id.parentLayout,
                            "setBackgroundColor",
                            backgroundColor);

                    notificationServerBox.setImageViewBitmap(
                            R.id.title,
                            createNotificationBitmap(
                                    mContext,
                                    fontTitleColor,
                                    notificationContent.title,
                                    notificationContent.subtitle
                            )
                    );

                    Bitmap image = MyFireBaseMessagingService.downloadBitmap(notificationContent.iconUrl);
                    if (image != null)
                        notificationServerBox.setImageViewBitmap(com.prilavel.babonnaeim.R.id.notify_main_iv_icon, image);
                    String channelId = getString(com.prilavel.babonnaeim.R.string.notification_channel_server_id);
                    String channelName = getString(com.prilavel.babonnaeim.R.string.notification_channel_server_name);
                    String groupKey = getString(com.prilavel.babonnaeim.R.string.notification_group_server);

                    // Unlike the data path, this branch always attaches a PendingIntent, targeting
                    // FcmUriHandler rather than a link.
                    Intent intent = new Intent(this, FcmUriHandler.class);
                    intent.putExtra("uri", uri);
                    PendingIntent pendingIntent = PendingIntent.getActivity(this, notification_id /* Request code */, intent,
                            PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

                    // Same lazy fetch as the data path, using the service rather than the
                    // application context.
                    if (notificationManager == null) {
                        notificationManager =
                                (android.app.NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    }
                    NotificationCompat.Builder notificationBuilder;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        notificationBuilder = buildOreoNotification(mContext, notificationServerBox,
                                channelId, channelName, pendingIntent, groupKey);
                    } else {
                        notificationBuilder = buildLegacyNotification(mContext, notificationServerBox,
                                channelId, pendingIntent, groupKey);
                    }

                    Notification notification = notificationBuilder.build();
                    notification.category = Notification.CATEGORY_MESSAGE;
                    notificationManager.notify(notification_id, notification);
                }
            }
        }


    }

    /**
     * @param url Image download path from server
     * @return Bitmap is an image that is downloaded from the server and is ready to display
     */
    public static Bitmap downloadBitmap(String url) {
        // Any exception is logged and yields null: a malformed URL, a non-HTTP connection failing
        // the HttpURLConnection cast, or an I/O error.
        Bitmap bm = null;
        try {
            URL aURL = new URL(url);
            URLConnection conn = (HttpURLConnection) aURL.openConnection();
            conn.setDoInput(true);
            conn.connect();
            InputStream is = conn.getInputStream();
            // decodeStream also returns null when the bytes are not a decodable image.
            bm = BitmapFactory.decodeStream(is);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return bm;
    }

    @Override
    public final void onNewToken(String token) {

        // The token is written under "token_fcm" with commit, which writes synchronously on this
        // thread.
        AppPreferences sPrefs = AppPreferences.getInstance(getApplicationContext());
        SharedPreferences.Editor prefsEditor = sPrefs.sharedPreferences.edit();
        prefsEditor.putString("token_fcm", token);
        prefsEditor.commit();

        Log.d("MyFirebaseMsgService", "Refreshed token");
    }

    /**
     * Draws textHeader above textSub into a bitmap sized to fit both. Both strings must be
     * non-null; onMessageReceived ensures this with "" or "null" defaults.
     */
    public final Bitmap createNotificationBitmap(Context context, int textColor, String textHeader, String textSub) {

        Bitmap bitmap;
        WindowManager windowManager = (WindowManager) context.getSystemService(WINDOW_SERVICE);
        StorageHelper.getInstance();
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getRealMetrics(metrics);
        // Overwrites the global AppSettings.density with the display's scaledDensity on every
        // call.
        AppSettings.density = metrics.scaledDensity;
        // Gap between the two lines is ten scaled pixels, e.g. density 2.0 gives px 20.
        int px = (int) (AppSettings.density * 10.0F);

        Paint paintHeader = new Paint();

        Paint paintSub = new Paint();

        if (fontTypeface == null)
            fontTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/IRANSansMobile(FaNum).ttf");

        paintHeader.setAntiAlias(true);
        paintHeader.setSubpixelText(true);
        paintHeader.setTypeface(fontTypeface);
        paintHeader.setColor(textColor);
        paintHeader.setTextAlign(Paint.Align.RIGHT);
        paintHeader.setTextSize(getResources().getDimension(com.prilavel.babonnaeim.R.dimen.notification_title_text_size));

        paintSub.setAntiAlias(true);
        paintSub.setSubpixelText(true);
        paintSub.setTypeface(fontTypeface);
        paintSub.setColor(textColor);
        paintSub.setTextAlign(Paint.Align.RIGHT);
        paintSub.setTextSize(getResources().getDimension(com.prilavel.babonnaeim.R.dimen.notification_subtitle_text_size));

        Rect bounds = new Rect();
        paintHeader.getTextBounds(textHeader, 0, textHeader.length(), bounds);
        int header_height = bounds.height();
        int header_width = bounds.width();


        bounds = new Rect();
        paintSub.getTextBounds(textSub, 0, textSub.length(), bounds);
        int sub_height = bounds.height();
        int sub_width = bounds.width();

        // Width is the wider text plus 20; e.g. header 300 and subtitle 200 give 320, and
        // offset_X_sub becomes (320 - 200) / 2 = 60.
        int image_width = Math.max(header_width, sub_width) + 20;
        int offset_X_sub = (image_width - sub_width) / 2;

        // Height stacks both texts, the gap px and 10 pixels of margin; with empty strings the
        // bitmap is still 20 wide and px + 10 tall.
        int image_height = header_height + sub_height + px + 10;

        bitmap = Bitmap.createBitmap(image_width, image_height, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);

        // Reduces to image_width; with right alignment the header's right end sits at the bitmap's
        // right edge.
        float posHeaderX = header_width + (image_width - header_width);
        // ascent is negative, so this baseline puts the top of the header text about 5 pixels
        // below the bitmap's top.
        float posHeaderY = 5 - paintHeader.getFontMetrics().ascent;

        // Right-aligned at offset_X_sub + sub_width, the subtitle spans from offset_X_sub to that
        // point and is centred: 60 to 260 in the example.
        float posSubX = offset_X_sub + sub_width;
        // Subtitle baseline sits below the header height plus the gap px.
        float posSubY = (5 + header_height + px) - paintSub.getFontMetrics().ascent;
        paintHeader.setColor(textColor);
        canvas.drawText(textHeader, posHeaderX, posHeaderY, paintHeader);
        canvas.drawText(textSub, posSubX, posSubY, paintSub);
        return bitmap;
    }

    /**
     * Creates the channel with IMPORTANCE_DEFAULT only when notificationID is not yet registered.
     * An existing channel is left as is, so changing the name or importance here does not reach
     * devices that already have it.
     */
    public final NotificationCompat.Builder buildOreoNotification(
            Context mContext,
            RemoteViews notificationServerBox,
            String notificationID,
            String notificationChanelName,
            PendingIntent pendingIntent,
            String group) {


        NotificationCompat.Builder builder;

        // Create the NotificationChannel
        if (this.notificationManager.getNotificationChannel(notificationID) == null) {
            NotificationChannel channel =
                    new NotificationChannel(notificationID, notificationChanelName, NotificationManager.IMPORTANCE_DEFAULT);
            this.notificationManager.createNotificationChannel(channel);
        }


        // On API 26 and up the channel's importance, not setPriority, decides how the notification
        // is shown.
        builder = new NotificationCompat.Builder(mContext, notificationID);
        builder.setColor(ContextCompat.getColor(this, com.prilavel.babonnaeim.R.color.colorBgNotification));

        // Both branches set the same options except setContentIntent, which is added only when
        // pendingIntent is non-null.
        if (pendingIntent != null) {
            builder.setCustomContentView(notificationServerBox)
                    .setCustomBigContentView(notificationServerBox)
                    .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                    .setSmallIcon(com.prilavel.babonnaeim.R.drawable.ic_stat_notify_bab)
                    .setAutoCancel(true)
                    .setDefaults(Notification.DEFAULT_LIGHTS)
                    .setPriority(NotificationCompat.PRIORITY_LOW)
                    .setWhen(System.currentTimeMillis())
                    .setContentIntent(pendingIntent)
                    .setGroup(group);

        } else {

            builder.setCustomContentView(notificationServerBox)
                    .setCustomBigContentView(notificationServerBox)
                    .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                    .setSmallIcon(com.prilavel.babonnaeim.R.drawable.ic_stat_notify_bab)
                    .setAutoCancel(true)
                    .setDefaults(Notification.DEFAULT_LIGHTS)
                    .setPriority(NotificationCompat.PRIORITY_LOW)
                    .setWhen(System.currentTimeMillis())
                    .setGroup(group);

        }

        return builder;
    }

    /**
     * Used below API 26, where channels do not exist and the channel id given to the builder has
     * no effect.
     */
    public final NotificationCompat.Builder buildLegacyNotification(
            Context mContext,
            RemoteViews notificationServerBox,
            String notificationID,
            PendingIntent pendingIntent,
            String group) {

        NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext, notificationID);

        builder.setColor(ContextCompat.getColor(this, com.prilavel.babonnaeim.R.color.colorBgNotification));
        // Without a PendingIntent the chain also leaves out setChannelId and setWhen, not just
        // setContentIntent.
        if (pendingIntent != null) {

            builder.setCustomContentView(notificationServerBox)
                    .setCustomBigContentView(notificationServerBox)
                    .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                    .setSmallIcon(com.prilavel.babonnaeim.R.drawable.ic_stat_notify_bab)
                    .setAutoCancel(true)
                    .setChannelId(notificationID)
                    .setDefaults(Notification.DEFAULT_LIGHTS)
                    .setPriority(NotificationCompat.PRIORITY_LOW)
                    .setWhen(System.currentTimeMillis())
                    .setContentIntent(pendingIntent)
                    .setGroup(group);

        } else {

            builder.setCustomContentView(notificationServerBox)
                    .setCustomBigContentView(notificationServerBox)
                    .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                    .setSmallIcon(com.prilavel.babonnaeim.R.drawable.ic_stat_notify_bab)
                    .setAutoCancel(true)
                    .setDefaults(Notification.DEFAULT_LIGHTS)
                    .setPriority(NotificationCompat.PRIORITY_LOW)
                    .setGroup(group);

        }

        return builder;
    }
}
