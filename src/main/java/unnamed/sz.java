package unnamed;

import java.util.logging.Logger;

/** Transport's scheduler: c finds the backend, e keeps the decorated events (see qz). */
public final class sz {
    public static final Logger f = Logger.getLogger(sz.class.getName());
    public final ServiceRegistry c;
    public final EventRecorder e;

    public sz(ServiceRegistry c, EventRecorder e) {
        this.c = c;
        this.e = e;
    }
}
