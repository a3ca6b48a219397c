/*
 * Exercises key and encoding helpers under Robolectric: key-template serialization across output
 * prefix types, the AES-EAX and ECDSA key builders with their output prefixes, Ed25519 point
 * encoding from limb form, label-bearing KeyMaterialType values, and primitive creation through
 * ProxyMethodInvoker. Two static helpers hold the shared setup. limbs turns a field element into
 * the ten-limb form the point code takes, and error asserts a GeneralSecurityException and returns
 * its message so tests can compare the exact text. Each test builds its own objects, so the tests
 * share no state beyond the constant P.
 */
package unnamed;

import static org.junit.Assert.*;

import android.os.Handler;
import android.os.RemoteException;
import com.google.crypto.tink.Aead;
import com.google.crypto.tink.aead.AeadConfig;
import com.google.crypto.tink.internal.EllipticCurvesUtil;
import com.google.crypto.tink.proto.AesGcmKey;
import com.google.crypto.tink.subtle.AesGcmJce;
import com.google.crypto.tink.subtle.Hex;
import com.google.protobuf.ByteString;
import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.spec.ECPoint;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CryptoPiecesTest {
    /**
     * The field prime 2^255 - 19; limbs reduces every value modulo it before splitting.
     */
    static final BigInteger P = BigInteger.ONE.shiftLeft(255).subtract(BigInteger.valueOf(19));

    /**
     * Splits value mod P into ten limbs that alternate 26 and 25 bits, at bit offsets 0, 26, 51,
     * 77 and so on, covering 5×26 + 5×25 = 255 bits. For example, 2^26 gives limbs[0] = 0 and
     * limbs[1] = 1.
     */
    static long[] limbs(BigInteger value) {
        long[] limbs = new long[10];
        for (int i = 0, bit = 0; i < 10; bit += 26 - (i & 1), i++) {
            // The mask keeps the low 26 bits for even i and the low 25 bits for odd i, so each
            // limb holds exactly its own slice and nothing from the limbs above it.
            limbs[i] = value.mod(P).shiftRight(bit).longValue() & ((1L << (26 - (i & 1))) - 1);
        }
        return limbs;
    }

    /**
     * Fails the test unless run throws GeneralSecurityException, then returns the message so
     * assertions can check its exact text.
     */
    static String error(ThrowingRunnable run) {
        return assertThrows(GeneralSecurityException.class, run).getMessage();
    }

    /**
     * For every prefix, index i must land as proto enum value i + 2, the prefix object must be
     * kept as third, and the type URL must be stored as its ASCII bytes in first.
     */
    @Test public void keyTemplatesRoundTripEachPrefix() throws Exception {
        OutputPrefix[] prefixes = {OutputPrefix.TINK, OutputPrefix.LEGACY, OutputPrefix.RAW, OutputPrefix.CRUNCHY,
                OutputPrefix.WITH_ID_REQUIREMENT, OutputPrefix.UNRECOGNIZED};
        ByteData value = ByteData.copyFrom(0, new byte[] {1}, 1);
        for (int i = 0; i < 6; i++) {
            AppBridge serialization = AppBridge.fromTemplate("type/k", prefixes[i], value);
            assertEquals(i + 2, ((KeyTemplateProto) serialization.second).getOutputPrefixTypeValue());
            assertSame(prefixes[i], serialization.third);
            assertEquals(new ByteArrayValue("type/k".getBytes("US-ASCII")), serialization.first);
        }
        ProtoBuilder builder = KeyTemplateProto.newBuilder();
        ((KeyTemplateProto) builder.instance).setOutputPrefixTypeValue(8);
        assertEquals("Unknown OutputPrefixType 6", error(() -> AppBridge.fromProto((KeyTemplateProto) builder.build())));
        // UNKNOWN_PREFIX has no proto value, so building a template from it is rejected with the
        // prefix named in the message.
        assertEquals("Unknown OutputPrefixType UNKNOWN_PREFIX", error(() -> AppBridge.fromTemplate("t", OutputPrefix.UNKNOWN_PREFIX, value)));
    }

    /**
     * Builds an AES-EAX key over 16 bytes of key material, with the given parameter size, variant
     * and optional ID.
     */
    static AesEaxKeyValue eax(int size, AesEaxVariant variant, Integer id) {
        return new AppBridge(0, new AesEaxSettings(size, variant), new KeyMaterial(new ByteArrayValue(new byte[16])), id).buildAesEaxKey();
    }

    @Test public void aesEaxKeyChecksSizeIdAndGivesPrefix() {
        // The TINK prefix is 0x01 followed by the four ID bytes big-endian, so ID 0x01020304 gives
        // 0101020304. CRUNCHY puts 0x00 in place of 0x01.
        assertEquals("0101020304", Hex.encode(eax(16, AesEaxVariant.TINK, 0x01020304).outputPrefix.data));
        assertEquals("0001020304", Hex.encode(eax(16, AesEaxVariant.CRUNCHY, 0x01020304).outputPrefix.data));
        assertEquals(0, eax(16, AesEaxVariant.NO_PREFIX, null).outputPrefix.data.length);
        // A 32-byte parameter size against 16 bytes of material must fail the size check.
        assertEquals("Key size mismatch", error(() -> eax(32, AesEaxVariant.TINK, 1)));
        // Prefixed variants require an ID and the unprefixed variant forbids one. Only the start
        // of these messages is fixed.
        assertTrue(error(() -> eax(16, AesEaxVariant.TINK, null)).startsWith("Cannot create key without ID"));
        assertTrue(error(() -> eax(16, AesEaxVariant.NO_PREFIX, 1)).startsWith("Cannot create key with ID"));
        assertEquals("Cannot build without parameters and/or key material", error(() -> new AppBridge(0, null, null, 1).buildAesEaxKey()));
    }

    static EcdsaPublicKeyValue ecdsa(KeyMaterialType variant, ECPoint point, Integer id) {
        EcdsaSettings settings = new EcdsaSettings(new EcdsaSettings.CurveType(EllipticCurvesUtil.NIST_P256_PARAMS), variant);
        return new AppBridge(0, settings, point, id).buildEcdsaPublicKey();
    }

    @Test public void ecdsaPublicKeyChecksPointIdAndGivesPrefix() {
        ECPoint g = EllipticCurvesUtil.NIST_P256_PARAMS.getGenerator();
        // The ECDSA prefix has the same layout: 0x01 for TINK or 0x00 for LEGACY, followed by ID 7
        // as four big-endian bytes.
        assertEquals("0100000007", Hex.encode(ecdsa(KeyMaterialType.TINK, g, 7).outputPrefix.data));
        assertEquals("0000000007", Hex.encode(ecdsa(KeyMaterialType.LEGACY, g, 7).outputPrefix.data));
        // Moving the generator's y up by one puts the point off P-256, so the builder must reject
        // it. Only the exception type is checked here.
        error(() -> ecdsa(KeyMaterialType.TINK, new ECPoint(g.getAffineX(), g.getAffineY().add(BigInteger.ONE)), 7));
        assertEquals("Cannot build without public point", error(() -> ecdsa(KeyMaterialType.TINK, null, 7)));
        assertEquals("Cannot build without parameters", error(() -> new AppBridge(0, null, g, 7).buildEcdsaPublicKey()));
    }

    /**
     * Each point is given in completed form, with x·z over z and y·t over t, so the affine point
     * is (px, y) whatever z and t are. Negating x flips its parity, which the encoding stores in
     * the top bit of the last byte: 0x66 becomes 0xe6.
     */
    @Test public void ed25519PointsEncode() {
        BigInteger x = new BigInteger("15112221349535400772501151409588531511454012693041857206046113283949847762202");
        BigInteger y = new BigInteger("46316835694926478169428394003475163141307993866256225615783033603165251855960");
        BigInteger z = BigInteger.valueOf(7), t = BigInteger.valueOf(11);
        String base = "5866666666666666666666666666666666666666666666666666666666666666";
        for (BigInteger px : new BigInteger[] {x, P.subtract(x)}) {
            AppBridge partial = new AppBridge(27);
            partial.first = limbs(px.multiply(z));
            partial.second = limbs(y.multiply(t));
            partial.third = limbs(z);
            DataRecord completed = new DataRecord();
            completed.first = partial;
            completed.second = limbs(t);
            AppBridge point = new AppBridge(completed);
            AppBridge copy = new AppBridge(point);
            ((long[]) point.second)[0]++;
            assertEquals(px == x ? base : base.substring(0, 62) + "e6", Hex.encode(copy.computeEncodedKey()));
        }
    }

    @Test public void keyMaterialTypeLabels() throws Exception {
        assertEquals("ASSUME_AES_EAX", KeyMaterialType.ASSUME_AES_EAX.toString());
        // A label supplier that throws RemoteException leaves label null instead of failing
        // construction.
        assertNull(new KeyMaterialType(() -> { throw new RemoteException(); }).label);
        KeyMaterialType named = new KeyMaterialType(() -> "worker");
        assertEquals("worker", named.toString());
        // get yields a Handler whose looper runs on a thread named after the label. The looper is
        // quit afterward to stop that thread.
        Handler handler = (Handler) named.get();
        assertEquals("worker", handler.getLooper().getThread().getName());
        handler.getLooper().quit();
        String[] seen = new String[1];
        named.accept((LabelConsumer) label -> seen[0] = label);
        assertEquals("worker", seen[0]);
    }

    @Test public void proxyInvokerMakesPrimitivesThroughTinkRegistries() throws Exception {
        AeadConfig.register();
        byte[] key = new byte[16];
        // Serializes an AesGcmKey proto holding a 16-byte key value, then wraps the bytes as
        // ByteData for the invoker.
        byte[] proto = AesGcmKey.newBuilder().setKeyValue(ByteString.copyFrom(key)).build().toByteArray();
        ByteData serialized = ByteData.copyFrom(0, proto, proto.length);
        // The type URL is resolved against what AeadConfig.register put into Tink's registry, and
        // the primitive comes back as the requested class.
        Aead aead = (Aead) new ProxyMethodInvoker("type.googleapis.com/google.crypto.tink.AesGcmKey", Aead.class, 2).invoke(serialized);
        byte[] ciphertext = aead.encrypt(new byte[] {42}, new byte[0]);
        // Decrypting with a separately built AesGcmJce over the same key bytes shows that the
        // primitive used the serialized key.
        assertArrayEquals(new byte[] {42}, new AesGcmJce(key).decrypt(ciphertext, new byte[0]));
        // A type URL that was never registered fails with GeneralSecurityException.
        error(() -> new ProxyMethodInvoker("type/unknown", Aead.class, 2).invoke(serialized));
        // Equality and hash depend on the class and the byte contents, not on which ByteArrayValue
        // instance is held.
        TypedId id = new TypedId(String.class, new ByteArrayValue(new byte[] {7}));
        TypedId same = new TypedId(String.class, new ByteArrayValue(new byte[] {7}));
        assertTrue(id.equals(same) && id.hashCode() == same.hashCode());
        assertNotEquals(id, new TypedId(String.class, new ByteArrayValue(new byte[] {8})));
        assertEquals("String, object identifier: Bytes(07)", id.toString());
    }
}
