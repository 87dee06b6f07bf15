/*
 * Chooses the formatter for a display-style code: 2 yields miles and feet, while 1 and every other
 * value fall back to meters and kilometres.
 */
package com.zensavia.farawaytextview;

class DistanceDecoratorFactory {

    public static DistanceDecorator getDistanceDecorator(int distanceDisplayStyle) {
        switch (distanceDisplayStyle) {
            case 1:
                return new MeterDistanceDecorator();

            case 2:
                return new MileDistanceDecorator();

            default:
                return new MeterDistanceDecorator();
        }
    }
}
