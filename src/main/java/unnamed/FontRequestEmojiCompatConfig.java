/*
 * Carries the single metadata loader, fixed at construction, that fetches the emoji font.
 */
package unnamed;

/** emoji2's FontRequestEmojiCompatConfig: the loader of the font it names. */
public final class FontRequestEmojiCompatConfig {
    public final FontRequestMetadataLoader metadataLoader;

    public FontRequestEmojiCompatConfig(FontRequestMetadataLoader metadataLoader) {
        this.metadataLoader = metadataLoader;
    }
}
