/*
 * Keeps only the symbol string; instances are told apart by identity.
 */
package unnamed;

/** A marker value compared by identity, as kotlinx.coroutines' Symbol. */
public final class NamedSymbol {
    public final String symbol;

    public NamedSymbol(String symbol, int kind) {
        this.symbol = symbol;
    }
}
