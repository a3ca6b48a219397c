/*
 * Implementers receive the task id and the response info together in one call.
 */
package unnamed;

/** Told a task's id and its call's response info. */
public interface ResponseListener {
    void onResponse(int id, ResponseInfo info);
}
