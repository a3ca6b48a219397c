/*
 * A binder interface for ad listeners that declares no methods.
 */
package unnamed;

import android.os.IInterface;

public interface AdListenerBinder extends IInterface {
}
