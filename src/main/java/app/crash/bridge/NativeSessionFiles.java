package app.crash.bridge;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

import java.io.File;

/**
 * The files a native crash session leaves; null where there is none.
 */
public interface NativeSessionFiles {
    File getAppFile();

    File getBinaryImagesFile();

    File getDeviceFile();

    File getEventsFile();

    File getMetadataFile();

    /**
     * Unlike the other members, this gives the exit info record, not a file.
     */
    CrashlyticsReport.ApplicationExitInfo getApplicationExitInfo();

    File getSessionFile();
}
