package com.google.android.play.core.appupdate;

/** Stand-in for the Play in-app update API, which cannot be had here: it answers from the installed version and the version the store offers, which is none unless set. */
public class AppUpdateInfo {
    final int availability;

    AppUpdateInfo(int availability) {
        this.availability = availability;
    }

    /** 1 no update, 2 an update is available, 3 an update flow is already running. */
    public int updateAvailability() {
        return availability;
    }

    public boolean isUpdateTypeAllowed(int type) {
        // Ignores the type here, unlike Play, which checks it.
        return availability != 1;
    }
}
