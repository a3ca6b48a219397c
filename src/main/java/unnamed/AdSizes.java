/*
 * An empty holder class with no members.
 */
package unnamed;

public final class AdSizes {
}
