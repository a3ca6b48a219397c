/*
 * A one-value enum; DEFAULT is the only mode.
 */
package unnamed;

/** The audio mode an AudioDeviceState starts in. */
public enum AudioProfile {
    DEFAULT
}
