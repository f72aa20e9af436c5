package com.appspot.swisscodemonkeys.pickup;

/** A screen that searches within a category. */
public interface CategoryProvider {
  String getCategory();

  String getSearchTitle();
}
