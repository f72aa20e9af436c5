package com.appspot.swisscodemonkeys.auth.model;

/** The signed-in user as the sign-in service names them. */
public final class UserInfo {
  private final String id;
  private final String name;

  public UserInfo(String id, String name) {
    this.id = id;
    this.name = name;
  }

  public String getId() {
    return id;
  }

  public String getName() {
    return name;
  }
}
