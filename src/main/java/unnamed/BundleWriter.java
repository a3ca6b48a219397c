/*
 * One callback that writes its data into a given bundle.
 */
package unnamed;

public interface BundleWriter {
    void writeTo(Object bundle);
}
