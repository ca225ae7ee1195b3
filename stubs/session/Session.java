// Stand-in for the camera library's camera implementation (outside code): its state, attached session configs and debug log.
package session;

import android.util.Log;

import androidx.camera.core.impl.SessionConfig;

import errors.ErrorSupplier;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Session {
    public SessionState state;
    public ErrorSupplier error;
    public final CameraInfo cameraInfo;
    public final CaptureSession captureSession;
    public final Attachments attachments = new Attachments();
    public int closes;

    public Session(String cameraId, int captureMode, SessionState state) {
        this.cameraInfo = new CameraInfo(cameraId);
        this.captureSession = new CaptureSession(captureMode);
        this.state = state;
    }

    public void setState(SessionState state) {
        transitionState(state, null, false);
    }

    /**
     * This stub only stores the state and error and ignores notifyImmediately; the camera
     * library's version also publishes the new state to its observers and state registry.
     */
    public void transitionState(SessionState state, ErrorSupplier error, boolean notifyImmediately) {
        this.state = state;
        this.error = error;
    }

    /** The open attempt failed; the camera closes. */
    public void failToOpen(boolean retry) {
        state = SessionState.CLOSED;
    }

    public void realClose() {
        closes++;
        state = SessionState.CLOSED;
    }

    public void debugLog(String message, Throwable throwable) {
        Log.d("Camera2CameraImpl", "{" + cameraInfo.cameraId + "} " + message, throwable);
    }

    public static final class CameraInfo {
        public final String cameraId;

        CameraInfo(String cameraId) {
            this.cameraId = cameraId;
        }
    }

    public static final class CaptureSession {
        public final int mode;

        CaptureSession(int mode) {
            this.mode = mode;
        }
    }

    /** Session configs of the attached use cases, each active or not. */
    public static final class Attachments {
        private final Map<SessionConfig, Boolean> entries = new LinkedHashMap<>();

        public void attach(SessionConfig config, boolean active) {
            entries.put(config, active);
        }

        public Collection<SessionConfig> getActiveEntries() {
            List<SessionConfig> active = new ArrayList<>();
            for (Map.Entry<SessionConfig, Boolean> entry : entries.entrySet()) {
                if (entry.getValue()) {
                    active.add(entry.getKey());
                }
            }
            return active;
        }
    }
}
