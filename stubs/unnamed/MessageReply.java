package unnamed;

/** Flutter stand-in: the way back for one message. */
public interface MessageReply {
    void reply(Object message);
}
