package com.appspot.swisscodemonkeys.gcm;

import android.content.Context;

import com.appspot.swisscodemonkeys.client.Ratings$Blurb;

import java.util.ArrayList;
import java.util.List;

/** The jokes that push notifications brought, kept until the user has seen the recent list. */
public final class GcmStore {
  private static GcmStore instance;
  public final Context context;
  public final List<Ratings$Blurb> blurbCache = new ArrayList<Ratings$Blurb>();

  private GcmStore(Context context) {
    this.context = context;
  }

  public static synchronized GcmStore getInstance(Context context) {
    if (instance == null) {
      instance = new GcmStore(context.getApplicationContext());
    }
    return instance;
  }
}
