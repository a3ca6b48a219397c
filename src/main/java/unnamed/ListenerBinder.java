/*
 * A binder interface that adds nothing to IInterface.
 */
package unnamed;

import android.os.IInterface;

public interface ListenerBinder extends IInterface {
}
