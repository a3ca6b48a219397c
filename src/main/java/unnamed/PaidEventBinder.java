/*
 * Declares no methods; it extends IInterface only so that a binder can be typed by it.
 */
package unnamed;

import android.os.IInterface;

public interface PaidEventBinder extends IInterface {
}
