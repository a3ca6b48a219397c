/*
 * Describes one mediation adapter: an info string plus the class names that may implement it, kept
 * in the list's given order.
 */
package unnamed;

import java.util.List;

/** A mediation adapter as the ad response names it: its info string and candidate class names. */
public final class AdapterConfig {
    public final String info;
    public final List<String> adapterClassNames;

    public AdapterConfig(String info, List<String> adapterClassNames) {
        this.info = info;
        this.adapterClassNames = adapterClassNames;
    }
}
