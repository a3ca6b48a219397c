package unnamed;

import kotlin.jvm.functions.Function0;

/** Kind 8: a cancel check that never cancels. */
public final class IndexedSupplier implements Function0 {
    public final int kind;

    public IndexedSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return Boolean.FALSE;
    }
}
