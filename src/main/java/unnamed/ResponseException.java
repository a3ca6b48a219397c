/*
 * A checked exception that declares no constructor or fields of its own.
 */
package unnamed;

public final class ResponseException extends Exception {
}
