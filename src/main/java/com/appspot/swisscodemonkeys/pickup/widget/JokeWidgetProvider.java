/*
 * Builds and refreshes home-screen joke widgets from preferences keyed by widget id: theme, the
 * last fetched joke list as text, and the index of the shown joke. buildViews turns those into
 * RemoteViews with a themed background, a text colour, the selected joke, and open and next
 * buttons that start JokeWidgetUpdateService. saveSelection stores a new list and index and
 * redraws one widget. onUpdate redraws every requested widget and then starts the service.
 */
package com.appspot.swisscodemonkeys.pickup.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.RemoteViews;

import com.appspot.swisscodemonkeys.pickup.ViewIds;
import com.appspot.swisscodemonkeys.pickup.LayoutIds;
import com.appspot.swisscodemonkeys.pickup.StringIds;

public class JokeWidgetProvider extends AppWidgetProvider {
    
    public static RemoteViews buildViews(Context context, int appWidgetId) {
        RemoteViews views;
        views = new RemoteViews(context.getPackageName(), LayoutIds.joke_widget);
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        
        // Assign "color" theme 
        int theme = pref.getInt("theme" + String.valueOf(appWidgetId), 0);
        // Out-of-range stored values fall back to theme 0, so the themeIcons lookup stays in
        // bounds.
        if (theme < 0 || theme >= WidgetConf.themeIcons.length) {
            theme = 0; 
        }
        views.setImageViewResource(ViewIds.widget_background, WidgetConf.themeIcons[theme]); 

        // Get text        
        String lastmsg = pref.getString("lastmsg" + String.valueOf(appWidgetId), context.getString(StringIds.widget_default_jokes));
        String text;
        // Any failure while parsing the stored list or indexing it with the saved selection lands
        // in the catch, which shows a retry message instead.
        try {
            JokeList list = new JokeList(lastmsg, false);
            int lastsel = pref.getInt("lastsel" + String.valueOf(appWidgetId), 0);
            text = list.jokes[lastsel].text.trim();
            
            // Shorten jokes longer than 125 characters to 120 characters + "..."
            if (text.length() > 125) {
                text = text.substring(0, 120) + "...";
            }
            views.setTextViewText(ViewIds.widget_text, text);
        } catch (Exception e) {
            e.printStackTrace();
            views.setTextViewText(ViewIds.widget_text, "The jokes could not be loaded. The program will retry later.");
        }
        views.setTextColor(ViewIds.widget_text, WidgetConf.themeColors[theme]);
        
        // Add open-selected action and next
        Intent intent;
        PendingIntent pendingIntent; 

        intent = new Intent(context, JokeWidgetUpdateService.class);
        // The widget id in the action keeps each widget's and each button's PendingIntent
        // distinct. Both use request code 0, and intents that differ only in extras would match.
        intent.setAction("open" + appWidgetId);
        intent.putExtra("widgetId", appWidgetId);
        pendingIntent = PendingIntent.getService(context, 0, intent, 0);
        views.setOnClickPendingIntent(ViewIds.widget_open, pendingIntent);

        intent = new Intent(context, JokeWidgetUpdateService.class);
        intent.setAction("next" + appWidgetId);
        intent.putExtra("widgetId", appWidgetId);
        pendingIntent = PendingIntent.getService(context, 0, intent, 0);
        views.setOnClickPendingIntent(ViewIds.widget_next, pendingIntent);            
        
        return views;
    }

    public static void saveSelection(Context context, int appWidgetId, JokeList list, int selection) { 
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);        
        // Only save last message if it was successful.
        if (!list.error) {
            SharedPreferences.Editor edit = pref.edit();
            edit.putString("lastmsg" + String.valueOf(appWidgetId), list.toString());
            edit.putInt("lastsel" + String.valueOf(appWidgetId), selection);
            edit.commit();
        }
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        manager.updateAppWidget(appWidgetId, buildViews(context, appWidgetId));
    }
    
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager,
            int[] appWidgetIds) {

        super.onUpdate(context, appWidgetManager, appWidgetIds);
        
        for (int i = 0; i < appWidgetIds.length; i++) {
            int appWidgetId = appWidgetIds[i];
            appWidgetManager.updateAppWidget(appWidgetId, buildViews(context, appWidgetId));
        }
        
        // Start the update service as well
        context.startService(new Intent(context, JokeWidgetUpdateService.class));
    }    
}
