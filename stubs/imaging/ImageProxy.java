// Stand-in for the camera library's image proxy (outside code): a frame that must be closed once done with.
package imaging;

public class ImageProxy {
    public boolean closed;

    public void close() {
        closed = true;
    }
}
