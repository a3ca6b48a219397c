/*
 * An immutable holder for one ResponseInfo, fixed at construction.
 */
package unnamed;

public final class ResponseInfoWrapper {
    public final ResponseInfo info;

    public ResponseInfoWrapper(ResponseInfo info) {
        this.info = info;
    }
}
