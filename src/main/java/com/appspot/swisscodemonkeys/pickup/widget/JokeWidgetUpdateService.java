package com.appspot.swisscodemonkeys.pickup.widget;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.util.Log;

import cmn.AppConfig;

import com.appspot.swisscodemonkeys.client.Ratings$Blurb;
import com.appspot.swisscodemonkeys.pickup.BlurbDetailsActivity;

import java.util.Calendar;
import java.util.TimeZone;
import java.util.concurrent.locks.ReentrantLock;

import vw.Analytics;

/**
 * Widget update service that periodically updates the last message of all
 * active widgets. When started with action openN, will start the category
 * activity and, if available, the details of the selected joke.
 */
public class JokeWidgetUpdateService extends Service implements Runnable {
    /**
     * Seconds, compared with updateSecondsAgo; the prefs "retry_error" and "retry_ok" override
     * both values.
     */
    public static int defaultErrorRetry = 30;
    /**
     * 60 * 720 = 43200 s, which is 12 hours.
     */
    public static int defaultOkRetry = 60 * 720; 
    private Handler handler = new Handler();
    
    private Thread worker;
    private ReentrantLock lock = new ReentrantLock();
    private int startId;
    private int errorRetry;
    private int okRetry;
    
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
    
    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        
        // Handle open by opening either a category activity or a joke from the pagelist
        // and optionally a joke detail activity.
        if (intent.getAction() != null && intent.getAction().startsWith("open")) {
            Bundle extras = intent.getExtras();
            int appWidgetId = extras.getInt("widgetId");
            
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
            String lastmsg = pref.getString("lastmsg" + String.valueOf(appWidgetId), null);
            int lastsel = pref.getInt("lastsel" + String.valueOf(appWidgetId), -1);
            
            // Only continue with valid data
            if (lastmsg != null && lastsel != -1) {
                try {
                    JokeList list = new JokeList(lastmsg, false);
                    if (lastsel < list.jokes.length) {
                        Intent i;
                        try {
                            String pkg = getApplication().getPackageName();
                            String cls;
                            // If the chosen activity class is absent, Class.forName throws and the
                            // web fallback below is used.
                            if (AppConfig.getInstance(this).getAppType().equals("jokes")) {
                                cls = pkg + ".CategoryActivity";
                            } else {
                                cls = pkg + ".JokeCategoryActivity";
                            }
                            i = new Intent(this, Class.forName(cls));
                            // NEW_TASK is required because the activity is started from a Service
                            // context.
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(i);
                            // When blurb is available, also go to details
                            Ratings$Blurb blurb = list.jokes[lastsel].blurb;
                            if (blurb != null) {
                                i = new Intent(this, BlurbDetailsActivity.class);
                                i.putExtra("blurb", blurb.toByteArray());
                                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(i);
                                Analytics.init(this);
                                Analytics.trackEvent("widget", "click", "", 0);
                            }
                            
                        } catch (ClassNotFoundException ex) {
                            // Perform web jump if no activity on device
                            i = new Intent(Intent.ACTION_VIEW, Uri.parse(
                                    "http://jokes.example/joke/" + list.jokes[lastsel].id));
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(i);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        
        // Handle next by loading the previous joke, selecting "next" and saving it back.
        if (intent.getAction() != null && intent.getAction().startsWith("next")) {
        	Bundle extras = intent.getExtras();
        	int appWidgetId = extras.getInt("widgetId");
        	
        	SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
            String lastmsg = pref.getString("lastmsg" + String.valueOf(appWidgetId), null);
            int lastsel = pref.getInt("lastsel" + String.valueOf(appWidgetId), -1);
            
            int sel = 0;
            // Can't continue without a message
            if (lastmsg == null || lastsel == -1) {
            	stopSelf();
            	return;
            }
            try {
            	JokeList list = new JokeList(lastmsg, false);
            	if (list.jokes.length == 0) {
            		sel = 0;
            	} else {
            		// Wraps around: with 5 jokes, selection 4 goes to 0. An empty list stays at 0.
            		sel = (lastsel + 1) % list.jokes.length;
            	}
            	// saveSelection also redraws the widget.
            	JokeWidgetProvider.saveSelection(this, appWidgetId, list, sel);
            } catch (Exception e) {
            	e.printStackTrace();
            }
        	stopSelf();
        	return;
        }

        // Otherwise, start the update thread.
        try {
            // The lock guards worker and startId: only one worker runs, and a later start only
            // updates startId, so stopSelfResult in run uses the latest id.
            lock.lock();
            if (worker == null) {
                worker = new Thread(this);
                worker.start();
            }
            this.startId = startId;
        } finally {
            lock.unlock();
        }
    }
    
    /**
     * Refreshes every widget if it's last modification is due.
     */
    private void refreshWidgets() {
        Context context = this;
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
        errorRetry = pref.getInt("retry_error", defaultErrorRetry);
        okRetry = pref.getInt("retry_ok", defaultOkRetry);
        
        AppWidgetManager manager = AppWidgetManager.getInstance(this);
        int[] ids = 
            manager.getAppWidgetIds(new ComponentName(
                    context, JokeWidgetProvider.class));
        
        long now = System.currentTimeMillis();
        for (int id : ids) {
            long lastupdate = pref.getLong("lastupdate" + String.valueOf(id), 0);
            boolean lasterr = pref.getBoolean("lasterr" + String.valueOf(id), false);
            String lastcat = pref.getString("lastcat" + String.valueOf(id), null);
            String category = pref.getString("category" + String.valueOf(id), null);
            
            // Category should be available, even if user didn't pick one. If not,
            // something is wrong, so skip this id.
            if (category == null) {
                Log.e("us", "Uninitialized widget found, skipping.");
                continue;
            }
            
            // Find out if the last update was before 2 AM today (Pacific time)
            boolean newday = false;
            Calendar updateDay = Calendar.getInstance(TimeZone.getTimeZone("America/Los_Angeles"));
            updateDay.setTimeInMillis(lastupdate);
            Calendar cutoffDay = Calendar.getInstance(TimeZone.getTimeZone("America/Los_Angeles"));
            // Before 2:00 newday stays false. Only the hour is replaced, so minutes and seconds
            // stay those of now: at 09:15:30 the threshold is 02:15:30.
            if (cutoffDay.get(Calendar.HOUR_OF_DAY) >= 2) {
                cutoffDay.set(Calendar.HOUR_OF_DAY, 2);
                if (updateDay.before(cutoffDay)) {
                    newday = true;
                }
            }
            
            
            // A missing lastupdate is 0, which gives a huge age, so the widget is never skipped.
            // It also counts as a new day once the hour is 2 or later.
            long updateSecondsAgo = (now - lastupdate) / 1000;  
            // Without a category change or a new day, skip the widget until
            // errorRetry seconds have passed after an error, or okRetry seconds
            // after a successful update.
            if (category.equals(lastcat) && !newday) {
                // Inside errorRetry a widget is always skipped, even after a successful update.
                if (updateSecondsAgo < errorRetry) {
                    continue;
                }
                if (!lasterr && updateSecondsAgo < okRetry) {
                    continue;
                }
            }
            // Runs on the worker thread, since refreshWidgets is only called from run.
            JokeList list = JokeFetcher.fetch(
                    JokeFetcher.server(this) + "/api/jokewidget/json_jokes?parent="
                    + Category.fromKey(category).parentId);
            
            // Post updating to handler to execute on UI thread
            handler.post(new UpdateWidgetRunnable(this, pref, id, now, category, list));
        }
    }

    
    
    
    @Override
    public void run() {
        Intent intent = new Intent(this, JokeWidgetUpdateService.class);
        PendingIntent pending = PendingIntent.getService(this, 0, intent, 0);
        AlarmManager alarmManager = (AlarmManager)getSystemService(ALARM_SERVICE);
        // Cancelling first replaces any alarm left by an earlier run; the intents are equal, so
        // the same PendingIntent is matched.
        alarmManager.cancel(pending);
        // Start the update service every hour, the first time an hour from now
        alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME, 
                SystemClock.elapsedRealtime() + AlarmManager.INTERVAL_HOUR, AlarmManager.INTERVAL_HOUR,
                pending);
        
        
        // Run update logic
        refreshWidgets();
        
        
        try {
            lock.lock();
            // Cleared under the lock, so any start that arrives after this point spawns a new
            // worker.
            worker = null;
            stopSelfResult(startId);
        } finally {
            lock.unlock();
        }
    }
    
}
