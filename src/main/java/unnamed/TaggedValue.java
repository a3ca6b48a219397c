package unnamed;

/**
 * Holder whose fields are fixed at construction, pairing a value with a handler and a tag string.
 */
public final class TaggedValue {
   public final Object value;
   public final TagHandler handler;
   public final String tag;

   public TaggedValue(Object value, TagHandler handler, String tag) {
      this.value = value;
      this.handler = handler;
      this.tag = tag;
   }
}
