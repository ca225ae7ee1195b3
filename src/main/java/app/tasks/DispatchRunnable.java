/*
 * Packs many unrelated small jobs into one Runnable. The kind fixed at construction picks a branch
 * in run, and that branch casts target to the type it expects. If kind and target do not match,
 * run fails with ClassCastException. Only kind 5 reads the operation field. Any kind without its
 * own case, negative ones included, falls to the default branch, which cancels the target as a
 * CancellableTask. Several branches lock the target's own monitor or lock object, so their reads
 * and writes happen under it.
 */
package app.tasks;

import analytics.Event;
import analytics.EventDispatcher;
import analytics.ListenerEvent;
import analytics.TaskCallback;
import audio.AudioSessionProvider;
import audio.BecomingNoisyReceiver;
import bandwidth.SignalBuffer;
import bandwidth.SignalListener;
import bandwidth.SignalState;
import closing.SessionTask;
import common.CountryCodes;
import common.Tracing;
import components.ClosableResource;
import components.Controller;
import components.Job;
import components.Loader;
import countdown.CountdownState;
import deferred.PendingWork;
import device.SessionOpener;
import flags.FlagHolder;
import fonts.FontHolder;
import fonts.FontLoader;
import futures.CancellableTask;
import futures.DeferredRunnable;
import guard.Guard;
import kotlin.jvm.internal.Intrinsics;
import media.Analytics;
import media.AnalyticsEvent;
import media.Dispatcher;
import media.ListenerRef;
import logging.Logger;
import media.Sink;
import operations.Operation;
import operations.OperationHolder;
import player.MessageSender;
import player.Player;
import player.PlayerException;
import player.PlayerRenderer;
import playback.PlaybackConfig;
import playback.PlaybackTimer;
import presenters.Presenter;
import recreation.ActivityRecreator;
import recreation.LifecycleCallbacks;
import scheduling.WorkTask;
import serial.SerialExecutor;
import session.AsyncWorker;
import session.DeferredQueue;
import session.PendingSession;
import session.Session;
import session.SessionState;
import store.EventStore;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import java.lang.reflect.Method;
import java.util.AbstractMap;
import java.util.Collection;
import java.util.Locale;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/** Runs one of several small tasks, selected by {@code kind}, on the given target. */
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run; final, so one instance always does the same job.
     */
    public final int kind;
    /**
     * Object the selected branch casts and acts on; its required type depends entirely on kind.
     */
    public final Object target;
    /**
     * Read only by kind 5; every other constructor leaves it null.
     */
    private Operation operation;

    /**
     * Always kind 5; the holder later runs exactly this operation.
     */
    public DispatchRunnable(OperationHolder holder, Operation operation) {
        kind = 5;
        this.target = holder;
        this.operation = operation;
    }

    /**
     * Counts the CountdownState down by one under its lock. A state already marked finished is
     * left untouched. While remaining stays above zero nothing else happens. Reaching exactly zero
     * calls complete, and dropping below zero records an IllegalStateException as its error
     * instead. Example: remaining 2 gives 1 and returns, 1 gives 0 and completes, and 0 gives -1
     * and sets the error.
     */
    private final void releaseOne() {
        CountdownState state = (CountdownState) this.target;
        synchronized (state.lock) {
            if (!state.finished) {
                // The decrement is written back into the state before it is tested, so every call
                // consumes one count even when it then returns early.
                long remaining = state.remaining -= 1L;
                if (remaining > 0L) {
                    return;
                }
                if (remaining < 0L) {
                    IllegalStateException e = new IllegalStateException();
                    // Java monitors are re-entrant, so taking the same lock again here does not
                    // block.
                    synchronized (state.lock) {
                        state.error = e;
                    }
                    return;
                }
                state.complete();
                return;
            }
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                {
                    // Builds one string from every value, each followed by the separator, so the
                    // result always ends with a separator. With values a and b and separator ","
                    // the stored string is "a,b,", and with no values it is empty. Holding the
                    // values monitor while iterating keeps the collection steady for the whole
                    // join, and commit writes the preference synchronously.
                    PrefsWriter writer = (PrefsWriter) this.target;
                    synchronized (writer.values) {
                        SharedPreferences.Editor editor = writer.preferences.edit();
                        String key = writer.key;
                        StringBuilder joined = new StringBuilder();
                        for (String value : writer.values) {
                            joined.append(value);
                            joined.append(writer.separator);
                        }
                        editor.putString(key, joined.toString()).commit();
                    }
                    return;
                }
            case 1:
                {
                    // Logs that the intent ran too long, then completes the task's completion with
                    // a null result.
                    IntentTask task = (IntentTask) this.target;
                    Log.w("FirebaseMessaging",
                            "Service took too long to process intent: " + task.intent.getAction() + " finishing.");
                    task.completion.setResult(null);
                    return;
                }
            case 2:
                ((FlagHolder) this.target).pending = false;
                return;
            case 3:
                {
                    // Under the queue lock, the scheduled marker is cleared first, then at most
                    // one pending session is taken. The field is nulled before dispatch so that
                    // the same session cannot be dispatched again from this path.
                    DeferredQueue queue = (DeferredQueue) this.target;
                    synchronized (queue.lock) {
                        queue.scheduled = null;
                        PendingSession pending = queue.pending;
                        if (pending != null) {
                            queue.pending = null;
                            queue.dispatch(pending);
                        }
                    }
                    return;
                }
            case 4:
                ((AsyncWorker) this.target).drain();
                return;
            case 5:
                {
                    OperationHolder holder = (OperationHolder) this.target;
                    // Both checks throw NullPointerException before execute if the holder or the
                    // operation is null.
                    Intrinsics.checkNotNullParameter(holder, "this$0");
                    // The operation given to the constructor is handed to the holder.
                    Intrinsics.checkNotNullParameter(this.operation, "$operation");
                    holder.execute(this.operation);
                    return;
                }
            case 6:
                ((PendingWork) this.target).flush();
                return;
            case 7:
                {
                    // One step of a serial executor. Only the call that flips running from false
                    // to true runs a task; a concurrent call that loses the compareAndSet returns
                    // without doing anything. That step polls and runs at most one queued task.
                    SerialExecutor serialExecutor = (SerialExecutor) this.target;
                    Executor executor = serialExecutor.executor;
                    ConcurrentLinkedQueue waiting = serialExecutor.tasks;
                    AtomicBoolean running = serialExecutor.running;
                    if (running.compareAndSet(false, true)) {
                        try {
                            Runnable pending = (Runnable) waiting.poll();
                            if (pending != null) {
                                pending.run();
                            }
                        } finally {
                            // Clearing running in finally keeps the executor usable even if the
                            // task threw.
                            running.set(false);
                            if (!waiting.isEmpty()) {
                                // When more tasks remain, a new kind-7 runnable is posted rather
                                // than looping here, so each task gets its own executor turn and
                                // tasks still run one at a time.
                                executor.execute(new DispatchRunnable(serialExecutor, 7));
                            }
                        }
                    }
                    return;
                }
            case 8:
                {
                    ReceiverRegistration registration = (ReceiverRegistration) this.target;
                    // Unregisters the receiver from the same context that holds the registration.
                    registration.context.unregisterReceiver(registration.receiver);
                    return;
                }
            case 9:
                {
                    // Acts only when the receiver's state is active; it then calls
                    // updatePlayWhenReady with code 3 and false.
                    BecomingNoisyReceiver receiver = (BecomingNoisyReceiver) this.target;
                    if (receiver.state.active) {
                        receiver.owner.player.updatePlayWhenReady(3, false);
                    }
                    return;
                }
            case 10:
                ((FontLoader) ((FontHolder) this.target).loader).bridge.prefetchDefaultFontManager();
                return;
            case 11:
                ((ClosableResource) this.target).close();
                return;
            case 12:
                {
                    // The controller is flagged closed before cleanup runs, so closed is already
                    // true while cleanup executes.
                    Controller controller = (Controller) this.target;
                    controller.closed = true;
                    controller.cleanup();
                    return;
                }
            case 13:
                ((Loader) this.target).load();
                return;
            case 14:
                {
                    // A null jobs map means there is nothing to release. Each job gets
                    // checkMainThread, then release, and only afterwards is flagged released.
                    AbstractMap jobs = ((JobRegistry) this.target).jobs;
                    if (jobs != null) {
                        for (Job job : (Collection<Job>) jobs.values()) {
                            Tracing.checkMainThread();
                            job.release();
                            job.released = true;
                        }
                    }
                    return;
                }
            case 15:
                {
                    // Handles a network-type change. If the listener lookup returns null, nothing
                    // is done.
                    ListenerRef ref = (ListenerRef) this.target;
                    SignalListener listener = ref.listener.get();
                    if (listener != null) {
                        int type = ref.monitor.detectNetworkType();
                        SignalState hint = listener.state;
                        // All reads and writes of the signal state happen under its own monitor.
                        synchronized (hint) {
                            int currentType = hint.currentType;
                            // Proceeds only when no type is set yet (0) or the state is emitting,
                            // and also the type changed or no country code is cached. Example:
                            // current 2, emitting, new 2 with a country known is skipped; a new
                            // type 3 is handled.
                            if ((currentType == 0 || hint.emitting) && (currentType != type || hint.countryCode == null)) {
                                hint.currentType = type;
                                // Types 0, 1 and 8 only update currentType; any other type also
                                // refreshes the country, the bitrate and the sample.
                                if (type != 1 && type != 0 && type != 8) {
                                    // The country code is resolved at most once per state and then
                                    // reused on later changes.
                                    if (hint.countryCode == null) {
                                        Context context = hint.context;
                                        String countryCode;
                                        TelephonyManager telMgr;
                                        String networkCountryIso;
                                        // Uses the network country ISO when the context and
                                        // TelephonyManager exist and the ISO is non-empty.
                                        // Otherwise it uses the default locale's country, and both
                                        // paths go through normalize.
                                        if (context != null
                                                && (telMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE))
                                                != null
                                                && !TextUtils.isEmpty(networkCountryIso = telMgr.getNetworkCountryIso())) {
                                            countryCode = CountryCodes.normalize(networkCountryIso);
                                        } else {
                                            countryCode = CountryCodes.normalize(Locale.getDefault().getCountry());
                                        }
                                        hint.countryCode = countryCode;
                                    }
                                    // The bitrate is taken from the new type before recording, so
                                    // the sample carries the bitrate for the new network.
                                    hint.currentBitrate = hint.bitrateForNetworkType(type);
                                    long timestampMs = SystemClock.elapsedRealtime();
                                    // The elapsed time is 0 for the first sample (sampleCount 0)
                                    // and otherwise the milliseconds since lastTimestampMs, cast
                                    // to int. Example: last 10000 and now 12500 give 2500.
                                    hint.record(hint.sampleCount > 0 ? (int) (timestampMs - hint.lastTimestampMs) : 0,
                                            hint.bytesSinceLastRecord, hint.currentBitrate);
                                    hint.lastTimestampMs = timestampMs;
                                    // After recording, the byte counters and the buffer are reset,
                                    // so the next sample measures only traffic from this point on.
                                    hint.bytesSinceLastRecord = 0L;
                                    hint.bytesPending = 0L;
                                    hint.bytesTransferred = 0L;
                                    SignalBuffer buffer = hint.buffer;
                                    // Empty buffer state: head -1, count 0, filled 0.
                                    buffer.buffer.clear();
                                    buffer.head = -1;
                                    buffer.count = 0;
                                    buffer.filled = 0;
                                }
                            }
                        }
                    }
                    return;
                }
            case 16:
                {
                    PlayerRenderer renderer = (PlayerRenderer) this.target;
                    Analytics analytics = renderer.analytics;
                    Context context = renderer.context;
                    int audioSessionId = AudioSessionProvider.forContext(context).generateAudioSessionId();
                    // generateAudioSessionId reports failure as AudioManager.ERROR, which is
                    // stored as 0. The id is stored on analytics before the event is built from
                    // it.
                    Integer sessionId = (analytics.sessionId = audioSessionId == AudioManager.ERROR ? 0 : audioSessionId);
                    AnalyticsEvent event = new AnalyticsEvent(analytics, sessionId, 0);
                    Dispatcher dispatcher = analytics.dispatcher;
                    // The event is posted only while the dispatcher's looper thread is alive;
                    // otherwise it is dropped.
                    if (dispatcher.handler.getLooper().getThread().isAlive()) {
                        dispatcher.post(event);
                    }
                    return;
                }
            case 17:
                {
                    EventDispatcher eventDispatcher = ((Player) this.target).eventDispatcher;
                    // Sends event 1034 with Event(10) under a freshly taken id.
                    eventDispatcher.sendEvent(eventDispatcher.nextId(), 1034, new Event(10));
                    return;
                }
            case 18:
                {
                    MessageSender message = (MessageSender) this.target;
                    try {
                        // The empty synchronized block only acquires and releases the message's
                        // monitor. Under Java's memory model, writes made under that monitor by
                        // other threads are therefore visible before delivery.
                        synchronized (message) {}
                        try {
                            message.target.handleMessage(message.messageType, message.payload);
                        } finally {
                            // Runs in finally, so the message is marked processed even when
                            // handleMessage throws.
                            message.markAsProcessed(true);
                        }
                        return;
                    } catch (PlayerException e) {
                        Logger.error("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
                        // A PlayerException is logged, then rethrown unchecked, because run cannot
                        // throw checked exceptions.
                        throw new RuntimeException(e);
                    }
                }
            case 19:
                {
                    EventDispatcher eventDispatcher = (EventDispatcher) this.target;
                    // The event is sent before the listeners are released, so current listeners
                    // still receive it.
                    eventDispatcher.sendEvent(eventDispatcher.nextId(), 1028, new Event(18));
                    eventDispatcher.listeners.release();
                    return;
                }
            case 20:
                {
                    WorkTask task = (WorkTask) this.target;
                    Guard guard = task.guard;
                    TaskCallback callback = new TaskCallback(task, 6);
                    ((EventStore) guard).runGuarded(callback);
                    return;
                }
            case 21:
                ((Sink) this.target).emit(-1, new ListenerEvent(12));
                return;
            case 22:
                {
                    PlaybackTimer timer = (PlaybackTimer) this.target;
                    // Once elapsed reaches 300000, the config is marked timedOut and the count
                    // restarts at 0; below that nothing changes. Example: 299999 leaves everything
                    // alone, while 300000 times out and resets.
                    if (timer.elapsed >= 300000L) {
                        ((PlaybackConfig) timer.holder.config).timedOut = true;
                        timer.elapsed = 0L;
                    }
                    return;
                }
            case 23:
                {
                    Activity activity = (Activity) this.target;
                    // A finishing activity is never recreated.
                    if (!activity.isFinishing()) {
                        Handler handler = ActivityRecreator.handler;
                        Method recreate = ActivityRecreator.requestRelaunchActivityMethod;
                        int sdk = Build.VERSION.SDK_INT;
                        // From API 28 (P) onward, the framework recreate is always used directly.
                        if (sdk >= Build.VERSION_CODES.P) {
                            activity.recreate();
                        } else {
                            fallback: {
                                // On SDK 26 and 27 the reflective recreate method is required; on
                                // every version one of the stop methods must exist or the plain
                                // recreate is used.
                                if ((sdk != Build.VERSION_CODES.O && sdk != Build.VERSION_CODES.O_MR1 || recreate != null)
                                        && (ActivityRecreator.performStopActivity3ParamsMethod != null
                                                || ActivityRecreator.performStopActivity2ParamsMethod != null)) {
                                    try {
                                        // Reads the activity token and main thread through
                                        // reflection; if either is null, control leaves the block
                                        // and a plain recreate follows.
                                        Object token = ActivityRecreator.tokenField.get(activity);
                                        if (token == null) {
                                            break fallback;
                                        }
                                        Object activityThread = ActivityRecreator.mainThreadField.get(activity);
                                        if (activityThread == null) {
                                            break fallback;
                                        }
                                        Application application = activity.getApplication();
                                        // Lifecycle callbacks for this activity are registered
                                        // with the application, then a deferred runnable carrying
                                        // the token is posted before the relaunch starts.
                                        LifecycleCallbacks activityLifecycleCallbacks = new LifecycleCallbacks(activity);
                                        application.registerActivityLifecycleCallbacks(activityLifecycleCallbacks);
                                        handler.post(new DeferredRunnable(activityLifecycleCallbacks, token, 7));
                                        try {
                                            if (sdk == Build.VERSION_CODES.O || sdk == Build.VERSION_CODES.O_MR1) {
                                                Boolean bool = Boolean.FALSE;
                                                // On API 26 and 27, the reflective relaunch is
                                                // invoked on the activity thread with the token and
                                                // fixed null, 0 and false arguments instead of
                                                // recreate.
                                                recreate.invoke(activityThread, token, null, null, 0, bool, null, null, bool, bool);
                                            } else {
                                                activity.recreate();
                                            }
                                        } finally {
                                            // Posted in finally, so this second deferred runnable,
                                            // with the application and callbacks, is queued
                                            // whether the relaunch returns or throws.
                                            handler.post(new DeferredRunnable(application, activityLifecycleCallbacks, 8));
                                        }
                                        return;
                                    } catch (Throwable ignored) {
                                        // fall back to a plain recreate below
                                    }
                                }
                            }
                            // Reached when the version or method checks fail, when a reflected
                            // field is null, or when reflection throws.
                            activity.recreate();
                        }
                    }
                    return;
                }
            case 24:
                // nothing to run for this kind
                return;
            case 25:
                ((Presenter) this.target).onFinish();
                return;
            case 26:
                // Performs one countdown step on the target CountdownState.
                releaseOne();
                return;
            case 27:
                {
                    SessionOpener opener = (SessionOpener) this.target;
                    // Fails the session only while it is still PENDING_OPEN; a session in any
                    // other state is left as it is.
                    if (opener.session.state == SessionState.PENDING_OPEN) {
                        opener.session.failToOpen(false);
                    }
                    return;
                }
            case 28:
                {
                    SessionTask task = (SessionTask) this.target;
                    // Closes only an OPENED session; sessions in any other state are ignored.
                    if (((Session) task.session).state == SessionState.OPENED) {
                        ((Session) task.session).realClose();
                    }
                    return;
                }
            // Every kind without a case above ends here, and the target must be a CancellableTask.
            default:
                {
                    ((CancellableTask) this.target).cancel(true);
                    return;
                }
        }
    }

    /**
     * Always kind 17 whatever int is passed; the int is not stored.
     */
    public DispatchRunnable(Player player, int ignoredKind) {
        kind = 17;
        this.target = player;
    }

    /**
     * Always kind 18; the player is not stored, and only the message becomes the target.
     */
    public DispatchRunnable(Player player, MessageSender message) {
        kind = 18;
        this.target = message;
    }

    /**
     * General form; the caller must pair kind with a target of the type that branch casts to.
     */
    public DispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
