/*
 * Makes messages of one type, fills them from a byte range and freezes them.
 */
package unnamed;

public interface ParseSchema {
    LiteMessage newInstance();

    void makeImmutable(Object message);

    void mergeFrom(Object message, byte[] buffer, int position, int limit, ParseRegisters registers);
}
