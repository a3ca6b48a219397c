/*
 * A binder interface that declares nothing beyond IInterface's asBinder.
 */
package unnamed;

import android.os.IInterface;

public interface PlaybackBinder extends IInterface {
}
