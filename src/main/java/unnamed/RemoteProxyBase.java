/*
 * Sends binder transactions: obtainData starts a parcel headed by the descriptor, callers write
 * their arguments, and sendTransaction sends the parcel and recycles it.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/** Client side of a binder interface: writes the interface token and sends transactions. */
public class RemoteProxyBase {
    public final IBinder binder;
    public final String descriptor;
    public final int flags;

    public RemoteProxyBase(IBinder binder, String descriptor, int flags) {
        this.binder = binder;
        this.descriptor = descriptor;
        this.flags = flags;
    }

    public IBinder asBinder() {
        return binder;
    }

    public final Parcel obtainData() {
        Parcel data = Parcel.obtain();
        // The receiving side checks this token before it reads any arguments, so the token must
        // come first.
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /** Sends with this proxy's flags and rethrows an exception the other side wrote. */
    public final void sendTransaction(Parcel data, int code) {
        Parcel reply = Parcel.obtain();
        try {
            binder.transact(code, data, reply, flags);
            reply.readException();
        } catch (RemoteException e) {
            // RemoteException is checked, and rethrowing it as unchecked frees callers from throws
            // clauses.
            throw e.rethrowAsRuntimeException();
        } finally {
            // Both parcels go back to the pool on every path, so callers must not touch data
            // afterwards.
            data.recycle();
            reply.recycle();
        }
    }
}
