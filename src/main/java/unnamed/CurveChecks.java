/*
 * Checks through Tink that a point lies on a curve, and hands the checked GeneralSecurityException
 * to KeyErrors.raise, so callers need no throws clause.
 */
package unnamed;

import com.google.crypto.tink.internal.EllipticCurvesUtil;
import java.security.GeneralSecurityException;
import java.security.spec.ECPoint;
import java.security.spec.EllipticCurve;

public final class CurveChecks {
    public static void checkPointOnCurve(ECPoint point, EllipticCurve curve) {
        try {
            EllipticCurvesUtil.checkPointOnCurve(point, curve);
        } catch (GeneralSecurityException e) {
            KeyErrors.raise(e);
        }
    }
}
