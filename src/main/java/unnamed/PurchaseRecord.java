/*
 * Keeps a purchase's raw JSON text and signature together with the JSONObject parsed from that
 * text.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** A purchase as the billing client reports it: its JSON text, parsed, and its signature. */
public final class PurchaseRecord {
    public final String originalJson;
    public final String signature;
    public final JSONObject json;

    public PurchaseRecord(String originalJson, String signature) throws JSONException {
        this.originalJson = originalJson;
        this.signature = signature;
        // Because parsing happens here, malformed text makes the constructor throw JSONException
        // rather than making later reads fail.
        this.json = new JSONObject(originalJson);
    }
}
