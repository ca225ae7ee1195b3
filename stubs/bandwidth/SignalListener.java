// Stand-in for the bandwidth meter's network type listener (outside code).
package bandwidth;

public class SignalListener {
    public final SignalState state;

    public SignalListener(SignalState state) {
        this.state = state;
    }
}
