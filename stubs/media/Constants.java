// Stand-in for the media player's device constants (outside code).
package media;

import android.os.Build;

public final class Constants {
    public static final String DEVICE_INFO =
            Build.DEVICE + ", " + Build.MODEL + ", " + Build.MANUFACTURER + ", " + Build.VERSION.SDK_INT;
}
