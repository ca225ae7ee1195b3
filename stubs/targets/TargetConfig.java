// Stand-in for the camera library's target config options (outside code).
package targets;

import androidx.camera.core.impl.c_2;

public final class TargetConfig {
    public static final c_2 OPTION_TARGET_CLASS = new c_2("target.class");
    public static final c_2 OPTION_TARGET_NAME = new c_2("target.name");
}
