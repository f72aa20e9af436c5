package com.appspot.swisscodemonkeys.client;

/**
 * Declares no members; only the Ratings$StoreResponse$BuyFailedReason type argument sets it apart.
 */
final class StoreResponseBuyFailedReasonMap implements com.google.b.o<Ratings$StoreResponse$BuyFailedReason> {}
