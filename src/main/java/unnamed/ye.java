package unnamed;

import java.util.HashMap;
import java.util.Map;

/** A transport event: its name, payload and metadata. */
public final class ye {
    public final String a;
    public final byte[] b;
    public final Map<String, String> c = new HashMap<>();

    public ye(String a, byte[] b) {
        this.a = a;
        this.b = b;
    }
}
