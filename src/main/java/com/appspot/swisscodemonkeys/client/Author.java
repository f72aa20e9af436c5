package com.appspot.swisscodemonkeys.client;

/** The user this install acts for; the server knows them by the session key of every call. */
public final class Author {
  private static final Author current = new Author();

  private Author() {}

  public static Author getCurrent() {
    return current;
  }
}
