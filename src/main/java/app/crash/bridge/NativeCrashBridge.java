/*
 * Contract for the native crash component: checking for a session, getting its report files,
 * reporting availability, and opening a session with its static data.
 */
package app.crash.bridge;

import androidx.annotation.NonNull;

import com.google.firebase.crashlytics.internal.model.StaticSessionData;

public interface NativeCrashBridge {
    @NonNull
    NativeSessionFiles getReportFiles(@NonNull String sessionId);

    boolean hasNativeSession(@NonNull String sessionId);

    boolean isNativeAvailable();

    void openSession(@NonNull String sessionId, @NonNull String info, long timestamp, @NonNull StaticSessionData sessionData);
}
