/*
 * Robolectric tests for camera plumbing. They cover ChannelHandler as a capture config builder, an
 * image-reader wrapper, a future resolver and a quirk lookup; MultiCallback as a session and
 * open-request callback; and DispatchRunnable opening and closing sessions. Each test builds its
 * objects directly, fires one callback at a time and then checks the state, callbacks or log lines
 * that call leaves behind.
 */
package app.camera;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static targets.TargetConfig.*;

import android.graphics.ImageFormat;
import android.os.Looper;
import androidx.camera.core.impl.*;
import app.platform.ChannelHandler;
import app.tasks.DispatchRunnable;
import app.tasks.TaskRegistry;
import capture.CaptureUseCase;
import capture.CaptureUseCaseConfig;
import closing.SessionTask;
import concurrent.Completer;
import device.SessionOpener;
import futures.FutureChain;
import imaging.ImageProxy;
import imaging.ImageReader;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import quirks.CameraQuirk;
import quirks.Registry;
import session.OpenRequest;
import session.Session;
import session.SessionState;

@RunWith(RobolectricTestRunner.class)
public class CameraTest {
    @Test
    public void captureConfigFillsTarget() {
        // An empty bundle is filled with the capture class and a name made of the canonical class
        // name, a dash and a UUID. UUID.fromString throws if the suffix is not a UUID.
        MutableOptionsBundle config = new MutableOptionsBundle();
        ChannelHandler builder = new ChannelHandler(config);
        assertEquals(CaptureUseCase.class, config.retrieveOption(OPTION_TARGET_CLASS));
        String name = (String) config.retrieveOption(OPTION_TARGET_NAME);
        String prefix = CaptureUseCase.class.getCanonicalName() + "-";
        assertTrue(name.startsWith(prefix));
        UUID.fromString(name.substring(prefix.length()));
        assertSame(config, builder.getMutableConfig());
        assertTrue(builder.getUseCaseConfig() instanceof CaptureUseCaseConfig);
        assertEquals(name, builder.getUseCaseConfig().retrieveOption(OPTION_TARGET_NAME));

        // A name that is already present is kept, not replaced.
        MutableOptionsBundle named = new MutableOptionsBundle();
        named.insertOption(OPTION_TARGET_CLASS, CaptureUseCase.class);
        named.insertOption(OPTION_TARGET_NAME, "mine");
        new ChannelHandler(named);
        assertEquals("mine", named.retrieveOption(OPTION_TARGET_NAME));

        // A target class other than CaptureUseCase is rejected in the constructor.
        MutableOptionsBundle foreign = new MutableOptionsBundle();
        foreign.insertOption(OPTION_TARGET_CLASS, String.class);
        assertThrows(IllegalArgumentException.class, () -> new ChannelHandler(foreign));
    }

    @Test
    public void imageReaderWrapper() {
        ImageReader reader = new ImageReader(640, 480, ImageFormat.YUV_420_888, 4);
        ChannelHandler wrapper = new ChannelHandler(reader, 0);
        assertEquals(640, wrapper.getWidth());
        assertEquals(480, wrapper.getHeight());
        assertEquals(ImageFormat.YUV_420_888, wrapper.getImageFormat());
        assertEquals(4, wrapper.getReaderMaxImages());
        // The wrapper passes through the reader's size, format and max images (4), but reports 1
        // as its own max.
        assertEquals(1, wrapper.getMaxImages());
        assertSame(reader.getSurface(), wrapper.getSurface());
        // Before any image has arrived, both acquire calls return null.
        assertNull(wrapper.acquireLatestImage());
        assertNull(wrapper.acquireNextImage());

        List<Object> told = new ArrayList<>();
        // The listener is handed the wrapper, not the reader, once for each arriving image.
        wrapper.setOnImageAvailableListener(told::add, Runnable::run);
        reader.onImage(new ImageProxy());
        assertEquals(List.of(wrapper), told);
        // Once an image has arrived, each acquire variant throws IllegalStateException.
        assertThrows(IllegalStateException.class, wrapper::acquireLatestImage);
        reader.onImage(new ImageProxy());
        assertThrows(IllegalStateException.class, wrapper::acquireNextImage);

        // Clearing the wrapper's listener clears the reader's listener, and closing the wrapper
        // closes the reader.
        wrapper.clearOnImageAvailableListener();
        assertNull(reader.listener);
        wrapper.close();
        assertTrue(reader.closed);
    }

