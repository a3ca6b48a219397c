package unnamed;

/**
 * Lets listeners register and unregister for trim-memory callbacks.
 */
public interface TrimMemoryListenerHost {
   void addOnTrimMemoryListener(TrimMemoryListener listener);

   void removeOnTrimMemoryListener(TrimMemoryListener listener);
}
