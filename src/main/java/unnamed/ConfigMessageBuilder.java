/*
 * Builds ConfigMessage instances, starting from the default instance it is given.
 */
package unnamed;

public final class ConfigMessageBuilder extends ProtoBuilder {
    public ConfigMessageBuilder(ConfigMessage defaultInstance) {
        super(defaultInstance);
    }
}
