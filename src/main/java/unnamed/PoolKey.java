/*
 * A hash-map key that combines an ad unit id and an ad format with value equality.
 */
package unnamed;

import java.util.Objects;

public final class PoolKey {
    public final String adUnitId;
    public final AdType format;

    public PoolKey(String adUnitId, AdType format) {
        this.adUnitId = adUnitId;
        this.format = format;
    }

    @Override public boolean equals(Object o) {
        // format is compared with ==, and the other key's adUnitId must not be null.
        return o instanceof PoolKey && ((PoolKey) o).adUnitId.equals(adUnitId) && ((PoolKey) o).format == format;
    }

    @Override public int hashCode() {
        return Objects.hash(adUnitId, format);
    }
}
