/*
 * Checks Google Play for app updates and starts the in-app update flow on the activity passed to
 * the constructor, with request code 781. The constructor stores itself in the static instance,
 * creates an AppUpdateManager and starts one update-info request. requestFlexibleUpdate reuses the
 * result of that first request, while requestImmediateUpdate, called from onResume, asks for fresh
 * info each time and goes through instance.
 */
package app.ads;

import android.app.Activity;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

public class AppUpdateHelper extends Activity {
    public static AppUpdateHelper instance;
    Activity activity;
    AppUpdateManager updateManager;
    Task<AppUpdateInfo> updateInfoTask;

    public AppUpdateHelper(Activity activity) {
        instance = this;
        this.activity = activity;
        this.updateManager = AppUpdateManagerFactory.create(activity);
        this.updateInfoTask = this.updateManager.getAppUpdateInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        requestImmediateUpdate();
    }

    void requestFlexibleUpdate() {
        // The listener is added to the task made in the constructor; if that task has already
        // completed, the Tasks API invokes the listener with the stored result.
        this.updateInfoTask.addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
            @Override
            public void onSuccess(AppUpdateInfo appUpdateInfo) {
                // Value 2 is UpdateAvailability.UPDATE_AVAILABLE and type 0 is
                // AppUpdateType.FLEXIBLE, so the flow starts only when a flexible update is both
                // offered and allowed.
                if (appUpdateInfo.updateAvailability() == 2) {
                    if (appUpdateInfo.isUpdateTypeAllowed(0)) {
                        startUpdate(appUpdateInfo);
                    }
                }
            }
        });
    }

    void requestImmediateUpdate() {
        instance.updateManager.getAppUpdateInfo().addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
            @Override
            public void onSuccess(AppUpdateInfo appUpdateInfo) {
                // Value 3 is DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS, so this picks up an immediate
                // update that is already under way rather than offering a new one.
                if (appUpdateInfo.updateAvailability() == 3) {
                    try {
                        // Type 1 is the immediate flow (startUpdate starts the flexible one, 0),
                        // with request code 781 on the wrapped activity; any exception is caught
                        // and ignored.
                        instance.updateManager.startUpdateFlowForResult(appUpdateInfo, 1, activity, 781);
                    } catch (Exception ex) {
                    }
                }
            }
        });
    }

    void startUpdate(AppUpdateInfo appUpdateInfo) {
        try {
            this.updateManager.startUpdateFlowForResult(appUpdateInfo, 0, this.activity, 781);
        } catch (Exception ex) {
        }
    }
}
