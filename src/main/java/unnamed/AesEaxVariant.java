/*
 * A closed set of three named variants: the private constructor allows no other instances, so ==
 * compares them, and toString gives the name.
 */
package unnamed;

/** The output prefix an AES-EAX key's ciphertexts carry. */
public final class AesEaxVariant {
    public static final AesEaxVariant TINK = new AesEaxVariant("TINK");
    public static final AesEaxVariant CRUNCHY = new AesEaxVariant("CRUNCHY");
    public static final AesEaxVariant NO_PREFIX = new AesEaxVariant("NO_PREFIX");
    public final String name;

    private AesEaxVariant(String name) {
        this.name = name;
    }

    @Override public String toString() {
        return name;
    }
}
