/*
 * An immutable record of one purchase: its order and package ids, time, token, signature and raw
 * JSON, product ids, renewal, acknowledgement, quantity and state, plus account identifiers and
 * any pending update. Every field is public and final and is set once by the constructor.
 */
package unnamed;

import java.util.List;

public final class Purchase {
    public final String orderId;
    public final String packageName;
    public final long purchaseTime;
    public final String purchaseToken;
    public final String signature;
    public final List<String> products;
    public final boolean autoRenewing;
    public final String originalJson;
    public final String developerPayload;
    public final boolean acknowledged;
    public final long quantity;
    public final PurchaseState purchaseState;
    public final ObfuscatedIds accountIdentifiers;
    public final PendingPurchaseUpdate pendingPurchaseUpdate;

    public Purchase(String orderId, String packageName, long purchaseTime, String purchaseToken, String signature,
            List<String> products, boolean autoRenewing, String originalJson, String developerPayload,
            boolean acknowledged, long quantity, PurchaseState purchaseState, ObfuscatedIds accountIdentifiers,
            PendingPurchaseUpdate pendingPurchaseUpdate) {
        // Stores each argument as given, with no null checks; products keeps the caller's list
        // object, so later changes to that list show through here.
        this.orderId = orderId;
        this.packageName = packageName;
        this.purchaseTime = purchaseTime;
        this.purchaseToken = purchaseToken;
        this.signature = signature;
        this.products = products;
        this.autoRenewing = autoRenewing;
        this.originalJson = originalJson;
        this.developerPayload = developerPayload;
        this.acknowledged = acknowledged;
        this.quantity = quantity;
        this.purchaseState = purchaseState;
        this.accountIdentifiers = accountIdentifiers;
        this.pendingPurchaseUpdate = pendingPurchaseUpdate;
    }
}
