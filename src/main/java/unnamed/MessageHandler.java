/*
 * A handler for one message object plus a raw map of extra values.
 */
package unnamed;

import java.util.Map;

public interface MessageHandler {
    void handle(Object message, Map extras);
}
