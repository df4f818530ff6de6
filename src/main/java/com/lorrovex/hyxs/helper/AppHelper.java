/*
 * Static helpers that hold no state of their own, covering device identity, power and window
 * settings, a reversible XOR string codec and logout. The only method that depends on another is
 * encrypt, which reuses decryptString. Only logout reaches shared state: it wipes the image cache
 * and the local key-value store before routing to the login screen.
 */
package com.lorrovex.hyxs.helper;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.PowerManager;
import android.os.Process;
import android.provider.Settings;
import android.view.WindowManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.lorrovex.hyxs.AppContextHolder;
import com.lorrovex.hyxs.ui.activity.LoginActivity;
import com.umeng.analytics.MobclickAgent;
import stack.ActivityStack;

import java.util.List;

public abstract class AppHelper {
    /**
     * Returns the app's version name, not a separately stored key.
     */
    public static String getAppKey() {
        return AppUtils.getAppVersionName();
    }

    public static String getDeviceId() {

        // An emulator with ADB enabled gets its Android ID, and every other device gets
        // DeviceUtils' unique device id.
        if (DeviceUtils.isEmulator() && DeviceUtils.isAdbEnabled()) {
            return DeviceUtils.getAndroidID();
        }
        return DeviceUtils.getUniqueDeviceId(true);
    }

    public static void requestIgnoreBatteryOptimization(Activity activity) {
        try {
            PowerManager pm = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);
            // The settings prompt opens only when the app is not already exempt and some activity
            // can handle the intent; any exception is printed and ignored.
            if (!pm.isIgnoringBatteryOptimizations(activity.getPackageName())) {
                Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                intent.setData(Uri.parse("package:" + activity.getPackageName()));
                if (intent.resolveActivity(activity.getPackageManager()) != null) {
                    activity.startActivity(intent);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isMainProcess(Context context) {
        try {
            ActivityManager am = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
            List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
            String mainProcessName = context.getApplicationInfo().processName;
            int myPid = Process.myPid();
            // Returns true only for a running process with both this pid and the application's
            // main process name, and false when none matches. Any exception, including a null
            // process list reaching the loop, yields true.
            for (ActivityManager.RunningAppProcessInfo info : processInfos) {
                if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            return true;
        }
    }

    /**
     * isFullscreen is unboxed, so passing null throws.
     */
    public static void setFullScreen(final Activity activity, Boolean isFullscreen) {
        if (isFullscreen) {
            activity.getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    // Each char is XORed with its 1-based position and 0x45
    public static String decryptString(String encoded) {
        // A null input yields an empty string rather than throwing.
        if (encoded==null)
               return "";
        int len = encoded.length();
        String result = "";
        for (int i = 0; i < len; i++) {
            char c = encoded.charAt(i);
            int ii = c;
            // Example: 'A' (65) at index 0 gives 65 ^ 1 = 64, then 64 ^ 69 = 5. Running char 5
            // through the same step gives 5 ^ 1 ^ 69 = 65 again.
            int curChar = ii ^ (i + 1) ^ 69;
            result+=(char) (curChar);
        }

        return result;
    }

    public static String encrypt(String plain) {
        // The XOR codec is its own inverse, so encoding is the same routine as decoding.
        return decryptString(plain);
    }

    public static void logout(boolean notify) {
        // notify only controls the expiry toast; the analytics sign-off, cache and store clearing
        // and the return to login happen every time, in that order.
        if (notify) {
            ToastHelper.showInfo("登录已过期，请重新登陆");
        }
        MobclickAgent.onProfileSignOff();
        GlideHelper.loader.clearCache(AppContextHolder.requireAppContext().getApplicationContext());
        LocalKvStore.instance.clearAll();
        ActivityUtils.startActivity(LoginActivity.class);
        ActivityStack.getInstance().finishOthers(LoginActivity.class);
    }
}
