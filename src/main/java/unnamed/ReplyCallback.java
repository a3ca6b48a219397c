/*
 * An ObjectAction whose invoke accepts the outcome and does nothing with it.
 */
package unnamed;

/** The reply callback of a web view client's Dart call; kind 12 ignores the outcome. */
public final class ReplyCallback implements ObjectAction {
    public ReplyCallback(int kind) {
    }

    @Override
    public void invoke(Object outcome) {
    }
}
