/*
 * Stands in for a native crash component that may become available only after startup. The
 * constructor asks the Deferred to call onBridgeAvailable, which stores the component in
 * bridgeRef. Until then, queries answer false or return empty report files; once the component is
 * stored, they delegate to it. openSession does not read bridgeRef but queues its call on the
 * Deferred, so a session opened before the component arrives still reaches it.
 */
package app.crash.bridge;

import androidx.annotation.NonNull;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import com.google.firebase.crashlytics.internal.model.StaticSessionData;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

public final class DeferredNativeBridge implements NativeCrashBridge {
    /**
     * One shared instance whose getters all return null, so callers always get a non-null
     * NativeSessionFiles, even before the component exists.
     */
    private static final NativeSessionFiles EMPTY_FILES = new NoOpReportFiles();
    /**
     * Null until the Deferred supplies the component; the atomic reference makes the stored
     * component visible to threads that query later.
     */
    private final AtomicReference<NativeCrashBridge> bridgeRef = new AtomicReference<>(null);
    private final Deferred<NativeCrashBridge> deferredBridge;

    public DeferredNativeBridge(Deferred<NativeCrashBridge> deferredProvider) {
        this.deferredBridge = deferredProvider;
        deferredProvider.whenAvailable(provider -> this.onBridgeAvailable(provider));
    }

    private static void openSessionWhenReady(String sessionId, String info, long timestamp, StaticSessionData sessionData, Provider<NativeCrashBridge> provider) {
        provider.get().openSession(sessionId, info, timestamp, sessionData);
    }

    private void onBridgeAvailable(Provider<NativeCrashBridge> provider) {
        Logger.getInstance().debug("Crashlytics native component now available.");
        this.bridgeRef.set(provider.get());
    }

    @Override
    @NonNull
    public NativeSessionFiles getReportFiles(@NonNull String sessionId) {
        // Read once into a local, so the null check and the call use the same value.
        NativeCrashBridge nativeCrashBridge = this.bridgeRef.get();
        return nativeCrashBridge == null ? EMPTY_FILES : nativeCrashBridge.getReportFiles(sessionId);
    }

    @Override
    public boolean hasNativeSession(@NonNull String sessionId) {
        NativeCrashBridge nativeCrashBridge = this.bridgeRef.get();
        return nativeCrashBridge != null && nativeCrashBridge.hasNativeSession(sessionId);
    }

    @Override
    public boolean isNativeAvailable() {
        NativeCrashBridge nativeCrashBridge = this.bridgeRef.get();
        return nativeCrashBridge != null && nativeCrashBridge.isNativeAvailable();
    }

    @Override
    public void openSession(@NonNull String sessionId, @NonNull String info, long timestamp, @NonNull StaticSessionData sessionData) {
        Logger.getInstance().info("Deferring native open session: " + sessionId);
        // Queued on the Deferred instead of read from bridgeRef, so the call is not dropped when
        // the component is not yet available.
        this.deferredBridge.whenAvailable(provider -> openSessionWhenReady(sessionId, info, timestamp, sessionData, provider));
    }

    private static final class NoOpReportFiles implements NativeSessionFiles {
        @Override
        public File getAppFile() {
            return null;
        }

        @Override
        public File getBinaryImagesFile() {
            return null;
        }

        @Override
        public File getDeviceFile() {
            return null;
        }

        @Override
        public File getEventsFile() {
            return null;
        }

        @Override
        public File getMetadataFile() {
            return null;
        }

        @Override
        public CrashlyticsReport.ApplicationExitInfo getApplicationExitInfo() {
            return null;
        }

        @Override
        public File getSessionFile() {
            return null;
        }
    }
}
