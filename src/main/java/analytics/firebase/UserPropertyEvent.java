package analytics.firebase;

/**
 * A conditional user property: set to value by origin, active once triggerEventName is logged.
 */
public class UserPropertyEvent {
    /**
     * The origin passed to AnalyticsConnector calls for this property.
     */
    public String origin;
    public String name;
    public Object value;
    public String triggerEventName;
    public long creationTimestamp;
}
