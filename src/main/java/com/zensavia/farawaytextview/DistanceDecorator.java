package com.zensavia.farawaytextview;

import android.content.Context;

/**
 * Turns a distance in meters into display text; implementations choose the unit and wording from
 * string resources.
 */
public interface DistanceDecorator {
    /**
     * use this method to make any transformation e.g. distance conversion,
     * or add string before and after the result. Or even return whatever you like
     * @param context to access the strings resources
     * @param meters the distance value
     * @param prefixString whatever you add as prefix
     * @param suffixString whatever you add as suffix
     * @return a String that represent this distance
     */
    String getDistance(Context context, float meters, String prefixString, String suffixString);
}
