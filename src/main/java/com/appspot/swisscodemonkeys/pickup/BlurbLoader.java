package com.appspot.swisscodemonkeys.pickup;

import app.ads.paging.PageResult;

import com.appspot.swisscodemonkeys.client.Ratings$Blurb;

import java.io.IOException;

/** Loads one page of jokes; the cursor is null for the first page. */
public interface BlurbLoader {
  PageResult<Ratings$Blurb> load(String cursor) throws IOException;
}
