package unnamed;

/** Kind 27: runs a task on the connector's thread. */
public final class ConnectorTask implements Runnable {
    public final int kind;
    public final ServiceConnector connector;
    public final Runnable task;

    public ConnectorTask(int kind, ServiceConnector connector, Runnable task) {
        this.kind = kind;
        this.connector = connector;
        this.task = task;
    }

    @Override public void run() {
        task.run();
    }
}
