/*
 * Inherits everything; build gives a new, empty insets value on each call.
 */
package unnamed;

public final class InsetsBuilderApi36 extends InsetsBuilder {
}
