/*
 * Callback for permission results: onGranted takes no data, and onDenied receives the denied
 * names.
 */
package com.melsara.sdk.domain;

import java.util.List;

public interface PermissionListener {

  void onGranted(); //允许授权

  void onDenied(List<String> deniedPermission);//拒绝授权

}
