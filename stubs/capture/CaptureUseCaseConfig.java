// Stand-in for the camera library's image capture config (outside code).
package capture;

import androidx.camera.core.impl.O_2;
import androidx.camera.core.impl.c_2;
import androidx.camera.core.impl.i0_2;

public final class CaptureUseCaseConfig implements i0_2 {
    public final O_2 config;

    public CaptureUseCaseConfig(O_2 config) {
        this.config = config;
    }

    @Override
    public Object d(c_2 option) {
        return config.d(option);
    }
}
