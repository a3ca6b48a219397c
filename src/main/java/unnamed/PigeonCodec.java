package unnamed;

/** webview_flutter's Pigeon codec. The messenger here carries objects, so it encodes nothing. */
public final class PigeonCodec {
}
