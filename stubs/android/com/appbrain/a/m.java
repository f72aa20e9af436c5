package com.appbrain.a;

/** Stand-in billing: told when a purchase flow ends; a failure has no purchase. */
public interface m {
  void a(p result, r purchase);
}
