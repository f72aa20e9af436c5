package com.appspot.swisscodemonkeys.pickup;

/** What a list of jokes shows. */
public enum FeedType {
  CATEGORY, FAVORITES, JOKES_FEED, SEARCH, USER
}
