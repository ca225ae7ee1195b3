// Stand-in for the camera library's target config options (outside code).
package targets;

import androidx.camera.core.impl.ConfigOption;

public final class TargetConfig {
    public static final ConfigOption OPTION_TARGET_CLASS = new ConfigOption("target.class");
    public static final ConfigOption OPTION_TARGET_NAME = new ConfigOption("target.name");
}
