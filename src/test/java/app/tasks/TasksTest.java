/*
 * Robolectric tests that run DispatchRunnable against many small targets, one kind number each,
 * and check the single visible effect of each kind, such as a preference written, a flag set, an
 * activity recreated or a countdown stepped. Other tests cover ChannelHandler's further
 * constructors, posting a result to the main looper from a worker thread, and a BundleParcel round
 * trip. Callbacks append to calls so that their order can be checked in one assertion.
 */
package app.tasks;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.os.*;
import android.util.SparseIntArray;

import app.platform.ChannelHandler;
import app.tasks2.Metadata;
import app.tasks2.TaskDependencies;
import audio.BecomingNoisyReceiver;
import cache.BoundedLinkedMap;
import components.*;
import components.Loader;
import countdown.CountdownState;
import deferred.PendingWork;
import flags.FlagHolder;
import futures.CancellableTask;
import fonts.FontHolder;
import fonts.FontLoader;
import gmsclient.*;
import messaging.Reply;
import operations.Operation;
import operations.OperationHolder;
import presenters.Presenter;
import requests.ServiceRequest;
import serial.SerialExecutor;
import session.AsyncWorker;
import session.DeferredQueue;
import tasks.TaskSource;

import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class TasksTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Object> calls = new ArrayList<>();

    private static void run(Object target, int kind) {
        new DispatchRunnable(target, kind).run();
    }

    @Test
    public void dispatchKindsRunTheirTargets() {
        SharedPreferences prefs = app.getSharedPreferences("q", 0);
        PrefsWriter writer = new PrefsWriter(prefs, "k", ",");
        writer.values.addAll(List.of("a", "b"));
        run(writer, 0);
        // The separator follows every value, including the last, so two values give "a,b,".
        assertEquals("a,b,", prefs.getString("k", null));

        IntentTask task = new IntentTask(new Intent("x"));
        run(task, 1);
        assertTrue(task.completion.complete);
        assertNull(task.completion.result);

        FlagHolder flag = new FlagHolder();
        flag.pending = true;
        run(flag, 2);
        assertFalse(flag.pending);

        DeferredQueue queue = new DeferredQueue(Runnable::run);
        queue.scheduled = "run";
        queue.pending = () -> calls.add("session");
        // The queue executes on the calling thread; the first run clears scheduled and runs
        // pending, and the second does not run it again, so "session" appears only once in calls.
        run(queue, 3);
        run(queue, 3);
        assertNull(queue.scheduled);

        Operation op = new Operation() {};
        // Passing an Operation in place of a kind number hands it to the holder, whose lambda
        // records it.
        new DispatchRunnable((OperationHolder) calls::add, op).run();
        run((AsyncWorker) () -> calls.add(4), 4);
        run((PendingWork) () -> calls.add(6), 6);
        run((ClosableResource) () -> calls.add(11), 11);
        // cleanup reads the closed field; the true in the expected list shows that kind 12 sets it
        // before calling cleanup.
        run(new Controller() {
            public void cleanup() {
                calls.add(closed);
            }
        }, 12);
        run((Loader) () -> calls.add(13), 13);
        run((Presenter) () -> calls.add(25), 25);
        assertEquals(List.of("session", op, 4, 6, 11, true, 13, 25), calls);

        FontLoader loader = new FontLoader();
        run(new FontHolder(loader), 10);
        assertTrue(loader.bridge.fontManagerPrefetched);

        run(new ReceiverRegistration(app, new BecomingNoisyReceiver(null, null), new IntentFilter("x")), 8);
        assertTrue(shadowOf(app).getRegisteredReceivers().isEmpty());

        CancellableTask work = new CancellableTask(() -> {});
        run(work, 99);
        assertTrue(work.isCancelled());
    }

    // Kind 7
    @Test
    public void serialDrainRunsOneTaskAtATime() {
        List<Runnable> reposts = new ArrayList<>();
        // Continuations go into reposts instead of running, which lets the test step through them
        // one at a time.
        SerialExecutor serial = new SerialExecutor(reposts::add);
        // The first task re-enters kind 7 while the drain is running; that nested call must not
        // start the next task, so calls holds only "a".
        serial.tasks.add(() -> {
            calls.add("a");
            run(serial, 7);
        });
        serial.tasks.add(() -> {
            throw new IllegalStateException();
        });
        serial.tasks.add(() -> calls.add("c"));
        run(serial, 7);
        assertEquals(List.of("a"), calls);
        // Running the first repost executes the throwing task, and its exception reaches the
        // caller.
        assertThrows(IllegalStateException.class, reposts.get(0)::run);
        // The running flag is cleared even though the task threw, so a later drain can start and
        // runs "c".
        assertFalse(serial.running.get());
        reposts.get(1).run();
        assertEquals(List.of("a", "c"), calls);
        assertEquals(2, reposts.size());
    }

    // Kind 14
    @Test
    public void jobsReleaseOnMainThread() throws Exception {
        JobRegistry registry = new JobRegistry();
        DispatchRunnable release = new DispatchRunnable(registry, 14);
        release.run();
        Job job = new Job() {
            public void release() {
                calls.add(this);
            }
        };
        registry.add("a", job);
        // Off the main thread kind 14 throws IllegalStateException; the worker records it and the
        // job stays unreleased.
        Thread worker = new Thread(() -> {
            try {
                release.run();
            } catch (IllegalStateException e) {
                calls.add(e);
            }
        });
        worker.start();
        worker.join();
        assertFalse(job.released);
        release.run();
        assertTrue(job.released);
        assertSame(job, calls.get(1));
    }

    // Kinds 23 and 26
    @Test
    public void recreateAndCountdown() {
        ActivityController<Activity> live = Robolectric.buildActivity(Activity.class).setup();
        Activity first = live.get();
        // Kind 23 recreates a live activity, and the new instance is on the controller after idle;
        // a finished activity below is left as it is.
        run(first, 23);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(first, live.get());
        ActivityController<Activity> done = Robolectric.buildActivity(Activity.class).setup();
        done.get().finish();
        Activity same = done.get();
        run(same, 23);
        assertSame(same, done.get());

        CountdownState state = new CountdownState(2);
        DispatchRunnable count = new DispatchRunnable(state, 26);
        // Counting down from 2, the first run leaves it unfinished, the second finishes, and a
        // third keeps remaining at 0 with no error.
        count.run();
        assertFalse(state.finished);
        count.run();
        assertTrue(state.finished);
        count.run();
        assertEquals(0, state.remaining);
        assertNull(state.error);
        CountdownState under = new CountdownState(0);
        // Starting at 0 records an IllegalStateException in error instead of finishing.
        run(under, 26);
        assertTrue(under.error instanceof IllegalStateException);
        assertFalse(under.finished);
    }

    @Test
    public void serviceCallWritesBinderThenRequest() {
        ServiceStub service = new ServiceStub();
        TaskSource source = new TaskSource();
        // accept sends code 2 to the stub along with a ResultCallback tied to the source and the
        // "sync" request.
        new ChannelHandler(new ClientOptions() {}, new ServiceRequest("sync")).accept(new ServiceClient(service), source);
        assertEquals(2, service.code);
        assertSame(source, ((ResultCallback) service.callback).source);
        assertEquals("sync", service.request.action);
    }

    @Test
    public void joinsCountsAndPayloads() {
        ChannelHandler comma = new ChannelHandler(", ");
        // The separator appears only between items, an empty list gives "", and non-string items
        // are joined through toString.
        assertEquals("a, b, c", comma.joinToString(List.of("a", "b", "c")));
        assertEquals("", comma.joinToString(List.of()));
        assertEquals("1, x", comma.joinToString(List.of(1, new StringBuilder("x"))));
        assertThrows(NullPointerException.class, () -> new ChannelHandler((String) null));
        // The results match integer division: 7 and 3 give 2, 9 and 3 give 3, and 0 gives 0.
        assertEquals(2, ChannelHandler.countGroups(7, 3));
        assertEquals(3, ChannelHandler.countGroups(9, 3));
        assertEquals(0, ChannelHandler.countGroups(0, 3));
        // The int constructor picks the payload by value: 23 gives a BoundedLinkedMap capped at 5,
        // 27 a SparseIntArray and 3 an empty HashMap.
        assertEquals(5, ((BoundedLinkedMap) new ChannelHandler(23).payload).maxSize);
        assertTrue(new ChannelHandler(27).payload instanceof SparseIntArray);
        assertEquals(new HashMap<>(), new ChannelHandler(3).payload);
    }

    @Test
    public void postResultAnswersOnMainLooper() throws Exception {
        ChannelHandler handler = new ChannelHandler(new Reply() {
            public void success(Object result) {
                calls.add(result);
                calls.add(Looper.myLooper() == Looper.getMainLooper());
            }
            public void error(String code, String message, Object details) {}
            public void notImplemented() {}
        }, 0);
        Map<String, Object> result = Map.of("ok", true);
        // postResult on the worker only posts; success runs once the main looper idles and records
        // that it ran on that looper.
        Thread worker = new Thread(() -> handler.postResult(result));
        worker.start();
        worker.join();
        assertTrue(calls.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(result, true), calls);
    }

    @Test
    public void bundleParcelRoundTrip() {
        Bundle extras = new Bundle();
        extras.putString("k", "v");
        BundleParcel sent = new BundleParcel(extras);
        sent.callback = new callbacks.PendingCallback() {};
        Parcel parcel = Parcel.obtain();
        sent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        // A fixed marker int comes first, then the length of the remaining data, which is the
        // total size less these two 4-byte ints.
        assertEquals(0xFFFF0000 | 20293, parcel.readInt());
        assertEquals(parcel.dataSize() - 8, parcel.readInt());
        parcel.setDataPosition(0);
        BundleParcel back = BundleParcel.CREATOR.createFromParcel(parcel);
        assertEquals("v", back.extras.getString("k"));
        // The callback set on the sent object does not come back through the parcel and reads back
        // null.
        assertNull(back.callback);
    }

    @Test
    public void wakelockMessagesAndDependencies() {
        assertNull(new WakelockException((String) null).getMessage());
        assertNull(new WakelockException(3).getMessage());
        Metadata options = new Metadata();
        // The options object is kept by reference, not copied.
        assertSame(options, new TaskDependencies(null, null, options, null).options);
    }
}
