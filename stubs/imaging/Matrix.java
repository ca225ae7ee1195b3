// Stand-in for the camera library's image reader (outside code): queues the frames the camera hands it.
package imaging;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import androidx.camera.core.impl.I_2;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public class Matrix {
    private final int width;
    private final int height;
    private final int format;
    private final int maxImages;
    private final Surface surface = new Surface(new SurfaceTexture(false));
    private final ArrayDeque<PendingSession> images = new ArrayDeque<>();
    public I_2 listener;
    private Executor executor;
    public boolean closed;

    public Matrix(int width, int height, int format, int maxImages) {
        this.width = width;
        this.height = height;
        this.format = format;
        this.maxImages = maxImages;
    }

    /** A frame from the camera: queued, and the listener is told on its executor. */
    public void onImage(PendingSession image) {
        images.add(image);
        I_2 current = listener;
        if (current != null) {
            executor.execute(() -> current.onImageAvailable(this));
        }
    }

    /** The newest frame; older ones are closed. */
    public PendingSession acquireLatestImage() {
        PendingSession latest = images.pollLast();
        while (!images.isEmpty()) {
            images.poll().close();
        }
        return latest;
    }

    public PendingSession g() {
        return images.poll();
    }

    public int b() {
        return format;
    }

    public int e() {
        return maxImages;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public Surface getSurface() {
        return surface;
    }

    public void j(I_2 listener, Executor executor) {
        this.listener = listener;
        this.executor = executor;
    }

    public void d() {
        listener = null;
        executor = null;
    }

    public void close() {
        closed = true;
        while (!images.isEmpty()) {
            images.poll().close();
        }
        surface.release();
    }
}
