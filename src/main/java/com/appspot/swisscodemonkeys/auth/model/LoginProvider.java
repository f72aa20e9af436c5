package com.appspot.swisscodemonkeys.auth.model;

/** The services a user can sign in with. */
public enum LoginProvider {
  GOOGLE,
  FACEBOOK,
  TWITTER,
}
