package unnamed;

/** emoji2's FontRequestEmojiCompatConfig: the loader of the font it names. */
public final class ze0 {
    public final ye0 a;

    public ze0(ye0 a) {
        this.a = a;
    }
}
