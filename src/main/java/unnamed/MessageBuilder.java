/*
 * A lite message builder that only passes its default instance to ProtoBuilder.
 */
package unnamed;

public final class MessageBuilder extends ProtoBuilder {
  public MessageBuilder(LiteMessage defaultInstance) {
    super(defaultInstance);
  }
}
