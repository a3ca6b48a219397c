/*
 * create translates the app's material type and prefix type into Tink's enums by name, then builds
 * Tink's ProtoKeySerialization from them. The two arrays hold every constant that named can match.
 */
package unnamed;

import com.google.crypto.tink.ProtoKeySerialization;
import com.google.crypto.tink.ProtoKeySerialization.KeyMaterialType;
import com.google.crypto.tink.ProtoKeySerialization.OutputPrefixType;
import com.google.protobuf.ByteString;
import java.security.GeneralSecurityException;

/** A serialized key as Tink's registries read it. */
public final class KeySerialization {
    private static final KeyMaterialType[] MATERIAL_TYPES = {KeyMaterialType.UNKNOWN_KEYMATERIAL,
            KeyMaterialType.SYMMETRIC, KeyMaterialType.ASYMMETRIC_PRIVATE, KeyMaterialType.ASYMMETRIC_PUBLIC,
            KeyMaterialType.REMOTE};
    private static final OutputPrefixType[] PREFIX_TYPES = {OutputPrefixType.UNKNOWN_PREFIX, OutputPrefixType.TINK,
            OutputPrefixType.LEGACY, OutputPrefixType.RAW, OutputPrefixType.CRUNCHY, OutputPrefixType.WITH_ID_REQUIREMENT};
    public final ProtoKeySerialization serialization;

    private KeySerialization(ProtoKeySerialization serialization) {
        this.serialization = serialization;
    }

    /** Fails (GeneralSecurityException) when the id requirement does not fit the prefix type. */
    public static KeySerialization create(String typeUrl, ByteData value, unnamed.KeyMaterialType materialType, OutputPrefix prefixType, Integer idRequirement) {
        try {
            // The key bytes are copied into a ByteString, so later changes to value.bytes do not
            // reach the serialization.
            return new KeySerialization(ProtoKeySerialization.create(typeUrl, ByteString.copyFrom(value.bytes),
                    named(MATERIAL_TYPES, materialType.label), named(PREFIX_TYPES, prefixType.name), idRequirement));
        } catch (GeneralSecurityException e) {
            // raise always throws, rethrowing the GeneralSecurityException without declaring it,
            // so the return below is never reached.
            KeyErrors.raise(e);
            return null;
        }
    }

    private static <T> T named(T[] values, String name) {
        // Matches by toString text, not by array position; a label or name with no matching
        // constant fails with an IllegalArgumentException that names it.
        for (T value : values) if (value.toString().equals(name)) return value;
        throw new IllegalArgumentException(name);
    }
}
