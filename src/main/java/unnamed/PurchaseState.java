/*
 * An enum of purchase states that a Purchase carries in purchaseState.
 */
package unnamed;

public enum PurchaseState {
    PURCHASED, PENDING, UNSPECIFIED
}
