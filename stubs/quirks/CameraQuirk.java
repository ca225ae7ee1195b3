// Stand-in for one of the camera library's device quirks (outside code): a marker found by its class.
package quirks;

public class CameraQuirk {
}
