// Stand-in for photo_manager's permission listener: asked-for, and denied/granted permission lists.
package com.fluttercandies.photo_manager.permission;

import java.util.List;

public interface PermissionsListener {
    void onGranted(List<String> needPermissions);

    void onDenied(List<String> deniedPermissions, List<String> grantedPermissions, List<String> needPermissions);
}
