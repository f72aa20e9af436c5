/*
 * Maps an optional location to a double score.
 */
package com.calravik.retail.android.core.matching;

import android.location.Location;

import com.calravik.retail.android.util.Option;

public interface LocationScorer {
    double score(Option<Location> location);
}
