package app.crash.bridge;

import com.google.firebase.crashlytics.internal.metadata.UserMetadata;
import rollouts.RolloutsState;

/**
 * Takes the rollouts state for the user metadata it was made with.
 */
public class RolloutsSubscriber implements RolloutsState {
    /**
     * Fixed at construction; a subscriber serves only this one metadata object.
     */
    public final UserMetadata userMetadata;

    public RolloutsSubscriber(UserMetadata userMetadata) {
        this.userMetadata = userMetadata;
    }
}
