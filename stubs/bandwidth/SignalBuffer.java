// Stand-in for the bandwidth meter's sliding sample window (outside code).
package bandwidth;

import java.util.ArrayList;

public class SignalBuffer {
    public final ArrayList<long[]> buffer = new ArrayList<>();
    public int head = -1;
    public int count;
    public int filled;
}
