/*
 * Configuration screen for a home-screen widget. It reads the widget id from the launching intent
 * and lets the user pick a theme, shown as a preview. If no category is selected globally, it also
 * offers a category spinner that is filled asynchronously. On Done it saves the theme and category
 * under keys suffixed with the widget id, then pushes freshly built views to the widget. Finally
 * it reports success and starts the update service. The result is preset to canceled, so leaving
 * any other way abandons the widget.
 */
package com.appspot.swisscodemonkeys.pickup.widget;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RemoteViews;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.appspot.swisscodemonkeys.pickup.CategoryStore;
import com.appspot.swisscodemonkeys.pickup.LayoutIds;
import com.appspot.swisscodemonkeys.pickup.PickupActivity;
import com.appspot.swisscodemonkeys.pickup.ThemeDrawables;
import com.appspot.swisscodemonkeys.pickup.ViewIds;

import vw.Analytics;

public class WidgetConf extends PickupActivity implements View.OnClickListener {

	/**
	 * themeIcons and themeColors are parallel arrays indexed by the theme number, so a theme must
	 * lie in 0..6 or showTheme throws.
	 */
	public static final int[] themeIcons = { ThemeDrawables.themeIcon0,
		ThemeDrawables.themeIcon1, ThemeDrawables.themeIcon2, ThemeDrawables.themeIcon3,
		ThemeDrawables.themeIcon4, ThemeDrawables.themeIcon5, ThemeDrawables.themeIcon6,
	};

	public static final int[] themeColors = { 0xffdddddd, 0xffaaaaaa,
		0xff444444, 0xff444444, 0xff444444, 0xff444444, 0xff444444,
	};

	/**
	 * Stays invalid when the intent lacks the extra, which makes onCreate finish at once.
	 */
	private int appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID;
	private LinearLayout previewContainer;
	private View.OnClickListener previewClickListener = new PreviewClickListener(
			this);
	/**
	 * Default theme, replaced in onCreate by any value stored for this widget id.
	 */
	int theme = 5;
	/**
	 * Loaded from preferences in onCreate; when null, Done falls back to the store's selected
	 * category name.
	 */
	Category category = null;

	/**
	 * Replaces the preview with a newly inflated layout showing the theme's icon and text color,
	 * and records the theme for saving on Done.
	 */
	void showTheme(int newTheme) {
		theme = newTheme;
		int icon = themeIcons[theme];
		LayoutInflater inflater = getLayoutInflater();
		View view = inflater.inflate(LayoutIds.widgetPreview, null);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT);
		ImageView previewImage = (ImageView) view.findViewById(ViewIds.previewImage);
		previewImage.setImageResource(icon);
		TextView previewText = (TextView) view.findViewById(ViewIds.previewText);
		previewText.setTextColor(themeColors[theme]);

		// Clearing first keeps exactly one preview in the container.
		previewContainer.removeAllViews();
		previewContainer.addView(view, layoutParams);
		// Reattached on every call because each call adds a new preview view.
		findViewById(ViewIds.previewContent).setOnClickListener(
				previewClickListener);
	}

	/**
	 * Carries the widget id so the host knows which widget the result refers to.
	 */
	private void setWidgetResult(int resultCode) {
		Intent resultValue = new Intent();
		resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
		setResult(resultCode, resultValue);
	}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
			appWidgetId = extras.getInt(
					AppWidgetManager.EXTRA_APPWIDGET_ID,
					AppWidgetManager.INVALID_APPWIDGET_ID);
        }

        if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
        	// we can't proceed without a valid widget id
        	finish();
        }
        else {
	        setContentView(LayoutIds.widgetConf);

	        Spinner spiCategorySelector = (Spinner)findViewById(ViewIds.categorySpinner);

	        // With no selected category the spinner stays disabled while categories load;
	        // otherwise the spinner and its label are hidden.
	        if (CategoryStore.getInstance().getSelectedName() == null) {
		        spiCategorySelector.setEnabled(false);
		        Toast.makeText(this, "Loading categories...", Toast.LENGTH_LONG).show();
		        CategoriesLoader categoriesLoader = new CategoriesLoader(this, spiCategorySelector);
		        categoriesLoader.execute();
	        }
	        else {
	        	spiCategorySelector.setVisibility(View.GONE);
	        	findViewById(ViewIds.categoryLabel).setVisibility(View.GONE);
	        }

			// Preset so that backing out without Done cancels the widget.
			setWidgetResult(RESULT_CANCELED);

			Button done = (Button)findViewById(ViewIds.doneButton);
			done.setOnClickListener(this);

			previewContainer = (LinearLayout)findViewById(ViewIds.previewContainer);
	        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
	        // Keys are per widget, e.g. id 42 uses "theme42" and "category42".
	        theme = prefs.getInt("theme" + appWidgetId, theme);
	        String cname = prefs.getString("category" + appWidgetId, null);
    		if (cname != null) {
    			category = Category.fromString(cname);
    		}

	        showTheme(theme);

			previewContainer.setOnClickListener(previewClickListener);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds.doneButton) {
        	// Done proceeds only when some category is known; otherwise a toast asks for one.
        	if (category != null || CategoryStore.getInstance().getSelectedName() != null) {
    	    	AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
    	    	SharedPreferences.Editor prefs = PreferenceManager.getDefaultSharedPreferences(this).edit();
    			prefs.putString("category" + appWidgetId,
    					(category != null ? category.toString() : CategoryStore.getInstance().getSelectedName() + ";"));
    			prefs.putInt("theme" + appWidgetId, theme);
    			// commit writes synchronously, so the values are stored before the views are built
    			// below.
    			prefs.commit();

    			RemoteViews views = JokeWidgetProvider.buildViews(this, appWidgetId);
    	        appWidgetManager.updateAppWidget(appWidgetId, views);

    	    	Analytics.trackEvent("widget", "add", "theme " + theme, 0);

    	        // we're done!
    	        setWidgetResult(RESULT_OK);
    	        finish();

    	        startService(new Intent(this, JokeWidgetUpdateService.class));
        	}
        	else {
        		Toast.makeText(this, "You must select a category before adding the widget", Toast.LENGTH_LONG).show();
        	}
        }
    }
}
