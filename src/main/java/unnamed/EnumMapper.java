/*
 * Maps stored numbers to enum values by table index, after subtracting one.
 */
package unnamed;

/** Turns the stored numbers of key material and prefix types (1 + their place) into the types. */
public final class EnumMapper {
    private static final KeyMaterialType[] MATERIAL_TYPES = {KeyMaterialType.UNKNOWN_KEYMATERIAL,
            KeyMaterialType.SYMMETRIC, KeyMaterialType.ASYMMETRIC_PRIVATE, KeyMaterialType.ASYMMETRIC_PUBLIC,
            KeyMaterialType.REMOTE};
    private static final OutputPrefix[] PREFIX_TYPES = {OutputPrefix.UNKNOWN_PREFIX, OutputPrefix.TINK,
            OutputPrefix.LEGACY, OutputPrefix.RAW, OutputPrefix.CRUNCHY, OutputPrefix.WITH_ID_REQUIREMENT};

    public static KeyMaterialType materialType(int value) {
        // 1 gives UNKNOWN_KEYMATERIAL and 5 gives REMOTE; 0, negatives and anything above 5 throw
        // ArrayIndexOutOfBoundsException.
        return MATERIAL_TYPES[value - 1];
    }

    public static OutputPrefix prefixType(int value) {
        // Valid values run from 1 to 6, for example 2 gives TINK; any other value throws
        // ArrayIndexOutOfBoundsException.
        return PREFIX_TYPES[value - 1];
    }
}
