/*
 * Reports whether the job still runs and, once it has stopped, its cancellation cause.
 */
package unnamed;

import java.util.concurrent.CancellationException;

/** A coroutine's job, as kotlinx's Job: active until it completes or is cancelled. */
public interface WorkHandle extends ContextElement {
    boolean isActive();

    CancellationException getCancellationException();
}
