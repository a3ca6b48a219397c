/*
 * A one-method callback that receives an untyped result.
 */
package unnamed;

public interface SuccessListener {
    void onEngineLoaded(Object result);
}
