package io.dcloud.uniplugin;

import android.content.Context;

/**
 * Gives the plug-in the host app's Application. The host owns its Application class, so it is
 * looked up from the running app rather than registered.
 */
public class Applications {

    public static Context context() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no running application", e);
        }
    }
}
