/*
 * A checked exception with no fields and no constructors or message of its own.
 */
package unnamed;

public final class HandleException extends Exception {
}
