package com.google.android.play.core.appupdate;

import android.app.Activity;
import com.google.android.gms.tasks.Task;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Play in-app update API, which cannot be had here: it answers from the installed version and the version the store offers, which is none unless set. */
public class AppUpdateManager {
    /** The version code the store offers; 0 when it offers none. */
    public static int offeredVersion;
    /** The update flows started: type and request code. */
    public static final List<int[]> FLOWS = new ArrayList<>();
    final int installedVersion;

    AppUpdateManager(int installedVersion) {
        this.installedVersion = installedVersion;
    }

    public Task<AppUpdateInfo> getAppUpdateInfo() {
        Task<AppUpdateInfo> task = new Task<>();
        int availability = FLOWS.isEmpty() ? offeredVersion > installedVersion ? 2 : 1 : 3;
        task.setResult(new AppUpdateInfo(availability));
        return task;
    }

    public boolean startUpdateFlowForResult(AppUpdateInfo info, int type, Activity activity, int requestCode) {
        if (info.updateAvailability() == 1) return false;
        // Only records the flow, unlike Play, which starts it on the activity.
        FLOWS.add(new int[] {type, requestCode});
        return true;
    }
}
