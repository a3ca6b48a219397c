package unnamed;

import com.google.common.util.concurrent.AsyncFunction;

/** A step of an ad response chain: it answers with a future of its result. */
public interface ResponseParser extends AsyncFunction<Object, Object> {
}
