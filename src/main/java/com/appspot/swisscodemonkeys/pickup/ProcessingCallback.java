package com.appspot.swisscodemonkeys.pickup;

/** Does the work a button click stands for. */
interface ProcessingCallback {
  void process();
}
