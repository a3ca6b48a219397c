/*
 * An Android binder interface through IInterface that declares no methods itself.
 */
package unnamed;

import android.os.IInterface;

public interface LoadCallbackBinder extends IInterface {
}
