/*
 * A one-method hook that is given the ForEachAction to run.
 */
package unnamed;

/** Runs the collecting action of Utils.collectSuspending, once, when its data is ready. */
public interface SuspendRunner {
    void run(ForEachAction action);
}
