/*
 * Subclasses supply report; the id is fixed at construction.
 */
package unnamed;

/** A task with an id; report() reports it. */
public abstract class IdentifiedTask {
    public final int id;

    public IdentifiedTask(int id) {
        this.id = id;
    }

    public abstract void report();
}
