/*
 * One shared set of ad services: url checks plus two separate event recorders, one for general and
 * one for error reports.
 */
package unnamed;

public final class AdServices {
    public static final AdServices instance = new AdServices();
    public final UrlChecks urlChecks = new UrlChecks();
    public final EventRecorder reporter = new EventRecorder();
    public final EventRecorder errorReporter = new EventRecorder();
}
