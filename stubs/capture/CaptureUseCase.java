// Stand-in for the camera library's image capture use case (outside code): only its class is used here.
package capture;

public final class CaptureUseCase {
}
