// Stand-in for the camera library's image capture config (outside code).
package capture;

import androidx.camera.core.impl.ConfigOption;
import androidx.camera.core.impl.OptionsBundle;
import androidx.camera.core.impl.UseCaseConfig;

public final class CaptureUseCaseConfig implements UseCaseConfig {
    public final OptionsBundle config;

    public CaptureUseCaseConfig(OptionsBundle config) {
        this.config = config;
    }

    @Override
    public Object retrieveOption(ConfigOption option) {
        return config.retrieveOption(option);
    }
}
