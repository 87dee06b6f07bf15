/*
 * Checks the distance text that DistanceDecoratorFactory styles produce under Robolectric, each
 * wrapped in the < and > passed as prefix and suffix.
 */
package com.zensavia.farawaytextview;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DistanceDecoratorTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private String distance(int style, float meters) {
        return DistanceDecoratorFactory.getDistanceDecorator(style).getDistance(context, meters, "<", ">");
    }

    @Test
    public void metricThresholds() {
        // 999.9 m still shows 999 m, so meters are cut rather than rounded. From 10 km on, whole
        // kilometres show, so 10999 m gives 10 km.
        assertEquals("<999 m>", distance(1, 999.9f));
        assertEquals("<1.25 km>", distance(1, 1250f));
        assertEquals("<9.99 km>", distance(1, 9990f));
        assertEquals("<10 km>", distance(1, 10999f));
        assertEquals("<999 m>", distance(7, 999.9f));
    }

    @Test
    public void imperialThresholds() {
        // 160 m becomes 524 ft. Under one mile the value loses its leading zero and uses mile, and
        // above one it uses miles.
        assertEquals("<524 ft>", distance(2, 160f));
        assertEquals("<.62 mile>", distance(2, 1000f));
        assertEquals("<1.24 miles>", distance(2, 2000f));
        assertEquals("<12 miles>", distance(2, 20000f));
    }
}
