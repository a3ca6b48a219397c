/*
 * Supplies one label and may fail with RemoteException, as binder calls can.
 */
package unnamed;

import android.os.RemoteException;

public interface LabelSource {
    String label() throws RemoteException;
}
