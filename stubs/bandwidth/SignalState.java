// Stand-in for the media player's bandwidth meter state (outside code).
package bandwidth;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SignalState {
    public final Context context;
    /** Initial bitrate estimate by network type; type 0 is the fallback entry. */
    public final Map<Integer, Long> bitrates;
    /** Whether a network type change resets the estimate once a type is known. */
    public boolean emitting;
    public int currentType;
    public String countryCode;
    public long currentBitrate;
    public long lastTimestampMs;
    public long bytesSinceLastRecord;
    public long bytesPending;
    public long bytesTransferred;
    public int sampleCount;
    /** Recorded samples: {elapsedMs, bytes, bitrate}. */
    public final List<long[]> samples = new ArrayList<>();
    public final SignalBuffer buffer = new SignalBuffer();

    public SignalState(Context context, Map<Integer, Long> bitrates) {
        this.context = context;
        this.bitrates = bitrates;
    }

    public long bitrateForNetworkType(int type) {
        Long bitrate = bitrates.get(type);
        if (bitrate == null) {
            bitrate = bitrates.get(0);
        }
        return bitrate == null ? 1_000_000L : bitrate;
    }

    public void record(int elapsedMs, long bytes, long bitrate) {
        samples.add(new long[] {elapsedMs, bytes, bitrate});
        sampleCount++;
    }
}
