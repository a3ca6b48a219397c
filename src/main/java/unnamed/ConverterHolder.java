package unnamed;

public abstract class ConverterHolder {
    /**
     * Built once, when the class loads, around the WebkitToCompat converter.
     */
    public static final ek2 cache = new ek2(16, WebViewGlue.provider.getWebkitToCompatConverter());
}
