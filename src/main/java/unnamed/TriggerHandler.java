/*
 * A one-method callback that takes no arguments and returns nothing.
 */
package unnamed;

public interface TriggerHandler {
    void onTrigger();
}
