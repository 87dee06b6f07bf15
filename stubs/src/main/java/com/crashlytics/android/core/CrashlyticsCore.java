// Stand-in for Crashlytics (com.crashlytics.android.core.CrashlyticsCore), written from how this
// app calls it: the app builds a core and does nothing else with it, and nothing is reported.
package com.crashlytics.android.core;

public class CrashlyticsCore {

    public static class Builder {
        /**
         * The flag is ignored. In Crashlytics, disabled(true) turns crash reporting off.
         */
        public Builder disabled(boolean disabled) {
            return this;
        }

        public CrashlyticsCore build() {
            return new CrashlyticsCore();
        }
    }
}
