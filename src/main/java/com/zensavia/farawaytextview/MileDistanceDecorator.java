/*
 * Converts meters to miles and picks a unit by size: feet under 0.1 mile, the singular mile
 * resource up to 1 mile, and the plural miles resource above that. Up to 10 miles two decimals are
 * kept; beyond that the value is floored.
 */
package com.zensavia.farawaytextview;

import android.content.Context;

import java.text.DecimalFormat;

public class MileDistanceDecorator implements DistanceDecorator {

    @Override
    public String getDistance(Context context, float meters, String prefixString, String suffixString) {
        double miles = meters * 0.000621371;
        // Short distances switch to whole feet, e.g. 100 m is about 0.062 miles, so it shows as
        // 328 feet.
        if (miles < 0.1) {
            DecimalFormat wholeNumberFormat = new DecimalFormat("");
            double feet = meters * 3.28084;
            return context.getString(R.string.feet, wholeNumberFormat.format(Math.floor(feet)), prefixString, suffixString);
        } else if (miles <= 1) {
            DecimalFormat df = new DecimalFormat(".##");
            return context.getString(R.string.mile, df.format(miles), prefixString, suffixString);
        } else if (miles <= 10) {
            DecimalFormat df = new DecimalFormat(".##");
            return context.getString(R.string.miles, df.format(miles), prefixString, suffixString);
        } else {
            DecimalFormat wholeNumberFormat = new DecimalFormat("");
            return context.getString(R.string.miles, wholeNumberFormat.format(Math.floor(miles)), prefixString, suffixString);
        }
    }
}
