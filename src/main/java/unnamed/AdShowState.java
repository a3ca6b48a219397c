/*
 * A single mutable boolean, not volatile, so threads sharing it need their own ordering.
 */
package unnamed;

/** A flag shared between an ad's listener and the answer built when the ad closes. */
public final class AdShowState {
    public boolean shown;
}
