/*
 * Serves both as a set of labelled constants and as a small helper whose behaviour depends on
 * which constructor built it. The static instances carry a fixed name and a group level of 0, 1 or
 * 2. The LabelSource constructor sets level 5 and fetches the label through a remote call, while
 * the no-argument constructor sets level 3 and leaves the label null. get() starts a background
 * HandlerThread named after the label and returns a Handler bound to its looper, and accept()
 * passes the label to a LabelConsumer.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.RemoteException;

public final class KeyMaterialType implements ObjectSupplier, ValueConsumer {
    public static final KeyMaterialType UNKNOWN_KEYMATERIAL;

    public static final KeyMaterialType SYMMETRIC;

    public static final KeyMaterialType ASYMMETRIC_PRIVATE;

    public static final KeyMaterialType ASYMMETRIC_PUBLIC;

    public static final KeyMaterialType REMOTE;

    public static final KeyMaterialType ASSUME_AES_GCM;

    public static final KeyMaterialType ASSUME_XCHACHA20POLY1305;

    public static final KeyMaterialType ASSUME_CHACHA20POLY1305;

    public static final KeyMaterialType ASSUME_AES_CTR_HMAC;

    public static final KeyMaterialType ASSUME_AES_EAX;

    public static final KeyMaterialType ASSUME_AES_GCM_SIV;

    public static final KeyMaterialType TINK;

    public static final KeyMaterialType CRUNCHY;

    public static final KeyMaterialType LEGACY;

    public static final KeyMaterialType NO_PREFIX;

    static {
        UNKNOWN_KEYMATERIAL = new KeyMaterialType("UNKNOWN_KEYMATERIAL", 0);
        SYMMETRIC = new KeyMaterialType("SYMMETRIC", 0);
        ASYMMETRIC_PRIVATE = new KeyMaterialType("ASYMMETRIC_PRIVATE", 0);
        ASYMMETRIC_PUBLIC = new KeyMaterialType("ASYMMETRIC_PUBLIC", 0);
        REMOTE = new KeyMaterialType("REMOTE", 0);
        ASSUME_AES_GCM = new KeyMaterialType("ASSUME_AES_GCM", 1);
        ASSUME_XCHACHA20POLY1305 = new KeyMaterialType("ASSUME_XCHACHA20POLY1305", 1);
        ASSUME_CHACHA20POLY1305 = new KeyMaterialType("ASSUME_CHACHA20POLY1305", 1);
        ASSUME_AES_CTR_HMAC = new KeyMaterialType("ASSUME_AES_CTR_HMAC", 1);
        ASSUME_AES_EAX = new KeyMaterialType("ASSUME_AES_EAX", 1);
        ASSUME_AES_GCM_SIV = new KeyMaterialType("ASSUME_AES_GCM_SIV", 1);
        TINK = new KeyMaterialType("TINK", 2);
        CRUNCHY = new KeyMaterialType("CRUNCHY", 2);
        LEGACY = new KeyMaterialType("LEGACY", 2);
        NO_PREFIX = new KeyMaterialType("NO_PREFIX", 2);
    }

    public final int level;
    public String label;

    /**
     * If the remote call fails, the error is logged and the label stays null, so construction
     * never propagates RemoteException.
     */
    public KeyMaterialType(LabelSource source) {
        this.level = 5;
        String a;
        try {
            a = source.label();
        } catch (RemoteException e) {
            Logs.error("", e);
            a = null;
        }
        this.label = a;
    }

    @Override
    public Object get() {
        // Priority 10 is the Android Process background thread priority; each call starts a new
        // thread, so every caller receives a handler on its own looper.
        HandlerThread handlerThread = new HandlerThread(this.label, 10);
        handlerThread.start();
        return new Handler(handlerThread.getLooper());
    }

    @Override
    public void accept(Object obj) {
        ((LabelConsumer) obj).onLabel(this.label);
    }

    /**
     * Levels 0, 1, 2 and 5 print the label, but level 3 from the no-argument constructor falls
     * through to Object.toString, which gives the class name and hash instead of a null label.
     */
    @Override
    public String toString() {
        switch (this.level) {
            case 0:
                return this.label;
            case 1:
                return this.label;
            case 2:
                return this.label;
            case 5:
                return this.label;
            default:
                return super.toString();
        }
    }

    public KeyMaterialType(String str, int i) {
        this.level = i;
        this.label = str;
    }

    public KeyMaterialType() {
        this.level = 3;
    }
}
