// Stand-in for the media player's listener event (outside code).
package analytics;

public class ListenerEvent {
    /** Which listener callback the event stands for. */
    public final int kind;

    public ListenerEvent(int kind) {
        this.kind = kind;
    }
}
