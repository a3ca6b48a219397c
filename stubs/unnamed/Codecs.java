package unnamed;

/** Flutter stand-in: message codecs; the stand-in passes messages as objects, unencoded. */
public final class Codecs {
    public static final Codecs standard = new Codecs();
}
