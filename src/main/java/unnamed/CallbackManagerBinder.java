package unnamed;

import android.os.IInterface;

/**
 * A binder interface that adds no methods of its own.
 */
public interface CallbackManagerBinder extends IInterface {
}
