/*
 * A single-method callback that reports whether scheduling an event worked, through a null or
 * non-null error.
 */
package unnamed;

/** The transport's schedule callback: onScheduled gets null once the event is stored, else the error. */
public interface ScheduleCallback {
    void onScheduled(Exception error);
}
