/*
 * The ad formats preloaders are keyed by; only interstitial exists.
 */
package unnamed;

public enum AdType {
    INTERSTITIAL
}
