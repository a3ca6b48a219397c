/*
 * setUp wires one method, toggle, onto its channel; the handler unpacks the argument, calls the
 * API and always sends exactly one reply.
 */
package unnamed;

import java.util.List;

/**
 * Pigeon-style setup of ScreenApi: one basic message channel per API method, on the companion's
 * prefix plus the method name. A message is the argument list; the answer is the reply envelope, and a
 * thrown error answers with its class name and text.
 */
public final class ScreenApiSetup {
    public final String prefix;

    public ScreenApiSetup(String prefix) {
        this.prefix = prefix;
    }

    /** Registers api's handlers, or with a null api removes them. */
    public static void setUp(ScreenApiSetup companion, MessageBus messenger, ScreenApi api) {
        new AppBridge(messenger, companion.prefix + "toggle").registerListener(api == null ? null : (message, reply) -> {
            CallReply answer = new CallReply();
            try {
                // The first list element must be a Boolean; a non-list message, an empty list or
                // another element type throws, and the catch turns that into an error reply.
                api.toggle((Boolean) ((List<?>) message).get(0));
                answer.success(null);
            } catch (Throwable th) {
                answer.error(th.getClass().getSimpleName(), th.toString(), null);
            }
            reply.reply(answer);
        });
    }
}
