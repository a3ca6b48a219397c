package unnamed;

/** The reply callback of a web view client's Dart call; kind 12 ignores the outcome. */
public final class vh implements ObjectAction {
    public vh(int kind) {
    }

    @Override
    public void invoke(Object outcome) {
    }
}
