/*
 * Final Utils subclass that declares no members, so it only exposes what Utils provides.
 */
package unnamed;

public final class PreconditionsUtil
        extends Utils {
}
