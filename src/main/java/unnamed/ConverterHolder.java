/*
 * Holds one static ObjectHolder, built when the class loads from 16 and the glue provider's
 * webkit-to-compat converter.
 */
package unnamed;

public abstract class ConverterHolder {
    public static final ObjectHolder cache = new ObjectHolder(16, WebViewGlue.provider.getWebkitToCompatConverter());
}
