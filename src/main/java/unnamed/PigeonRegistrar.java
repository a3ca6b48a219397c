/*
 * Holds the messenger and instance manager passed in, plus one codec made here, for callers to
 * read.
 */
package unnamed;

/** webview_flutter's Pigeon registrar: the messenger, the instance manager and the codec. */
public final class PigeonRegistrar {
    public final MessageBus binaryMessenger;
    public final InstanceManager instanceManager;
    /**
     * Made once per registrar, so getCodec always returns the same codec.
     */
    private final PigeonCodec codec = new PigeonCodec();

    public PigeonRegistrar(MessageBus binaryMessenger, InstanceManager instanceManager) {
        this.binaryMessenger = binaryMessenger;
        this.instanceManager = instanceManager;
    }

    public PigeonCodec getCodec() {
        return codec;
    }
}
