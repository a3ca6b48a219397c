/*
 * Supplier that creates a new, unstarted HandlerThread on each call, named from one of two fixed
 * prefixes plus index.
 */
package unnamed;

import android.os.HandlerThread;

public final class HandlerThreadFactory implements ObjectSupplier {
   public final int kind;
   public final int index;

   /**
    * Arguments come as index then kind; kind 0 picks the async-adapter name, and any other value
    * picks the queueing-thread name.
    */
   public HandlerThreadFactory(int index, int kind) {
      this.kind = kind;
      this.index = index;
   }

   @Override
   public final Object get() {
      int kind = this.kind;
      int index = this.index;
      switch(kind) {
      case 0:
         return new HandlerThread(TextFormatter.join("ExoPlayer:MediaCodecAsyncAdapter:", index));
      default:
         return new HandlerThread(TextFormatter.join("ExoPlayer:MediaCodecQueueingThread:", index));
      }
   }
}
