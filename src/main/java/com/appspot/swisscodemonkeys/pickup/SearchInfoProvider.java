package com.appspot.swisscodemonkeys.pickup;

/** The search screen, which searches again within its own category. */
public interface SearchInfoProvider extends CategoryProvider {
}
