package unnamed;

/** Flutter stand-in: the loader's settings, kept beside the loader. */
public final class LoaderSettings {
    public final int kind;

    public LoaderSettings(int kind) {
        this.kind = kind;
    }
}
