// Stand-in for the camera library's image reader (outside code): queues the frames the camera hands it.
package imaging;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import androidx.camera.core.impl.OnImageAvailableListener;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public class ImageReader {
    private final int width;
    private final int height;
    private final int format;
    private final int maxImages;
    private final Surface surface = new Surface(new SurfaceTexture(false));
    private final ArrayDeque<ImageProxy> images = new ArrayDeque<>();
    public OnImageAvailableListener listener;
    private Executor executor;
    public boolean closed;

    public ImageReader(int width, int height, int format, int maxImages) {
        this.width = width;
        this.height = height;
        this.format = format;
        this.maxImages = maxImages;
    }

    /** A frame from the camera: queued, and the listener is told on its executor. */
    public void onImage(ImageProxy image) {
        // Frames queue here without limit; an Android image reader holds at most maxImages and
        // throws when more than that are acquired.
        images.add(image);
        OnImageAvailableListener current = listener;
        if (current != null) {
            executor.execute(() -> current.onImageAvailable(this));
        }
    }

    /** The newest frame; older ones are closed. */
    public ImageProxy acquireLatestImage() {
        ImageProxy latest = images.pollLast();
        while (!images.isEmpty()) {
            images.poll().close();
        }
        return latest;
    }

    public ImageProxy acquireNextImage() {
        return images.poll();
    }

    public int getImageFormat() {
        return format;
    }

    public int getMaxImages() {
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

    public void setOnImageAvailableListener(OnImageAvailableListener listener, Executor executor) {
        this.listener = listener;
        this.executor = executor;
    }

    public void clearOnImageAvailableListener() {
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
