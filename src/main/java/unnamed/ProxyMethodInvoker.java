/*
 * Builds a primitive of returnType from raw key bytes: the bytes are wrapped in a serialization
 * under methodName, parsed by the global serialization registry, then turned into a primitive by
 * the current global primitive registry.
 */
package unnamed;

public class ProxyMethodInvoker {
   public final String methodName;
   public final Class returnType;
   public final int callMode;

   public ProxyMethodInvoker(String methodName, Class returnType, int callMode) {
      super();
      this.methodName = methodName;
      this.returnType = returnType;
      this.callMode = callMode;
   }

   public final Object invoke(ByteData value) {
      // The material type follows callMode, while the prefix type is always 4 (RAW).
      KeyMaterialType materialType = EnumMapper.materialType(this.callMode);
      OutputPrefix prefixType = EnumMapper.prefixType(4);
      KeySerialization serialization = KeySerialization.create(this.methodName, value, materialType, prefixType, null);
      ParsedKey key = SerializationRegistry.GLOBAL.parseKey(serialization);
      // The registry is read on each call, so a replacement stored in the holder is picked up by
      // later calls.
      PrimitiveRegistry registry = PrimitiveRegistryHolder.GLOBAL.registry.get();
      return registry.getPrimitive(key, this.returnType);
   }
}
