/*
 * Formats a distance in meters through the string resources meters and km, passing prefix and
 * suffix through unchanged. Below 1000 m the value is floored to whole meters; at 1000 m and above
 * it switches to kilometres.
 */
package com.zensavia.farawaytextview;

import android.content.Context;

import java.text.DecimalFormat;

public class MeterDistanceDecorator implements DistanceDecorator {
    @Override
    public String getDistance(Context context, float meters, String prefixString, String suffixString) {
        DecimalFormat df = new DecimalFormat(".##");
        if (meters < 1000.0f) {
            DecimalFormat wholeNumberFormat = new DecimalFormat("");
            return context.getString(R.string.meters, wholeNumberFormat.format(Math.floor(meters)), prefixString, suffixString);
        } else if (meters < 10000.0f) {
            // Kilometres with up to two decimals, e.g. 2500 m gives 2.5; from 10000 m the fraction
            // is dropped, so 15600 m gives 15.
            return context.getString(R.string.km, df.format(meters / 1000), prefixString, suffixString);
        } else {
            DecimalFormat wholeNumberFormat = new DecimalFormat("");
            return context.getString(R.string.km, wholeNumberFormat.format(Math.floor(meters / 1000)), prefixString, suffixString);
        }
    }
}
