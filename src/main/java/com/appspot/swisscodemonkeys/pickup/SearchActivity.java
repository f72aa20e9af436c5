/*
 * Search results screen. Each ACTION_SEARCH intent, at creation or later through onNewIntent, sets
 * the query, category and optional title, loads a search feed into the blurb list and refreshes
 * the ad area below it. With ads enabled, a search ad with a fallback listener is shown when both
 * a query and custom channels exist, and a banner otherwise. The query is saved to recent
 * suggestions when the application supplies a suggestion config, and it is tracked as a page view.
 * Category and title are exposed through SearchInfoProvider.
 */
package com.appspot.swisscodemonkeys.pickup;

import android.app.SearchManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.SearchRecentSuggestions;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.appspot.swisscodemonkeys.R;
import com.appspot.swisscodemonkeys.client.Ratings$EventOrigin;
import com.appspot.swisscodemonkeys.search.BannerAds;
import com.appspot.swisscodemonkeys.search.FallbackAd;
import com.appspot.swisscodemonkeys.search.FallbackAdListener;
import com.appspot.swisscodemonkeys.search.SearchConfigProvider;
import com.appspot.swisscodemonkeys.search.SuggestionConfig;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.search.SearchAdRequest;
import com.google.android.gms.ads.search.SearchAdView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import vw.Analytics;

public class SearchActivity extends PickupActivity implements SearchInfoProvider {
	private TextView titleView;
	private FrameLayout adContainer;
	private String category;
	private String searchTitle;
	private BlurbListWidget blurbList;

	/**
	 * The last query made by this activity.
	 */
	public static String currentQuery;

	@Override
	public final void applyPreferences(SharedPreferences preferences) {
		super.applyPreferences(preferences);
		// Search-specific settings are applied after the shared ones.
		SearchPreferences.apply(preferences);
	}

	private void handleSearchIntent(Intent intent) {
		if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
			String query = intent.getStringExtra(SearchManager.QUERY);
			// Values from the search app-data bundle win; plain intent extras are only fallbacks.
			String category = null;
			String appDataTitle = null;
			Bundle appData = intent.getBundleExtra(SearchManager.APP_DATA);
			if (appData != null) {
				category = appData.getString("category");
				appDataTitle = appData.getString("title");
			}
			if (category == null) {
				category = intent.getStringExtra("category");
			}
			if (appDataTitle == null) {
				appDataTitle = intent.getStringExtra("title");
			}
			this.category = category;
			this.searchTitle = appDataTitle;
			// Static field, so the last query is shared across instances and outlives this
			// activity.
			currentQuery = query;
			setTitle(getString(R.string.search) + ": " + query);
			// The subtitle line is shown only when a title was passed; otherwise it is GONE and
			// takes no space.
			if (appDataTitle != null) {
				titleView.setText(getString(R.string.search_in, appDataTitle));
				titleView.setVisibility(View.VISIBLE);
			} else {
				titleView.setVisibility(View.GONE);
			}
			FeedRequest request = new FeedRequest(
					FeedType.SEARCH, query, category, Ratings$EventOrigin.SEARCH);
			BlurbLoader loader = BlurbLoaderFactory.create(request);
			blurbList.setBlurbLoader(request.origin, loader, true);

			if (AdConfig.isEnabled()) {
				// Advertisements are on.
				adContainer.removeAllViews();
				String channels = null;
				if (getApplication() instanceof SearchConfigProvider) {
					channels = ((SearchConfigProvider) getApplication()).getChannels();
				}

				if (query == null || channels == null) {
					// Without channels or a query, just show a banner ad.
					BannerAds.show(this, adContainer, "scmpconf");
				} else {
					final FallbackAd fallbackAd = new FallbackAd(
							this, adContainer, "scmpconf");

					// Defaults to empty, in which case the ad query is the plain search query.
					String querySuffix = com.appbrain.g.a().a("g_suffix", "");
					// Request search ads.
					final SearchAdView adView = new SearchAdView(this);
					adView.setAdUnitId("ms-app-pub-0000000000000000");
					adView.setAdSize(new AdSize(320, 70));

					// Create an ad request.
					SearchAdRequest.Builder builder = new SearchAdRequest.Builder();
					builder.setCustomChannels(channels);
					builder.setBorderColor(-4084831);
					builder.setBorderThickness(3);
					builder.setBorderType(3);
					builder.setHeaderTextColor(-13753827);
					builder.setDescriptionTextColor(-11583430);
					builder.setBackgroundGradient(-2766138, -6715008);
					builder.setAnchorTextColor(-11583430);
					
					if(query != null) {
						builder.setQuery(query + querySuffix);
					}

					adView.setAdListener(new FallbackAdListener(fallbackAd));

					// Start loading the ad in the background.
					adView.loadAd(builder.build());

					// The ad view fills the container, which the root layout pins to the bottom.
					adContainer.addView(adView, new FrameLayout.LayoutParams(
							FrameLayout.LayoutParams.MATCH_PARENT,
							FrameLayout.LayoutParams.MATCH_PARENT));
				}
			} else {
				// With ads off the container is emptied, so ads from an earlier search do not
				// remain.
				adContainer.removeAllViews();
			}

			if (getApplication() instanceof SearchConfigProvider) {
				// Remember the search in a SearchRecentSuggestion.
				SuggestionConfig suggestionConfig = ((SearchConfigProvider) getApplication()).getSuggestionConfig();
				new SearchRecentSuggestions(this, suggestionConfig.authority, suggestionConfig.mode).saveRecentQuery(query, null);
			}
			try {
				// A null query is tracked as an empty q parameter; encoding keeps the URL valid,
				// for example "a b" becomes "a+b".
				String encodedQuery = query == null ? "" : URLEncoder.encode(query, "UTF-8");
				Analytics.trackPage("/search?q=" + encodedQuery);
			} catch (UnsupportedEncodingException e) {
				// Can't ever happen.
			}
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		// Searches delivered to the already running activity go through the same handler as the
		// first one.
		super.onNewIntent(intent);
		handleSearchIntent(intent);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout linearLayout = new LinearLayout(this);
		linearLayout.setOrientation(LinearLayout.VERTICAL);
		titleView = new TextView(this);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

		linearLayout.addView(titleView, layoutParams);
		blurbList = new BlurbListWidget(this);
		blurbList.setAutoLoad(true);
		linearLayout.addView(blurbList);
		blurbList.setEmptyString(getString(R.string.no_search_results));
		blurbList.setClickListener(new SearchBlurbClickHandler(this));

		adContainer = new FrameLayout(this);

		RelativeLayout relativeLayout = new RelativeLayout(this);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// Keep the ad container at the bottom
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		relativeLayout.addView(adContainer, params);
		// A fixed id is needed so the list can be placed above the container through the
		// RelativeLayout ABOVE rule.
		adContainer.setId(123423);
		params = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		// The list fills the space above the ad container instead of being overlapped by it.
		params.addRule(RelativeLayout.ABOVE, adContainer.getId());

		relativeLayout.addView(linearLayout, params);
		setContentView(relativeLayout);
		// Marks setup as complete before the first search intent is handled.
		initialized = true;

		Intent intent = getIntent();
		// The launching intent is handled only after titleView, blurbList and adContainer exist,
		// since the handler uses all three.
		handleSearchIntent(intent);
	}

	@Override
	public final String getSearchTitle() {
		return searchTitle;
	}

	@Override
	public final String getCategory() {
		return category;
	}
}
