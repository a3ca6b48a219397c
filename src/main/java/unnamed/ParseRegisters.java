/*
 * Plain mutable slots that decode steps share, so one call can hand back several values.
 */
package unnamed;

/** The values a decode step hands back beside the new position, and the nesting depth. */
public final class ParseRegisters {
    public int intValue;
    public long longValue;
    public Object objectValue;
    public int recursionDepth;
}
