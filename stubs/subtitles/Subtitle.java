// Stand-in for the media player's subtitle interface: cues over time (outside code).
package subtitles;

import java.util.List;

public interface Subtitle {
    /** Index of the first event time after timeUs, or -1 when there is none. */
    int getNextEventTimeIndex(long timeUs);

    long getTimestamp(int index);

    List getItemsAt(long timeUs);
}
