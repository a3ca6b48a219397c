package unnamed;

/**
 * handle returns a result and may throw HandleException or RequestException; send returns nothing and throws only RequestException.
 */
public interface RequestHandler {
    Object handle(Placements placements, AdSizes adSizes, HandlerRequest request) throws HandleException, RequestException;

    void send(Placements placements, AdSizes adSizes, HandlerRequest request) throws RequestException;
}
