/*
 * success stays false until setSuccess is called; build pairs the name with the flag's value at
 * that moment.
 */
package unnamed;

/** Builds a tracked event: its name and whether it succeeded. */
public final class TrackedEvent {
    public final String name;
    public boolean success;

    public TrackedEvent(String name) {
        this.name = name;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public KeyValue build() {
        return new KeyValue(name, success);
    }
}
