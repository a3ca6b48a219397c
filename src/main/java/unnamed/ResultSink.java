/*
 * Both setters synchronize on the sink, so even across threads only the first of setResult or
 * setError is kept, and done becomes true.
 */
package unnamed;

/** Takes one outcome, a result or an error; later ones are ignored. */
public final class ResultSink {
    public Object result;
    public Exception error;
    public boolean done;

    public synchronized void setResult(Object value) {
        if (!done) {
            done = true;
            result = value;
        }
    }

    public synchronized void setError(Exception e) {
        if (!done) {
            done = true;
            error = e;
        }
    }
}
