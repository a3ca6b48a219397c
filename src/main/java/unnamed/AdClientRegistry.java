/*
 * A process-wide registry reached through getInstance, holding preloaders by ad format and handing
 * out the shared AdServices.
 */
package unnamed;

import java.util.EnumMap;

/** The ads client: the preloaders MobileAds' start registers, and the ad services. */
public final class AdClientRegistry {
    private static final AdClientRegistry instance = new AdClientRegistry();
    public final EnumMap<AdType, Object> preloaders = new EnumMap<>(AdType.class);

    public static AdClientRegistry getInstance() {
        return instance;
    }

    /**
     * EnumMap has no locking of its own, so writers to preloaders must hold this same lock;
     * returns null when no preloader is registered.
     */
    public synchronized Object getPreloader(AdType format) {
        return preloaders.get(format);
    }

    public AdServices services() {
        return AdServices.instance;
    }
}
