package unnamed;

/**
 * Flutter stand-in: the envelope of a method call's answer, as the codec encodes it: "success"
 * with a value, "error" with code, message and details, or "notImplemented". A new one is
 * pending (kind null) until the answer arrives.
 */
public final class CallReply implements MethodResult, MessageReply {
    public String kind;
    public Object value;
    public String code;
    public String message;
    public Object details;

    @Override
    public void success(Object result) {
        kind = "success";
        value = result;
    }

    @Override
    public void error(String code, String message, Object details) {
        kind = "error";
        this.code = code;
        this.message = message;
        this.details = details;
    }

    @Override
    public void notImplemented() {
        kind = "notImplemented";
    }

    /** Copies an envelope that came back through a messenger; a plain message is a success. */
    @Override
    public void reply(Object message) {
        if (message == null) {
            notImplemented();
            return;
        }
        if (!(message instanceof CallReply)) {
            success(message);
            return;
        }
        CallReply answer = (CallReply) message;
        kind = answer.kind;
        value = answer.value;
        code = answer.code;
        this.message = answer.message;
        details = answer.details;
    }
}
