/*
 * A sub-interface of Call that adds no methods of its own.
 */
package unnamed;

public interface TaskCall extends Call {
}
