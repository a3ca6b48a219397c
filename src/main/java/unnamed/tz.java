package unnamed;

/** webview_flutter's Pigeon registrar: the messenger, the instance manager and the codec. */
public final class tz {
    public final MessageBus b;
    public final ol0 c;
    private final v41 codec = new v41();

    public tz(MessageBus b, ol0 c) {
        this.b = b;
        this.c = c;
    }

    public v41 i() {
        return codec;
    }
}
