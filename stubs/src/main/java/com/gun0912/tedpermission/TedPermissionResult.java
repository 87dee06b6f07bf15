// Stand-in for TedPermission 2.x (com.gun0912.tedpermission.TedPermissionResult), written from how
// this app calls it: the outcome of a permission request.
package com.gun0912.tedpermission;

import java.util.List;

public class TedPermissionResult {

    private final List<String> deniedPermissions;

    public TedPermissionResult(List<String> deniedPermissions) {
        this.deniedPermissions = deniedPermissions;
    }

    /** True when none of the requested permissions is denied. */
    public boolean isGranted() {
        return deniedPermissions.isEmpty();
    }

    public List<String> getDeniedPermissions() {
        return deniedPermissions;
    }
}
