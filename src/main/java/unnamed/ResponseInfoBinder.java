/*
 * A binder interface that declares nothing beyond IInterface.
 */
package unnamed;

import android.os.IInterface;

public interface ResponseInfoBinder extends IInterface {
}
