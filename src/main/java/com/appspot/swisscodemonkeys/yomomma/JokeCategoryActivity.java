/*
 * Adds nothing to Pickup: onCreate only passes the saved state to the superclass.
 */
package com.appspot.swisscodemonkeys.yomomma;

import android.os.Bundle;

import com.appspot.swisscodemonkeys.pickup.Pickup;

public class JokeCategoryActivity extends Pickup {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }
}
