/*
 * No overrides, so build still wraps an empty WindowInsetsCompat.
 */
package unnamed;

public final class InsetsBuilderApi35 extends InsetsBuilder {
}
