package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/** A future that later steps can chain on: Guava's ListenableFuture. */
public interface ChainableFuture extends ListenableFuture<Object> {
}
