package com.google.android.play.core.appupdate;

import android.content.Context;
import android.content.pm.PackageManager;

/** Stand-in for the Play in-app update API, which cannot be had here: it answers from the installed version and the version the store offers, which is none unless set. */
public class AppUpdateManagerFactory {
    public static AppUpdateManager create(Context context) {
        int installed = 0;
        try {
            installed = (int) context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            // not installed as a package: version 0
        }
        return new AppUpdateManager(installed);
    }
}
