/*
 * Wraps a FeedRequest in a loader that fetches up to ten jokes after a cursor, choosing the server
 * call by feed type. An optional query then keeps only the jokes whose text contains it, ignoring
 * case.
 */
package com.appspot.swisscodemonkeys.pickup;

import app.ads.paging.PageResult;

import com.appspot.swisscodemonkeys.client.Ratings$Blurb;
import com.appspot.swisscodemonkeys.client.Ratings$BlurbList;
import com.appspot.swisscodemonkeys.client.Ratings$GetJokesRequest$Builder;
import com.appspot.swisscodemonkeys.client.RatingsService;

import java.io.IOException;
import java.util.Locale;

/** Makes the loader of a feed request, which pages through the server's jokes. */
public final class BlurbLoaderFactory {
  static final int PAGE_SIZE = 10;

  public static BlurbLoader create(final FeedRequest request) {
    return new BlurbLoader() {
      @Override
      public PageResult<Ratings$Blurb> load(String cursor) throws IOException {
        PageResult<Ratings$Blurb> page = new PageResult<Ratings$Blurb>();
        RatingsService service = RatingsService.getInstance();
        Ratings$GetJokesRequest$Builder paged = service.newJokesRequest().setMax(PAGE_SIZE)
            .setAfterJoke(cursor == null ? "0" : cursor);
        Ratings$BlurbList list = request.type == FeedType.JOKES_FEED
            ? service.callJokes(paged.setRecentOnly(true)).get()
            : request.type == FeedType.CATEGORY
            ? service.callJokes(paged.setCategory(request.category).setFeed(request.feed)).get()
            : request.type == FeedType.USER
            ? service.callJokes(paged.setUserId(request.userId)).get()
            : request.type == FeedType.FAVORITES
            ? service.callJokes(paged.setFavoritesOnly(true)).get()
            : service.fetchJokes(PAGE_SIZE, request.category, cursor).get();
        String query = request.query == null ? null : request.query.toLowerCase(Locale.ROOT);
        for (Ratings$Blurb blurb : list.blurbs) {
          if (query == null || blurb.getText().toLowerCase(Locale.ROOT).contains(query)) {
            page.items.add(blurb);
          }
          // Set for every joke the server returned, filtered out or not, so a page whose jokes all
          // miss the query still advances the cursor.
          page.nextCursor = Long.toString(blurb.id);
        }
        // Set once the last page is in: the adapter then loads no further pages.
        page.lastPage = list.getBlurbsCount() < PAGE_SIZE;
        return page;
      }
    };
  }
}
