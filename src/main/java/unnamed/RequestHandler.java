package unnamed;

/**
 * handle returns a result and may throw id4 or wk4; send returns nothing and throws only wk4.
 */
public interface RequestHandler {
    Object handle(mk4 placements, gk4 adSizes, sb4 request) throws id4, wk4;

    void send(mk4 placements, gk4 adSizes, sb4 request) throws wk4;
}
