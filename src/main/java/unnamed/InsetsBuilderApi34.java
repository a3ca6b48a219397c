/*
 * Same as its base class: build returns fresh, empty insets.
 */
package unnamed;

public final class InsetsBuilderApi34 extends InsetsBuilder {
}
