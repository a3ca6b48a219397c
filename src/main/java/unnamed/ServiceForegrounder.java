/*
 * Puts a service in the foreground with the given notification, using the three-argument
 * startForeground that needs API 29.
 */
package unnamed;

import android.app.Notification;
import android.app.Service;
import android.content.pm.ServiceInfo;

/** Enters the foreground the API 29 way, naming the service's type (media playback). */
public final class ServiceForegrounder {
    public static void startForeground(Service service, Notification notification) {
        service.startForeground(7201, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK);
    }
}
