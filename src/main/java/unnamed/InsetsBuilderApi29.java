/*
 * Inherits build unchanged, so it too returns empty insets.
 */
package unnamed;

public final class InsetsBuilderApi29 extends InsetsBuilder {
}
