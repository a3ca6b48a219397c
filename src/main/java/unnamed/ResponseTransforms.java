/*
 * Two stateless ResponseParser steps, shared as constants.
 */
package unnamed;

import com.google.common.util.concurrent.Futures;

import java.util.concurrent.ExecutionException;

import org.json.JSONObject;

public final class ResponseTransforms {
    /** Fails with the cause that the ExecutionException wraps. */
    public static final ResponseParser unwrapExecution = error -> Futures.immediateFailedFuture(((ExecutionException) error).getCause());
    /** The response body as JSON. */
    public static final ResponseParser parseResponse = body -> Futures.immediateFuture(new JSONObject((String) body));
}
