/*
 * Retries a failed load. Whatever failure is passed in, the fallback loader fetches the same
 * request again. The body then goes through ResponseTransforms.parseResponse and after that
 * through the given parser.
 */
package unnamed;

/** Kind 4: loads the request with the fallback loader and parses the body as the primary's is. */
public final class FallbackLoader implements ResponseParser {
    public final AppBridge owner;
    public final AdLoader fallback;
    public final AdRequestInfo request;
    public final ResponseParser parser;

    public FallbackLoader(AppBridge owner, AdLoader fallback, AdRequestInfo request, ResponseParser parser, int kind) {
        this.owner = owner;
        this.fallback = fallback;
        this.request = request;
        this.parser = parser;
    }

    @Override public FluentResult apply(Object failure) {
        // owner.first must hold a ListeningExecutor or this cast throws ClassCastException; both
        // chained steps run on it.
        ListeningExecutor executor = (ListeningExecutor) owner.first;
        return FutureChains.transform(FutureChains.transform(fallback.load(request), ResponseTransforms.parseResponse, executor), parser, executor);
    }
}
