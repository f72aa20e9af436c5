package com.appspot.swisscodemonkeys.pickup.widget;

/**
 * A joke category of the widget API: its name and the id its jokes are fetched by. The stored
 * form is "name;parentId"; an empty parentId (as in "name;") stands for the name.
 */
public class Category {
  public final String name;
  public final String parentId;

  public Category(String name, String parentId) {
    this.name = name;
    this.parentId = parentId.isEmpty() ? name : parentId;
  }

  public static Category fromString(String stored) {
    int split = stored.indexOf(';');
    return split < 0 ? new Category(stored, "")
        : new Category(stored.substring(0, split), stored.substring(split + 1));
  }

  public static Category fromKey(String key) {
    return fromString(key);
  }

  @Override
  public String toString() {
    return name + ";" + parentId;
  }
}
