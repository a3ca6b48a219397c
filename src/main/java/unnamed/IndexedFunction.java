/*
 * Any kind other than 10 returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Kind 9: ignores a progress count; kind 10: a byte as two lowercase hex digits. */
public final class IndexedFunction implements Function1 {
    public final int kind;

    public IndexedFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        if (kind == 10) {
            // OR-ing in 0x100 forces three hex digits, so a leading zero survives the cut. Byte 10
            // gives "10a", then "0a"; byte -1 gives "1ff", then "ff".
            return Integer.toHexString(((Byte) value & 0xff) | 0x100).substring(1);
        }
        return Unit.INSTANCE;
    }
}
