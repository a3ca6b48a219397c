/*
 * Carries a file descriptor, a size and three flags across a Parcel, and reads its fields under
 * the object's lock. takeInputStream hands the descriptor to a stream exactly once; after that,
 * hasDescriptor is false and writeToParcel writes a null descriptor. writeToParcel emits the
 * fields as numbered entries 2 to 6 between a begin header and a finish header written by
 * ParcelWriter.
 */
package unnamed;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

public final class PipeParcel extends AbstractParcelable {
    public ParcelFileDescriptor descriptor;
    public final long size;
    public final boolean reusable;
    public final boolean encrypted;
    public final boolean streamed;

    /**
     * Creates an empty instance with no descriptor, all flags false and size 0.
     */
    public PipeParcel() {
        this(null, false, false, 0L, false);
    }

    public PipeParcel(
        final ParcelFileDescriptor descriptor,
        final boolean reusable,
        final boolean encrypted,
        final long size,
        final boolean streamed
    ) {
        this.descriptor = descriptor;
        this.reusable = reusable;
        this.encrypted = encrypted;
        this.size = size;
        this.streamed = streamed;
    }

    public static final Parcelable.Creator<PipeParcel> CREATOR = new ParcelCreator(1);

    public final synchronized boolean isEncrypted() {
        return encrypted;
    }

    public final synchronized boolean isStreamed() {
        return streamed;
    }

    public final boolean hasDescriptor() {
        synchronized (this) {
            return descriptor != null;
        }
    }

    /**
     * Ownership of the descriptor passes to the returned stream, which closes it when the stream
     * is closed; clearing the field makes a second call return null instead of wrapping the same
     * descriptor again.
     */
    public final synchronized ParcelFileDescriptor.AutoCloseInputStream takeInputStream() {
        if (descriptor == null) {
            return null;
        }
        final ParcelFileDescriptor.AutoCloseInputStream stream = new ParcelFileDescriptor.AutoCloseInputStream(
            descriptor
        );
        descriptor = null;
        return stream;
    }

    @Override
    public final void writeToParcel(
        final Parcel out,
        final int flags
    ) {
        // Each value is read under the lock separately, so the written fields are not one atomic
        // snapshot.
        final int start = ParcelWriter.beginObjectHeader(out, 20293);
        final ParcelFileDescriptor pipe;
        synchronized (this) {
            pipe = descriptor;
        }
        ParcelWriter.writeParcelable(out, 2, pipe, flags);
        final boolean canRead;
        synchronized (this) {
            canRead = reusable;
        }
        // Each boolean is written as a 4-byte int of 1 or 0 after a header giving the field number
        // and length; the size uses 8 bytes at entry 5.
        ParcelWriter.writeHeader(out, 3, 4);
        out.writeInt(canRead ? 1 : 0);
        final boolean encrypted = isEncrypted();
        ParcelWriter.writeHeader(out, 4, 4);
        out.writeInt(encrypted ? 1 : 0);
        final long sized;
        synchronized (this) {
            sized = size;
        }
        ParcelWriter.writeHeader(out, 5, 8);
        out.writeLong(sized);
        final boolean streamed = isStreamed();
        ParcelWriter.writeHeader(out, 6, 4);
        out.writeInt(streamed ? 1 : 0);
        ParcelWriter.finishObjectHeader(out, start);
    }
}
