/*
 * Holds one Payload reference, fixed at construction; null is accepted without a check.
 */
package unnamed;

public final class PayloadHolder {
    public final Payload payload;

    public PayloadHolder(Payload payload) {
        this.payload = payload;
    }
}
