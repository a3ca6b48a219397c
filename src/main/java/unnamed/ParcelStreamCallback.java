/*
 * Turns binder stream callbacks into one outcome on the session's sink: an error status becomes a
 * StreamException, and a received descriptor becomes a StreamResult.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

public final class ParcelStreamCallback extends StreamCallbackStub {
   public final StreamSession sessionHost;

   public ParcelStreamCallback(StreamSession session) {
      this.sessionHost = session;
   }

   @Override
   public final void onEventReceived(StreamStatus status) {
      ResultSink sink = this.sessionHost.sink;
      // Throws NullPointerException on a null status before the sink is touched.
      status.getClass();
      sink.setError(new StreamException(status.code, status.message));
   }

   @Override
   public final void onFileReceived(ParcelFileDescriptor descriptor) {
      StreamSession session = this.sessionHost;
      // A bare file arrives without info, so the session's defaultInfo is attached; the
      // AutoCloseInputStream closes the descriptor when the stream is closed.
      StreamResult result = new StreamResult(new ParcelFileDescriptor.AutoCloseInputStream(descriptor), session.defaultInfo);
      session.sink.setResult(result);
   }

   @Override
   public final void onStreamReceived(ParcelFileDescriptor descriptor, StreamInfo info) {
      StreamResult result = new StreamResult(new ParcelFileDescriptor.AutoCloseInputStream(descriptor), info);
      this.sessionHost.sink.setResult(result);
   }
}
