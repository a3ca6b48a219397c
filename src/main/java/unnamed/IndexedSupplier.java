/*
 * Returns Boolean.FALSE on every call, whatever kind was passed.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/** Kind 8: a cancel check that never cancels. */
public final class IndexedSupplier implements Function0 {

    public IndexedSupplier(int kind) {
    }

    @Override
    public Object invoke() {
        return Boolean.FALSE;
    }
}
