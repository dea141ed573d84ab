/*
 * Requests MANAGE_EXTERNAL_STORAGE for an Activity and reports the outcome through
 * PermissionCallback. First a single-permission list and an anonymous gg.c_2 result handler are
 * built. Next the Activity is checked: a FragmentActivity is found through the ContextWrapper
 * chain, and finishing or destroyed ones are rejected. In debuggable builds, manifest, targetSdk
 * and permission rules are then checked, and a broken rule throws. Companion permissions are then
 * added. The handler is called at once if everything is already granted; otherwise the request
 * goes through gg.e_2.d. A permanent denial opens a settings screen for result.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.XmlResourceParser;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class PermissionRequester {
  /** 申请权限 */
  public static void requestPermissions(Activity activity, final PermissionCallback callback) {
    ArrayList<String> permission = new ArrayList<>(1);
    permission.add("android.permission.MANAGE_EXTERNAL_STORAGE");
    gg.c_2 task = new gg.c_2() {
      @Override
      public final void b(ArrayList grantedList, boolean all) {
        if (!all || callback == null) {
          return;
        }
        callback.onGranted();
      }

      @Override
      public final void a(ArrayList deniedList, boolean never) {
        if (!never) {
          if (callback != null) {
            callback.onDenied();
          }
          return;
        }
        if (callback != null) {
          callback.onDenied();
        }
        Intent intent;
        // An empty denied list, or one that gg.f_2.a rejects, falls back to the intent from o_2.d.
        if (deniedList.isEmpty() || !gg.f_2.a(deniedList)) {
          intent = androidx.activity.o_2.d(activity);
        } else if (gg.f_2.b() && deniedList.size() == 3 && deniedList.contains("android.permission.MANAGE_EXTERNAL_STORAGE")
            && deniedList.contains("android.permission.READ_EXTERNAL_STORAGE")
            && deniedList.contains("android.permission.WRITE_EXTERNAL_STORAGE")) {
          // 所有文件管理权限与读写外部存储权限同时被拒绝
          intent = androidx.activity.o_2.h(activity);
        } else if (deniedList.size() == 1) {
          // A single denied permission picks a screen by name; names not listed fall back to
          // o_2.d.
          String permission = (String) deniedList.get(0);
          if ("android.permission.MANAGE_EXTERNAL_STORAGE".equals(permission)) {
            // 所有文件的读写权限
            intent = androidx.activity.o_2.h(activity);
          } else if ("android.permission.REQUEST_INSTALL_PACKAGES".equals(permission)) {
            // 允许安装未知应用
            intent = androidx.activity.o_2.e(activity);
          } else if ("android.permission.SYSTEM_ALERT_WINDOW".equals(permission)) {
            // 显示在其他应用的上层权限
            intent = androidx.activity.o_2.i(activity);
          } else if ("android.permission.NOTIFICATION_SERVICE".equals(permission)) {
            // 通知栏权限
            intent = androidx.activity.o_2.f(activity);
          } else if ("android.permission.WRITE_SETTINGS".equals(permission)) {
            // Uses the platform's write-settings action with data from o_2.g, falling back to
            // o_2.d when o_2.b rejects that intent.
            intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
            Uri data = androidx.activity.o_2.g(activity);
            intent.setData(data);
            if (!androidx.activity.o_2.b(activity, intent)) {
              intent = androidx.activity.o_2.d(activity);
            }
          } else {
            intent = androidx.activity.o_2.d(activity);
          }
        } else {
          intent = androidx.activity.o_2.d(activity);
        }
        // The result arrives in the Activity's onActivityResult under request code 1025.
        activity.startActivityForResult(intent, 1025);
      }
    };
    // This check comes after the handler is built but before activity is read, so a null Activity
    // returns silently, even in debug builds.
    if (activity == null) {
      return;
    }
    // 调试模式取决于应用是否可调试
    if (gg.g_2.b == null) {
      gg.g_2.b = (activity.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
    final boolean debugMode = gg.g_2.b;
    // 沿 ContextWrapper 链查找 FragmentActivity
    FragmentActivity fragmentActivity = null;
    Context context = activity;
    // Unwraps ContextWrapper layers until a FragmentActivity is found; a context that is not a
    // wrapper, or a null base context, ends the search with none.
    while (context != null) {
      if (context instanceof FragmentActivity) {
        fragmentActivity = (FragmentActivity) context;
        break;
      }
      if (context instanceof ContextWrapper) {
        context = ((ContextWrapper) context).getBaseContext();
      } else {
        break;
      }
    }
    // This check and the ones after it throw only in debuggable builds; otherwise the method
    // returns without calling the callback.
    if (fragmentActivity == null) {
      if (debugMode) {
        throw new IllegalArgumentException(
            "The Activity must be a subclass of FragmentActivity, Please directly inherit AppCompatActivity");
      }
      return;
    }
    if (fragmentActivity.isFinishing()) {
      if (debugMode) {
        throw new IllegalStateException("The Activity has been finishing, Please manually determine the status of the Activity");
      }
      return;
    }
    if (fragmentActivity.isDestroyed()) {
      if (debugMode) {
        throw new IllegalStateException("The Activity has been destroyed, Please manually determine the status of the Activity");
      }
      return;
    }
    // 需要申请的权限为空
    if (permission.isEmpty()) {
      if (debugMode) {
        throw new IllegalArgumentException("The requested permission cannot be empty");
      }
      return;
    } else if (debugMode) {
      // 检查这些权限是否有效
      ArrayList<String> dangerousPermissions = new ArrayList<>();
      // Every static String field of gg.d_2 is read by reflection to form the allowed set, and any
      // requested name outside it throws.
      for (final Field field : gg.d_2.class.getDeclaredFields()) {
        if (String.class.equals(field.getType())) {
          try {
            dangerousPermissions.add((String) field.get(null));
          } catch (IllegalAccessException e) {
            e.printStackTrace();
          }
        }
      }

      for (final String item : permission) {
        if (!dangerousPermissions.contains(item)) {
          throw new IllegalArgumentException("The " + item + " is not a dangerous permission or special permission");
        }
      }
    }

    if (debugMode) {
      // 检查权限和分区存储权限申请和 targetSdk 是否正确
      if (permission.contains("android.permission.MANAGE_EXTERNAL_STORAGE")
          || permission.contains("android.permission.READ_EXTERNAL_STORAGE")
          || permission.contains("android.permission.WRITE_EXTERNAL_STORAGE")) {
        // Finds this APK's asset cookie. It first uses addOverlayPath's return value, then falls
        // back to the 1-based index in getApkPaths, so a match at index 0 gives cookie 1. A cookie
        // of 0 skips the manifest check.
        int cookie = 0;
        final AssetManager manager = activity.getAssets();
        final ApplicationInfo applicationInfo = activity.getApplicationInfo();
        final String applicationSourceDir = applicationInfo.sourceDir;
        try {
          // 遍历游标，查找出当前应用资源的游标
          final Method method = manager.getClass().getDeclaredMethod("addOverlayPath", String.class);
          cookie = (int) method.invoke(manager, applicationSourceDir);
        } catch (Exception ignored) {
          try {
            ignored.printStackTrace();
            final Method method = manager.getClass().getDeclaredMethod("getApkPaths");
            String[] apkPaths = (String[]) method.invoke(manager);
            for (int i = 0; i < apkPaths.length; i++) {
              if (apkPaths[i].equals(applicationSourceDir)) {
                cookie = i + 1;
                break;
              }
            }
          } catch (Exception e) {
            e.printStackTrace();
          }
        }

        if (cookie != 0) {
          XmlResourceParser resourceParser = null;
          try {
            resourceParser = activity.getAssets().openXmlResourceParser(cookie, "AndroidManifest.xml");
            // Advances event by event to the first application start tag, checks it once and
            // stops. A document with no such tag checks nothing.
            while (true) {
              if (resourceParser.getEventType() == XmlPullParser.END_DOCUMENT) {
                break;
              }

              if (resourceParser.getEventType() != XmlPullParser.START_TAG
                  || !"application".equals(resourceParser.getName())) {
                resourceParser.next();
                continue;
              }
              final int targetSdkVersion = activity.getApplicationInfo().targetSdkVersion;
              final boolean requestLegacyExternalStorage = resourceParser.getAttributeBooleanValue(
                  "http://schemas.android.com/apk/res/android", "requestLegacyExternalStorage", false);
              // For example, targetSdk 30 without requestLegacyExternalStorage throws here, before
              // the API 30 check below is reached.
              if (targetSdkVersion >= Build.VERSION_CODES.Q && !requestLegacyExternalStorage) {
                throw new IllegalStateException("Please register the android:requestLegacyExternalStorage=\"true\" attribute in the manifest file");
              }
              if (targetSdkVersion >= Build.VERSION_CODES.R) {
                if (!permission.contains("android.permission.MANAGE_EXTERNAL_STORAGE")) {
                  throw new IllegalArgumentException("Please adapt the scoped storage, or use the MANAGE_EXTERNAL_STORAGE permission");
                }
              }
              break;
            }
          } catch (IOException | XmlPullParserException e) {
            e.printStackTrace();
          } finally {
            if (resourceParser != null) {
              resourceParser.close();
            }
          }
        }
      }
      // 申请后台定位权限时，不能同时申请与定位无关的权限
      if (permission.contains("android.permission.ACCESS_BACKGROUND_LOCATION")) {
        for (final String item : permission) {
          if (!"android.permission.ACCESS_FINE_LOCATION".equals(item)
              && !"android.permission.ACCESS_COARSE_LOCATION".equals(item)
              && !"android.permission.ACCESS_BACKGROUND_LOCATION".equals(item)) {
            throw new IllegalArgumentException(
                "Because it includes background location permissions, do not apply for permissions unrelated to location");
          }
        }
      }
      // 如果本次申请的是一些特殊权限，那么 targetSdkVersion 必须大于或等于某个特定的版本
      int targetSdkVersion = 0;
      if (permission.contains("android.permission.MANAGE_EXTERNAL_STORAGE")) {
        targetSdkVersion = Build.VERSION_CODES.R;
      } else if (permission.contains("android.permission.ACCEPT_HANDOVER")) {
        targetSdkVersion = Build.VERSION_CODES.P;
      } else if (permission.contains("android.permission.ACCESS_BACKGROUND_LOCATION")
          || permission.contains("android.permission.ACTIVITY_RECOGNITION")
          || permission.contains("android.permission.ACCESS_MEDIA_LOCATION")) {
        targetSdkVersion = Build.VERSION_CODES.Q;
      } else if (permission.contains("android.permission.REQUEST_INSTALL_PACKAGES")
          || permission.contains("android.permission.ANSWER_PHONE_CALLS")
          || permission.contains("android.permission.READ_PHONE_NUMBERS")) {
        targetSdkVersion = Build.VERSION_CODES.O;
      } else {
        targetSdkVersion = Build.VERSION_CODES.M;
      }
      if (activity.getApplicationInfo().targetSdkVersion < targetSdkVersion) {
        throw new RuntimeException("The targetSdkVersion SDK must be " + targetSdkVersion + " or more");
      }
    }
      // 如果本次有申请所有文件管理权限，就不能再去动态申请读写外部存储权限
    if (permission.contains("android.permission.MANAGE_EXTERNAL_STORAGE")) {
      if (permission.contains("android.permission.READ_EXTERNAL_STORAGE") || permission.contains("android.permission.WRITE_EXTERNAL_STORAGE")) {
        throw new IllegalArgumentException("Please do not apply for these two permissions dynamically");
      }
      if (!gg.f_2.b()) {
        permission.add("android.permission.READ_EXTERNAL_STORAGE");
        permission.add("android.permission.WRITE_EXTERNAL_STORAGE");
      }
    }
    // 申请 READ_PHONE_NUMBERS 时补充申请 READ_PHONE_STATE
    if (!gg.f_2.c() && permission.contains("android.permission.READ_PHONE_NUMBERS")) {
      if (!permission.contains("android.permission.READ_PHONE_STATE")) {
        permission.add("android.permission.READ_PHONE_STATE");
      }
    }
    // 低于 Android 10 时，申请 ACTIVITY_RECOGNITION 需补充申请 BODY_SENSORS
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && permission.contains("android.permission.ACTIVITY_RECOGNITION")) {
      if (!permission.contains("android.permission.BODY_SENSORS")) {
        permission.add("android.permission.BODY_SENSORS");
      }
    }

    // The manifest's requested permissions are loaded; a missing package or an empty list throws
    // gg.b_2 with no argument.
    if (debugMode) {
      // 处理危险权限和清单注册问题
      ArrayList<String> requestedPermissions = null;
      // 获取清单中注册的权限
      try {
        final PackageManager packageManager = activity.getPackageManager();
        final PackageInfo packageInfo = packageManager.getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS);
        final String[] permissions = packageInfo.requestedPermissions;
        if (permissions != null && permissions.length != 0) {
          requestedPermissions = new ArrayList<>(permissions.length);
          for (final String name : permissions) {
            requestedPermissions.add(name);
          }
        }
      } catch (PackageManager.NameNotFoundException e) {
        e.printStackTrace();
      }

      if (requestedPermissions == null || requestedPermissions.isEmpty()) {
        // 清单中没有注册任何权限
        throw new gg.b_2();
      }
      // For example, with minSdk 21, MANAGE_EXTERNAL_STORAGE also requires WRITE_EXTERNAL_STORAGE
      // in the manifest, or gg.b_2 is thrown naming it.
      final int minSdkVersion = activity.getApplicationInfo().minSdkVersion;
      for (String item : permission) {
        if (minSdkVersion < Build.VERSION_CODES.R && "android.permission.MANAGE_EXTERNAL_STORAGE".equals(item)) {
          if (!requestedPermissions.contains("android.permission.READ_EXTERNAL_STORAGE")) {
            throw new gg.b_2("android.permission.READ_EXTERNAL_STORAGE");
          }
          if (!requestedPermissions.contains("android.permission.WRITE_EXTERNAL_STORAGE")) {
            throw new gg.b_2("android.permission.WRITE_EXTERNAL_STORAGE");
          }
        }
        if (minSdkVersion < Build.VERSION_CODES.Q && "android.permission.ACTIVITY_RECOGNITION".equals(item)) {
          if (!requestedPermissions.contains("android.permission.BODY_SENSORS")) {
            throw new gg.b_2("android.permission.BODY_SENSORS");
          }
        }
        if (minSdkVersion < Build.VERSION_CODES.O && "android.permission.READ_PHONE_NUMBERS".equals(item)) {
          if (!requestedPermissions.contains("android.permission.READ_PHONE_STATE")) {
            throw new gg.b_2("android.permission.READ_PHONE_STATE");
          }
        }
        // Every requested name except NOTIFICATION_SERVICE must be registered in the manifest,
        // including the companion permissions added above.
        if (!"android.permission.NOTIFICATION_SERVICE".equals(item)) {
          if (!requestedPermissions.contains(item)) {
            throw new gg.b_2(item);
          }
        }
      }
    }

    // When gg.f_2.e reports the list as granted, the handler's b is called directly with all set
    // to true, and no request is made.
    if (gg.f_2.e(activity, permission)) {
      task.b(permission, true);
      return;
    }
    gg.g_2.a();
    // 开启权限申请
    gg.e_2.d(fragmentActivity, new ArrayList<>(permission), task);
  }


  /**
   * onGranted fires only after a full grant; onDenied fires on any denial, before a settings
   * screen may be opened.
   */
  public interface PermissionCallback {
    void onDenied();

    void onGranted();
  }

}
