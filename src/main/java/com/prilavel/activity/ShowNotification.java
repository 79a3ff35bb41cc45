/*
 * Posts a notification for each unseen news item, plus an optional support notice, from a
 * background service. Creation and every start queue the same job on one shared worker thread. The
 * job fetches new items from NewsManager and shows a custom-layout notification for each, with
 * sound or vibration depending on ringer mode. It then marks the item's database row as notified
 * and pauses a second. After the loop, a visible ShowNewsActivity is asked to refresh on its UI
 * thread. The support notice may follow, and the service stops itself in both branches.
 */
package com.prilavel.activity;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.IBinder;
import android.os.Vibrator;
import android.widget.RemoteViews;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.prilavel.babonnaeim.R;
import com.prilavel.data.DatabaseManager;
import com.prilavel.data.NewsManager;
import com.prilavel.model.NewsItem;
import com.prilavel.utils.DateUtil;

public class ShowNotification extends Service {
	/**
	 * Static, so it is set from outside the service; when true, one support notification follows
	 * the news loop.
	 */
	public static boolean showSupportNotification = false ;
	
	/**
	 * Read only while ShowNewsActivity.isVisible is set, and then cast to ShowNewsActivity, so
	 * only that activity may be stored here.
	 */
	public static Activity activity = null;

	/**
	 * Static and single-threaded, so jobs from every instance and every start run one after
	 * another, never in parallel.
	 */
	private static final ExecutorService worker = Executors.newSingleThreadExecutor();
		
