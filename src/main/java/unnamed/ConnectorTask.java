/*
 * Wraps a task so it can be posted as a Runnable; run() calls it directly on whatever thread runs
 * this.
 */
package unnamed;

/** Kind 27: runs a task on the connector's thread. */
public final class ConnectorTask implements Runnable {
    public final Runnable task;

    public ConnectorTask(int kind, ServiceConnector connector, Runnable task) {
        this.task = task;
    }

    @Override public void run() {
        task.run();
    }
}
