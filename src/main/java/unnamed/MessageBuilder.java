package unnamed;

public final class MessageBuilder extends rk5 {
  public MessageBuilder(tk5 defaultInstance) {
    super(defaultInstance);
  }
}
