/*
 * Subclasses must implement all three answers; which method the service calls tells the outcome,
 * and only the stream case carries a StreamInfo.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

/** What the stream service answers: an error status, a plain file, or a stream with its info. */
public abstract class StreamCallbackStub {
    public abstract void onEventReceived(StreamStatus status);

    public abstract void onFileReceived(ParcelFileDescriptor descriptor);

    public abstract void onStreamReceived(ParcelFileDescriptor descriptor, StreamInfo info);
}
