/*
 * selectedId starts at -1 until a reader sets it.
 */
package unnamed;

/** What readBitstreamInfo and readSubstreamInfo gather from an AC-4 table of contents. */
public final class AudioConfig {
    public int selectedId = -1;
    public int elementCount;
}
