/*
 * Marks a Binder interface for events, adding nothing to IInterface.
 */
package unnamed;

import android.os.IInterface;

public interface EventBinder extends IInterface {
}
