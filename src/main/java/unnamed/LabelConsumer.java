/*
 * A single callback that receives one label string.
 */
package unnamed;

public interface LabelConsumer {
    void onLabel(String label);
}
