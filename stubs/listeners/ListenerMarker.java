// Stand-in for a support library listener interface that MultiCallback only declares (outside code).
package listeners;

public interface ListenerMarker {
}
