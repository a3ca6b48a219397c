/*
 * An empty settings holder with no fields or behaviour.
 */
package unnamed;

public final class AdSettings {
}