    @Test
    public void futureCallbacksAndQuirk() throws Exception {
        FutureChain chain = new FutureChain();
        ChannelHandler resolver = new ChannelHandler(chain, 0);
        Completer completer = new Completer();
        // The first attach returns a label built from the chain. A second attach throws, and the
        // chain keeps the first completer.
        assertEquals("FutureChain[" + chain + "]", resolver.attachCompleter(completer));
        assertThrows(IllegalStateException.class, () -> resolver.attachCompleter(new Completer()));
        assertSame(completer, chain.completer);

        ImageProxy image = new ImageProxy();
        // Kind 4 closes the image on failure only. Success leaves it open.
        ChannelHandler closer = new ChannelHandler(image, 4);
        closer.onSuccess(null);
        assertFalse(image.closed);
        closer.onFailure(new Exception());
        assertTrue(image.closed);

        int[] runs = {0};
        // Kind 0 runs the pending task on a result but not on an error, so runs ends at 1.
        ChannelHandler runner = new ChannelHandler((work.PendingTask) () -> runs[0]++, 0);
        runner.onError(new Exception());
        runner.onResult(null);
        assertEquals(1, runs[0]);

        CameraQuirk quirk = new CameraQuirk();
        // Kind 1 yields the registered quirk, or null when none is registered. The finally block
        // removes the quirk so that later tests see an empty registry.
        assertNull(new ChannelHandler(1).payload);
        Registry.INSTANCE.quirks.add(quirk);
        try {
            assertSame(quirk, new ChannelHandler(1).payload);
        } finally {
            Registry.INSTANCE.quirks.remove(quirk);
        }
    }

    @Test
    public void sessionFailureAndSuccess() {
        Session session = new Session("0", 2, SessionState.OPENED);
        // A session built with 2 moves from OPENED to CONFIGURED on a result, while one built with
        // 1 stays OPENED.
        MultiCallback cb = new MultiCallback(session, 7);
        cb.onResult(null);
        assertEquals(SessionState.CONFIGURED, session.state);
        Session other = new Session("1", 1, SessionState.OPENED);
        new MultiCallback(other, 7).onResult(null);
        assertEquals(SessionState.OPENED, other.state);

        DeferrableSurface surface = new DeferrableSurface();
        List<SessionConfig> told = new ArrayList<>();
        // Two configs share the surface, but only the one attached with true should hear of its
        // closing.
        session.attachments.attach(new SessionConfig(List.of(surface), List.of(told::add)), false);
        SessionConfig owner = new SessionConfig(List.of(surface), List.of(told::add));
        session.attachments.attach(owner, true);
        // The second failure names a surface that nothing has attached, so it notifies no one.
        cb.onFailure(new SurfaceClosedException("closed", surface));
        cb.onFailure(new SurfaceClosedException("closed", new DeferrableSurface()));
        assertTrue(told.isEmpty());
        // The error callback is posted to the main looper, so it only runs once the looper is
        // idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(owner), told);

        session.state = SessionState.OPENED;
        // A cancellation is only logged and records no error. A timeout records error code 4 with
        // the timeout as its cause. Both are logged under Camera2CameraImpl.
        cb.onFailure(new CancellationException());
        assertNull(session.error);
        TimeoutException timeout = new TimeoutException();
        cb.onFailure(timeout);
        assertSame(timeout, session.error.cause);
        assertEquals(4, session.error.code);
        List<String> logged = ShadowLog.getLogsForTag("Camera2CameraImpl").stream().map(i -> i.msg).toList();
        assertTrue(logged.contains("{0} Unable to configure camera cancelled"));
        assertTrue(logged.contains("Unable to configure camera 0, timeout!"));

        // In the CLOSING state, a failure changes neither the state nor the error.
        session.state = SessionState.CLOSING;
        session.error = null;
        cb.onFailure(new IllegalStateException());
        assertEquals(SessionState.CLOSING, session.state);
        assertNull(session.error);
    }

    @Test
    public void openRequestFailure() {
        TaskRegistry registry = new TaskRegistry();
        OpenRequest first = new OpenRequest(registry);
        OpenRequest failed = new OpenRequest(registry);
        OpenRequest later = new OpenRequest(registry);
        // Failing the middle request marks it and the earlier request finished and leaves the
        // later one open. Only the failed request leaves the pending set, which keeps insertion
        // order.
        new MultiCallback(failed, 0).onFailure(new Exception());
        assertTrue(first.finished);
        assertTrue(failed.finished);
        assertFalse(later.finished);
        assertEquals(List.of(first, later), new ArrayList<>(registry.pendingRequests));
    }

    @Test
    public void dispatchOpenAndClose() {
        Session pending = new Session("0", 0, SessionState.PENDING_OPEN);
        // Kind 27 closes a session that is still pending open, but leaves an opened one as it is.
        new DispatchRunnable(new SessionOpener(pending), 27).run();
        assertEquals(SessionState.CLOSED, pending.state);
        Session open = new Session("0", 0, SessionState.OPENED);
        new DispatchRunnable(new SessionOpener(open), 27).run();
        assertEquals(SessionState.OPENED, open.state);

        // Kind 28 closes the session only once, even when it is run twice.
        DispatchRunnable close = new DispatchRunnable(new SessionTask(open), 28);
        close.run();
        close.run();
        assertEquals(1, open.closes);
        assertEquals(SessionState.CLOSED, open.state);
    }
}
