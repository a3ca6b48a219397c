/*
 * Future that waits on an input future and, when run, applies a function to the input's value,
 * storing the outcome through the subclass's setResult. Cancellation or failure of the input is
 * copied onto this future, and an exception thrown by the transform becomes this future's
 * exception. The input and function references are cleared once used or once this future
 * completes, and run treats a cleared reference as nothing to do.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

import org.json.JSONException;

import com.google.common.util.concurrent.Futures;

public abstract class TransformFuture extends ResultFuture implements Runnable
{
    public static final int INITIAL_STATE;
    public ChainableFuture inputFuture;
    public Object function;

    public TransformFuture(final ChainableFuture inputFuture, final Object function)
    {
        // A null input future throws at once, whereas a null function is accepted and makes run
        // return without doing anything.
        inputFuture.getClass();
        this.inputFuture = inputFuture;
        this.function = function;
    }

    @Override
    public final void afterDone()
    {
        // Clearing both references after completion lets the input and function be collected, and
        // a later run call then finds them null and exits.
        this.propagateCancellation(this.inputFuture);
        this.inputFuture = null;
        this.function = null;
    }

    @Override
    public final String pendingToString()
    {
        final ChainableFuture inputFuture = this.inputFuture;
        final Object function = this.function;
        final String pending = super.pendingToString();
        String str;
        // Example: with input text F and function text G the result is "inputFuture=[F],
        // function=[G]". With no function it is the input part followed by the base's pending
        // text, or null when the base has none, even if an input part was built.
        if (inputFuture != null)
        {
            final String inputString = inputFuture.toString();
            // The 16 covers "inputFuture=[" (13 characters) plus "], " (3 characters).
            str = TextJoiner.join3(new StringBuilder(inputString.length() + 16), "inputFuture=[", inputString, "], ");
        }
        else
        {
            str = "";
        }
        if (function != null)
        {
            final int length = str.length();
            final String functionString = function.toString();
            // The 10 covers "function=[", and the extra 1 covers the closing bracket.
            final int capacity = functionString.length() + (length + 10);
            return TextJoiner.join4(new StringBuilder(capacity + 1), str, "function=[", functionString, "]");
        }
        if (pending != null)
        {
            return str.concat(pending);
        }
        return null;
    }

    @Override
    public final void run()
    {
        final ChainableFuture inputFuture = this.inputFuture;
        final Object function = this.function;
        // The non-short-circuit | evaluates all three conditions; run exits when this future is
        // already cancelled or when an earlier run has already taken the input.
        if (this.isCancelled() | inputFuture == null | function == null)
        {
            return;
        }
        // The input is cleared before it is read, so any second call to run stops at the check
        // above.
        this.inputFuture = null;
        // When the input is cancelled the transform is skipped and the input goes to setFuture
        // instead.
        if (!inputFuture.isCancelled())
        {
            final Object input;
            try
            {
                // Futures.getDone expects a finished input. A CancellationException cancels this
                // future, and an ExecutionException passes its cause on as this future's
                // exception.
                input = Futures.getDone(inputFuture);
            }
            catch (CancellationException e)
            {
                this.cancel(false);
                return;
            }
            catch (ExecutionException ex)
            {
                this.setException(ex.getCause());
                return;
            }
            catch (Exception ex2)
            {
                this.setException(ex2);
                return;
            }
            catch (Error error)
            {
                this.setException(error);
                return;
            }
            final Object transform;
            try
            {
                transform = this.transform(function, input);
            }
            catch (Throwable t)
            {
                try
                {
                    // An InterruptedException restores the thread's interrupt flag before being
                    // recorded, and the finally block clears the function even if setException
                    // throws.
                    if (t instanceof InterruptedException)
                    {
                        Thread.currentThread().interrupt();
                    }
                    this.setException(t);
                }
                finally
                {
                    this.function = null;
                }
                return;
            }
            this.function = null;
            this.setResult(transform);
            return;
        }
        this.setFuture(inputFuture);
    }

    public abstract Object transform(Object p0, Object p1) throws IOException, JSONException, ServiceException, ResponseException, LoadException;

    public abstract void setResult(Object p0);

    static {
        INITIAL_STATE = 0;
    }
}
