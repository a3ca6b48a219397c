/*
 * Adds no behaviour, leaving InsetsBuilder's empty-insets build in place.
 */
package unnamed;

public final class InsetsBuilderApi31 extends InsetsBuilder {
}