	@Override
	public void onCreate() {
		// The work starts as soon as the service is created. onStartCommand never reads its
		// arguments, so an empty intent and -1 values are enough.
		onStartCommand(new Intent(), -1, -1);
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// The loop sleeps a second per item, so the work runs on the worker thread, never on the
		// main thread. The one worker runs the starts in turn, so a later start finds the items
		// an earlier one already marked notified.
		worker.execute(() -> {
		NewsManager sdb = NewsManager.getInstance();
		if(sdb != null)
		{
			NewsItem[] mArray = NewsManager.getNewNews() ;
			if(mArray.length > 0)
			{
				for(int i=0 ; i<mArray.length ; i++)
				{
					// Each item has its own try, so a failure skips only that item; the continue
					// also skips the one-second pause.
					try
					{
						int newID = mArray[i].id ;
						String title = mArray[i].title ;
						String newTitle = mArray[i].newsTitle ;
						String link = mArray[i].link ;
						String mDate = mArray[i].date ;
						String backgroundColor = mArray[i].backgroundColor ;
						String textColor = mArray[i].textColor ;
						
						NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
						int icon = R.drawable.notif_icon;
						CharSequence tickerText = title;
						long when = System.currentTimeMillis();
						Notification notification = new Notification(icon, tickerText, when);
						// Auto-cancel removes the notification when it is tapped; the lights come
						// from the system defaults.
						notification.flags |= Notification.FLAG_AUTO_CANCEL ;
						notification.defaults |= Notification.DEFAULT_LIGHTS;
						notification.icon = R.drawable.notif_icon;

						RemoteViews mRemoteView = new RemoteViews(getPackageName(), R.layout.notifacation_layout);
						int backColor = 0 ;
						// The stored colours lack the "#" that Color.parseColor needs. An
						// unparsable or null value falls back to a yellow background and black
						// text.
						try
						{
							backColor = Color.parseColor("#"+backgroundColor) ;
						}catch (Exception e) {
							backColor = Color.YELLOW ;
						}
						
						int txtColor = 0 ; 
						try
						{
							txtColor = Color.parseColor("#"+textColor) ;
						}catch (Exception e) {
							txtColor = Color.BLACK ;
						}
						mRemoteView.setInt(R.id.parentLayout, "setBackgroundColor", backColor);
						mRemoteView.setTextViewText(R.id.title, title);
						mRemoteView.setTextColor(R.id.title, txtColor);
						mRemoteView.setTextViewText(R.id.news_title, newTitle);
						mRemoteView.setTextColor(R.id.news_title, txtColor);
						DateUtil.getInstance();
						mRemoteView.setTextViewText(R.id.publish_date, DateUtil.formatPublishDate(mDate, ShowNotification.this));
						mRemoteView.setTextColor(R.id.publish_date, txtColor);

						Intent n = new Intent(Intent.ACTION_VIEW);
						n.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						notification.contentView = mRemoteView;
						// A null or empty link, or the literal "%%", leaves the notification with
						// no tap action.
						if(link != null && link.length() > 0 && link.compareTo("%%")!=0)
						{
							n.setData(Uri.parse(link));
							// Inside a lambda, this is the service itself, so the service is the
							// Context here.
							PendingIntent contentIntent = PendingIntent.getActivity(this, 0, n, PendingIntent.FLAG_ONE_SHOT);
							notification.contentIntent = contentIntent;
						}
						// Offsetting by 1004 gives each news id its own slot, so different items
						// don't replace one another.
						mNotificationManager.notify((1004+newID), notification);

						AudioManager audioManager = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
						// Sound plays only in normal ringer mode, vibrate mode gives a 500 ms
						// buzz, and silent mode gives neither.
						if (audioManager != null && audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL)
						{
							Uri notification2 = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
							Ringtone r = RingtoneManager.getRingtone(this, notification2);
							if(r != null)
								r.play();
						}
						else if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE)
						{
							Vibrator v = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);
							if(v != null)
								v.vibrate(500);
						}

						// mark the news item as notified
						String query = "UPDATE TABALE_NEWS SET  ShowNotify=1  WHERE  idnew=" + newID + " ;";
						// This runs only after notify returned, so an item whose notification
						// threw stays unmarked.
						DatabaseManager.getInstance().getDatabase().execSQL(query);
					}catch (Exception e)
					{
						e.printStackTrace();
						continue;
					}
					
					try{
						Thread.sleep(1000);
					}catch (Exception e) {}
				}
				
				// Views belong to the UI thread, so the refresh is posted with runOnUiThread
				// instead of running on this worker.
				if(ShowNotification.activity != null)
					if(ShowNewsActivity.isVisible)
					{
						ShowNewsActivity newsActivity = (ShowNewsActivity) ShowNotification.activity ;
						if(ShowNewsActivity.isVisible)
							newsActivity.runOnUiThread(new RefreshNewsRunnable(newsActivity));
					}
			}
			
			if(showSupportNotification)
			{
				try
				{
					// Sleeping first keeps a second between the last news notification and this
					// one; any failure in this block is dropped silently.
					Thread.sleep(1000);
					String title = getString(R.string.support_title) ;
					String content = getString(R.string.support_context) ;

					NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
					int icon = R.drawable.reply_icon;
					CharSequence tickerText = title;
					long when = System.currentTimeMillis();
					Notification notification = new Notification(icon, tickerText, when);
					notification.flags |= Notification.FLAG_AUTO_CANCEL ;
					notification.defaults |= Notification.DEFAULT_LIGHTS;
					notification.icon = R.drawable.reply_icon;

					RemoteViews mRemoteView = new RemoteViews(getPackageName(), R.layout.notifacation_support_layout);
					mRemoteView.setTextViewText(R.id.title, title);
					mRemoteView.setTextViewText(R.id.news_title, content);

					Intent n = new Intent(Intent.ACTION_VIEW);
					n.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					notification.contentView = mRemoteView;
					n.setData(Uri.parse(getString(R.string.linkSupportPg)));
					PendingIntent contentIntent = PendingIntent.getActivity(this, 0, n, PendingIntent.FLAG_ONE_SHOT);
					notification.contentIntent = contentIntent;
					// The fixed id 1003 means each new support notice replaces the previous one.
					mNotificationManager.notify((1003), notification);
				}catch (Exception e) {}
			}
			
			// Stops the service from the worker once the job is done, in both branches.
			stopSelf();
		}else
			stopSelf();
		});
		
		// Not sticky: if the system kills the service, it is not recreated until something starts
		// it again.
		return START_NOT_STICKY ;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

}
