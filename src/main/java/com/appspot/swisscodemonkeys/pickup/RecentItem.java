package com.appspot.swisscodemonkeys.pickup;

/** An item the user saw recently. */
final class RecentItem {
}
