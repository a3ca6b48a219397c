/*
 * Overrides nothing; build comes from InsetsBuilder and yields empty insets.
 */
package unnamed;

public final class InsetsBuilderApi30 extends InsetsBuilder {
}
