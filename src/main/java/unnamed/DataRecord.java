package unnamed;

/**
 * Plays several roles, like AppBridge: the crypto code's completed point and the ad code's
 * event record. Each role adds only the members its callers use.
 */
public final class DataRecord {
    public Object first;
    public Object second;
    public Object third;
}
