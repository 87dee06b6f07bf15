// Stand-in for TedPermission 2.x rx2 (com.tedpark.tedpermission.rx2.TedRx2Permission), written
// from how this app calls it. It shows no permission screen: the result is the platform's current
// state of each requested permission.
package com.tedpark.tedpermission.rx2;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.gun0912.tedpermission.TedPermissionResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.Single;

public class TedRx2Permission {

    public static Builder with(Context context) {
        return new Builder(context);
    }

    /** Collects the permissions to ask for; {@link #request()} reports which of them are denied. */
    public static class Builder {
        private final Context context;
        private final List<String> permissions = new ArrayList<>();

        Builder(Context context) {
            this.context = context;
        }

        public Builder setPermissions(String... permissions) {
            this.permissions.clear();
            this.permissions.addAll(Arrays.asList(permissions));
            return this;
        }

        /** With no permission screen the rationale is not shown. */
        public Builder setRationaleTitle(int stringRes) {
            return this;
        }

        /** With no permission screen the rationale is not shown. */
        public Builder setRationaleMessage(int stringRes) {
            return this;
        }

        /** On subscription, checks each permission with the platform and emits the result. */
        public Single<TedPermissionResult> request() {
            return Single.fromCallable(() -> {
                List<String> denied = new ArrayList<>();
                for (String permission : permissions) {
                    // Never asks the user: any permission not yet granted comes back denied,
                    // whereas TedPermission shows the system request and reports the user's
                    // answer.
                    if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                        denied.add(permission);
                    }
                }
                return new TedPermissionResult(denied);
            });
        }
    }
}
