/*
 * Robolectric tests that run media-related targets through DispatchRunnable by kind number, or
 * call them directly, and then read back their public fields, the shared seen list and the log.
 * Work posted to the paused main looper runs only when a test idles it, so several tests assert
 * once before idling and again after. The network tests go through change, which sets the active
 * network on the shadow connectivity service and then runs kind 15 on a SignalState, whose
 * counters, samples and sample buffer are then checked.
 */
package app.tasks;

import static android.net.ConnectivityManager.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import analytics.*;
import app.platform.ChannelHandler;
import audio.*;
import audio.PlaybackConfig;
import bandwidth.*;
import media.*;
import playback.*;
import player.*;
import scheduling.*;
import store.*;
import subtitles.*;

import android.content.*;
import android.media.AudioManager;
import android.net.*;
import android.os.*;
import android.telephony.TelephonyManager;

import java.time.Duration;
import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class MediaTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * Records callback results in arrival order; JUnit makes a new instance for each test method,
     * so every test starts with it empty.
     */
    private final List<Object> seen = new ArrayList<>();

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Kind 15 on this network type (-1: none)
    private void change(SignalState state, int type) {
        // The shadow service has to report this network before kind 15 runs, because what the run
        // records depends on it.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(type < 0 ? null
                : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
        new DispatchRunnable(new ListenerRef(new ListenerRef.Monitor(app), new SignalListener(state)), 15).run();
    }

    @Test
    public void subtitleCues() {
        List<String> cues = List.of("cue");
        Subtitle subtitle = new ChannelHandler(cues, 0);
        assertSame(cues, subtitle.getItemsAt(0));
        assertTrue(subtitle.getItemsAt(-1).isEmpty());
        // Time -1 lies before the single event at 0, so the next index is 0; from time 0 no later
        // event remains, giving -1.
        assertEquals(List.of(0L, 0, -1), List.of(subtitle.getTimestamp(0), subtitle.getNextEventTimeIndex(-1), subtitle.getNextEventTimeIndex(0)));
        assertThrows(IllegalArgumentException.class, () -> subtitle.getTimestamp(1));
    }

    // Posted only with a handler
    @Test
    public void audioErrorPostedOnlyWithHandler() {
        Exception error = new Exception();
        // Two reporters share the seen list, one with the main handler and one with none; after
        // idling, seen holds the error exactly once.
        for (Handler handler : new Handler[] {main, null}) {
            new ChannelHandler(new PlaybackConfig(new AudioEventDispatcher(handler, seen::add)), 0).reportAudioError(error);
        }
        assertTrue(seen.isEmpty());
        idle();
        assertEquals(List.of(error), seen);
        assertEquals(2, ShadowLog.getLogsForTag("MediaCodecAudioRenderer").size());
    }

    @Test
    public void networkChangeResetsEstimate() {
        // Set in lower case so the assertion shows the state upper-cases the country to "DE".
        shadowOf(app.getSystemService(TelephonyManager.class)).setNetworkCountryIso("de");
        // The table maps network type 2 to 5000; the Wi-Fi change below lands on type 2 and takes
        // that bitrate.
        SignalState state = new SignalState(app, Map.of(2, 5000L));
        // Counters and the buffer are made non-zero first, so the assertions below show that the
        // change clears them.
        state.bytesSinceLastRecord = 40;
        state.bytesPending = state.bytesTransferred = 9;
        SignalBuffer buffer = state.buffer;
        buffer.buffer.add(new long[0]);
        buffer.head = buffer.count = buffer.filled = 3;
        change(state, TYPE_WIFI);
        assertEquals(List.of(2, "DE", 5000L), List.of(state.currentType, state.countryCode, state.currentBitrate));
        // The sample holds 0 ms elapsed, since no clock time passed, then the 40 bytes counted
        // since the last record, then 5000.
        assertArrayEquals(new long[] {0, 40, 5000}, state.samples.get(0));
        assertEquals(0, state.bytesSinceLastRecord + state.bytesPending + state.bytesTransferred + buffer.buffer.size());
        assertArrayEquals(new int[] {-1, 0, 0}, new int[] {buffer.head, buffer.count, buffer.filled});
    }

    // Rules: locale, same type, gap, table fallback, offline
    @Test
    public void networkChangeRules() {
        SignalState state = new SignalState(app, Map.of(0, 700L));
        state.emitting = true;
        change(state, TYPE_WIFI);
        // No network country is set in this test, so the country comes from the default locale,
        // upper-cased.
        assertEquals(Locale.getDefault().getCountry().toUpperCase(Locale.ROOT), state.countryCode);
        state.bytesPending = 5;
        // A change to the type that is already current leaves the pending byte count of 5 alone.
        change(state, TYPE_WIFI);
        assertEquals(5, state.bytesPending);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        change(state, TYPE_ETHERNET);
        // Two seconds after the last sample this records 2000 ms, 0 bytes since the last record,
        // and 700, the table's only entry.
        assertArrayEquals(new long[] {2000, 0, 700}, state.samples.get(1));
        change(state, -1);
        assertEquals(List.of(1, 2), List.of(state.currentType, state.samples.size()));
    }

    @Test
    public void playerTasksRun() {
        Analytics analytics = new Analytics(new Dispatcher(main));
        new DispatchRunnable(new PlayerRenderer(new ContextWrapper(app) {
            @Override
            public Object getSystemService(String name) {
                return null;
            }
        }, analytics), 16).run();
        idle();
        assertEquals(Arrays.asList(0, 0), Arrays.asList(analytics.sessionId, analytics.appliedSessionId));

        Player player = new Player();
        EventDispatcher events = player.eventDispatcher;
        Sink sink = new Sink();
        Sink.Listener listener = (flag, event) -> seen.add(flag + ":" + event.kind);
        // One listener is on both the player's dispatcher and a standalone Sink, so each event
        // appends "flag:kind" to seen in dispatch order.
        events.listeners.listeners.add(listener);
        sink.listeners.add(listener);
        new DispatchRunnable(player, 0).run();
        new DispatchRunnable(events, 19).run();
        new DispatchRunnable(sink, 21).run();
        assertTrue(events.listeners.released);

        MessageSender message = new MessageSender((type, payload) -> seen.add(type + "=" + payload), 7, "p");
        new DispatchRunnable(player, message).run();
        assertTrue(message.processed && message.delivered);
        EventStore guard = new EventStore();
        new DispatchRunnable(new WorkTask(guard, () -> seen.add(guard.lock.isHeldByCurrentThread())), 20).run();
        assertEquals(List.of("1034:10", "1028:18", "-1:12", "7=p", true), seen);

        BecomingNoisyReceiver receiver = new BecomingNoisyReceiver(main, player);
        // Kind 9 sets playWhenReady; the noisy broadcast below acts only once the state is active,
        // and its pause lands after idle with reason 3.
        new DispatchRunnable(receiver, 9).run();
        assertTrue(player.playWhenReady);
        receiver.state.active = true;
        receiver.onReceive(app, new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        idle();
        assertEquals(List.of(false, 3), List.of(player.playWhenReady, player.playWhenReadyReason));

        PlaybackTimer timer = new PlaybackTimer(new playback.PlaybackConfig());
        // 299999 ms is one below the 300000 threshold, so there is no timeout; at 300000 the timer
        // sets timedOut and resets elapsed to 0.
        timer.elapsed = 299999;
        new DispatchRunnable(timer, 22).run();
        assertFalse(timer.holder.config.timedOut);
        timer.elapsed = 300000;
        new DispatchRunnable(timer, 22).run();
        assertEquals(List.of(true, 0L), List.of(timer.holder.config.timedOut, timer.elapsed));
    }

    // Dead dispatcher thread; handling throws
    @Test
    public void playerTaskErrorPaths() throws Exception {
        HandlerThread thread = new HandlerThread("dead");
        thread.start();
        // The overridden send would record any message, so an empty seen shows that kind 16 sent
        // nothing after the handler's thread had quit and been joined.
        Analytics analytics = new Analytics(new Dispatcher(new Handler(thread.getLooper()) {
            @Override
            public boolean sendMessageAtTime(Message message, long uptimeMillis) {
                return seen.add(message);
            }
        }));
        thread.quit();
        thread.join();
        new DispatchRunnable(new PlayerRenderer(app, analytics), 16).run();
        assertTrue(seen.isEmpty());

        PlayerException e = new PlayerException("bad");
        MessageSender message = new MessageSender((type, payload) -> { throw e; }, 1, null);
        // With a null target the failing callback surfaces as a RuntimeException caused by the
        // original; the message is still marked processed and one log entry is written.
        assertSame(e, assertThrows(RuntimeException.class, new DispatchRunnable(null, message)::run).getCause());
        assertTrue(message.processed);
        assertEquals(1, ShadowLog.getLogsForTag("ExoPlayerImplInternal").size());
    }
}
