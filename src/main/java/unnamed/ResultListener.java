/*
 * Binder-style interface whose reportResult hands over a callback and a string.
 */
package unnamed;

import android.os.IInterface;

public interface ResultListener extends IInterface {
    void reportResult(ReportCallback callback, String value);
}
