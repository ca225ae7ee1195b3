/*
 * Packs many unrelated callback roles into one class: the int kind, fixed at construction, picks
 * the role and decides what the payload field holds. Depending on the constructor, an instance
 * reads a JSON config stream, builds a capture use-case config, wraps an image reader, dispatches
 * platform and Scribe method calls, holds an event sink, or joins strings with a separator.
 * Methods cast payload to the type they need without checking kind, so each method only works on
 * an instance built by the constructor that stored that type. Some constructors register the
 * instance, through adapters, on named method or event channels as they run.
 */
package app.platform;

import recognition.RecognizerWrapper;

import imaging.ImageProxy;
import imaging.ImageReader;

import com.google.android.gms.common.internal.BaseGmsClient;

import gmsclient.ClientOptions;
import gmsclient.ParcelHelper;
import gmsclient.ResultCallback;
import gmsclient.ServiceClient;
import gmsclient.ServiceProxy;
import gmsclient.ServiceStub;

import common.Assertions;
import common.Preconditions;
import common.Streams;

import messaging.Codec;
import messaging.EventChannel;
import messaging.EventSink;
import messaging.EventSinkImpl;
import messaging.Messenger;
import messaging.MethodCall;
import messaging.MethodChannel;
import messaging.Reply;
import messaging.MethodCallHandler;
import messaging.StreamHandler;

import codec.EventCodec;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.SoundEffectConstants;
import android.view.Surface;
import android.view.View;
import android.widget.EditText;

import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.ImageReaderProxy;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.OnImageAvailableListener;
import androidx.camera.core.impl.OptionsBundle;
import androidx.camera.core.impl.UseCaseConfig;
import androidx.camera.core.impl.UseCaseConfigBuilder;

import io.flutter.plugin.platform.PlatformMessageHandler;
import io.flutter.plugin.platform.SystemUiChangeListener;

import scribe.ScribeHelper;

import navigation.NavigationActivity;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import style.OverlayStyle;

import app.dispatch.Callback;

import quirks.CameraQuirk;
import quirks.Registry;

import futures.FutureChain;
import futures.FutureCallback;

import concurrent.Completer;
import concurrent.Resolver;

import subtitles.Subtitle;

import remote.RemoteCall;

import config.ConfigReader;

import systemchannels.ClipboardContentFormat;
import systemchannels.CursorHandler;
import systemchannels.DeviceOrientation;
import systemchannels.HapticFeedbackType;
import systemchannels.MethodResult;
import systemchannels.SoundType;
import systemchannels.SystemUiMode;

import handlers.HandlerAdapter;

import events.StreamHandlerAdapter;

import callbacks.ListenerRelay;

import capture.CaptureUseCase;
import capture.CaptureUseCaseConfig;

import work.PendingTask;

import textinput.ScribeChannel;

import logging.Logger;

import audio.AudioEventDispatcher;
import audio.AudioEventTask;
import audio.PlaybackConfig;

import cache.BoundedLinkedMap;

import input.KeyboardBridge;

import dart.BinaryMessenger;

import embedding.BackDelegate;
import embedding.DefaultBackDelegate;

import host.ActivityHost;

import targets.TargetConfig;

import tasks.TaskSource;

import requests.ServiceRequest;

/**
 * Shared implementation for several callbacks; {@link #kind} selects the behavior
 * and {@link #payload} holds the object it works on.
 */
public class ChannelHandler implements StreamHandler, FutureCallback, ImageReaderProxy, Resolver, Subtitle, RemoteCall, UseCaseConfigBuilder, MethodCallHandler, ConfigReader {
    /**
     * Static shared slot; volatile so that a write from one thread is seen by reads on other
     * threads without extra locking.
     */
    public static volatile ChannelHandler instance;
    /**
     * Set once by each constructor; onError, onSuccess, onMethodCall and toString branch on it,
     * and the int-only constructor also uses it to pick the payload it creates.
     */
    public final int kind;
    /**
     * Holds the object the current role works on, for example a JSONObject for kind 22, a
     * MutableOptionsBundle for kind 12, a separator String for kind 24, or an event sink once
     * onListen runs. It is not final because onListen and onCancel replace it after construction.
     */
    public Object payload;

    /**
     * Kind 8: only the request is kept, for accept() to send; the options argument is not stored.
     */
    public ChannelHandler(ClientOptions options, ServiceRequest request) {
        super();
        this.kind = 8;
        this.payload = request;
    }

    /**
     * General form: the caller must pass a payload whose type matches what the methods used by
     * that kind cast it to.
     */
    public ChannelHandler(Object payload, int kind) {
        super();
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Kind 24: the separator that appendJoined places between elements; null is rejected here, so
     * a later join never meets a null separator partway through.
     */
    public ChannelHandler(String separator) {
        super();
        this.kind = 24;
        Objects.requireNonNull(separator);
        this.payload = separator;
    }

    /**
     * Leaves payload null until some later call, such as onListen, assigns it.
     */
    public ChannelHandler(int kind, boolean unused) {
        super();
        this.kind = kind;
    }

    /**
     * Kind 2: the payload is a new KeyboardBridge built around the given text field.
     */
    public ChannelHandler(EditText editText) {
        super();
        this.kind = 2;
        this.payload = new KeyboardBridge(editText);
    }

    /** Copies {@code value} under {@code key} into {@code target}, merging nested objects key by key. */
    public static void mergeInto(String key, Object value, JSONObject target) throws JSONException {
        // Any null argument makes the call a silent no-op rather than an error.
        if (key == null || value == null || target == null) {
            return;
        }
        // A nested object is not put as a whole. Each child is merged into the object that already
        // sits under key in target, so keys the source lacks stay in place. For example, target
        // {"client":{"a":1}} with key "client" and value {"b":2} becomes {"client":{"a":1,"b":2}}.
        // If target has no object under key, getJSONObject throws JSONException to the caller.
        if (value instanceof JSONObject) {
            JSONObject source = (JSONObject) value;
            Iterator<String> keys = source.keys();
            while (keys.hasNext()) {
                String childKey = keys.next();
                mergeInto(childKey, source.get(childKey), target.getJSONObject(key));
            }
            return;
        }
        // Every non-object value, arrays included, overwrites whatever target held under key.
        target.put(key, value);
    }

    /**
     * The config may leave the target class unset, or set it to CaptureUseCase; any other class is
     * rejected. An unset option makes retrieveOption() throw IllegalArgumentException, which is read as null.
     */
    public ChannelHandler(MutableOptionsBundle config) {
        super();
        this.kind = 12;
        this.payload = config;
        Object targetName = null;
        Object targetClass = null;
        try {
            // An absent option throws instead of returning null, so the empty catch leaves
            // targetClass null to mean unset.
            targetClass = config.retrieveOption(TargetConfig.OPTION_TARGET_CLASS);
        } catch (IllegalArgumentException ignoredException) {
        }
        Class captureType = (Class) targetClass;
        // Only a class other than CaptureUseCase fails; null and CaptureUseCase itself both pass.
        if (captureType != null && !captureType.equals(CaptureUseCase.class)) {
            throw new IllegalArgumentException("Invalid target class configuration for " + this + ": " + captureType);
        }
        // Written unconditionally, so after construction the bundle always names CaptureUseCase as
        // its target class.
        config.insertOption(TargetConfig.OPTION_TARGET_CLASS, CaptureUseCase.class);
        try {
            targetName = config.retrieveOption(TargetConfig.OPTION_TARGET_NAME);
        } catch (IllegalArgumentException ignoredException) {
        }
        // A name the caller already set is kept. Otherwise a unique name is made from the
        // canonical class name, a hyphen and a random UUID, so two configs built without names
        // never share one.
        if (targetName == null) {
            String newName = CaptureUseCase.class.getCanonicalName() + "-" + UUID.randomUUID();
            config.insertOption(TargetConfig.OPTION_TARGET_NAME, newName);
        }
    }

    public ChannelHandler(int kind) {
        super();
        this.kind = kind;
        // Picks a payload for kinds that need one: kind 1 the registered CameraQuirk, kind 10 a
        // new RecognizerWrapper, kind 23 a BoundedLinkedMap, kind 27 a SparseIntArray. Any other
        // kind gets an empty HashMap.
        switch (kind) {
            case 1:
                this.payload = Registry.INSTANCE.get(CameraQuirk.class);
                return;
            case 10:
                this.payload = new RecognizerWrapper();
                return;
            case 23:
                this.payload = new BoundedLinkedMap(5, 1.0f, false);
                return;
            case 27:
                this.payload = new SparseIntArray();
                return;
            default:
                this.payload = new HashMap();
        }
    }

    /**
     * Kind 15: leaves payload null and registers a KeyboardBridge built on this instance as the
     * handler of the "flutter/keyboard" method channel, so the handler is live as soon as the
     * constructor returns.
     */
    public ChannelHandler(Messenger messenger) {
        super();
        this.kind = 15;
        KeyboardBridge bridge = new KeyboardBridge(this);
        new MethodChannel(messenger, "flutter/keyboard", Codec.INSTANCE, null).setMethodCallHandler(bridge);
    }

    /**
     * Kind 18: registers this instance, wrapped in a HandlerAdapter tagged 18, as the handler of
     * the "flutter/spellcheck" method channel; payload stays null.
     */
    public ChannelHandler(BinaryMessenger binaryMessenger) {
        super();
        this.kind = 18;
        HandlerAdapter adapter = new HandlerAdapter(this, 18);
        new MethodChannel(binaryMessenger, "flutter/spellcheck", Codec.INSTANCE, null).setMethodCallHandler(adapter);
    }

    public ChannelHandler(InputStream inputStream, String packageName) {
        super();
        this.kind = 22;
        JSONObject config = new JSONObject();
        // A null stream, or a read or parse failure, is logged and leaves config as an empty
        // object, so the instance still builds and getString then returns defaults.
        if (inputStream != null) {
            try {
                String content = Streams.readToString(inputStream);
                config = new JSONObject(content);
            } catch (IOException unused) {
                Log.e("InputStreamReader", "IOException when reading the 'Config' from InputStream.");
            } catch (JSONException unused2) {
                Log.e("InputStreamReader", "JSONException when reading the 'Config' from InputStream.");
            }
        }
        // Must be assigned before the version lookup below, because getString reads the config
        // through payload.
        this.payload = config;
        try {
            // A missing "appInfos" array throws JSONException, which the outer catch logs; the
            // config then stays exactly as read.
            JSONArray appInfos = config.getJSONArray("appInfos");
            JSONObject appInfo = null;
            int i = 0;
            while (true) {
                // Linear search for the first entry whose "package_name" equals packageName.
                // Running off the end leaves appInfo null, so no merge happens. An entry without
                // "package_name" throws, which ends the search through the outer catch.
                if (i >= appInfos.length()) {
                    appInfo = null;
                    break;
                }
                appInfo = appInfos.getJSONObject(i);
                if (appInfo.getString("package_name").equals(packageName)) {
                    break;
                } else {
                    i++;
                }
            }
            if (appInfo != null) {
                // The version is read as text, so a JSON number 3 or a string "3" both parse. Text
                // that is missing or not a number leaves the version at 0.0.
                String versionString = getString("/configuration_version", "");
                BigDecimal version = new BigDecimal("0.0");
                try {
                    version = BigDecimal.valueOf(Double.parseDouble(versionString));
                } catch (NumberFormatException unused3) {
                    Log.d("InputStreamReader", "configuration_version to double error");
                }
                // compareTo rather than equals, so the scale of the parsed value does not matter.
                // Version 2.0 only copies the entry's "app_id" into the existing "client" object;
                // a missing "client" object throws and is logged by the outer catch.
                if (version.compareTo(new BigDecimal("2.0")) == 0) {
                    JSONObject client = config.getJSONObject("client");
                    client.put("app_id", appInfo.getString("app_id"));
                    return;
                }
                // From version 3.0 up, every key of the matching entry except "package_name" is
                // merged into the top level of the config. Versions below 3.0 other than 2.0, for
                // example 2.5 or 1.0, leave the config unchanged.
                if (version.compareTo(new BigDecimal("3.0")) >= 0) {
                    Iterator<String> keys = appInfo.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        if (!"package_name".equals(key)) {
                            mergeInto(key, appInfo.get(key), config);
                        }
                    }
                    return;
                }
                return;
            }
            return;
        } catch (JSONException unused4) {
            Log.d("InputStreamReader", "JSONException when reading the 'appInfos' from InputStream.");
            return;
        }
    }

    public static ChannelHandler createVideoEvents(Messenger messenger, String instanceName) {
        CursorHandler cursorHandler = new CursorHandler(23);
        HandlerAdapter adapter = new HandlerAdapter(cursorHandler, 26);
        // An empty instance name gives the base channel name; otherwise the name is appended after
        // a dot, so "abc" gives "...videoEvents.abc".
        String channelName = instanceName.length() > 0
                ? "dev.flutter.pigeon.video_player_android.VideoEventChannel.videoEvents.".concat(instanceName)
                : "dev.flutter.pigeon.video_player_android.VideoEventChannel.videoEvents";
        // The returned handler, of kind 25, holds the same CursorHandler that the event channel's
        // stream handler wraps, so callers and the channel share one object.
        StreamHandlerAdapter streamHandler = new StreamHandlerAdapter(adapter, 21);
        new EventChannel(messenger, channelName, EventCodec.INSTANCE).setStreamHandler(streamHandler);
        return new ChannelHandler(cursorHandler, 25);
    }

    /**
     * Counts complete groups of groupSize among count items: remainder tracks the size of the open
     * group and resets when it reaches groupSize. For groupSize 1 or more, remainder never exceeds
     * groupSize - 1, the final check never fires, and the result is count / groupSize rounded
     * down; for example count 7 and groupSize 3 give 2. When groupSize is 0 or less, each item
     * adds a group and the final check adds one more, so the result is count + 1.
     */
    public static int countGroups(int count, int groupSize) {
        int groups = 0;
        int remainder = 0;
        for (int i = 0; i < count; i++) {
            remainder++;
            if (remainder == groupSize) {
                groups++;
                remainder = 0;
            } else if (remainder > groupSize) {
                groups++;
                remainder = 1;
            }
        }
        if (remainder + 1 > groupSize) {
            return groups + 1;
        }
        return groups;
    }

    private final void getOrCreateKotlinGlobal(Throwable error) {
    }

    public static CharSequence toCharSequence(Object obj) {
        // Null is rejected. A CharSequence comes back unchanged and anything else through
        // toString(), so Integer 42 becomes "42".
        Objects.requireNonNull(obj);
        if ((obj instanceof CharSequence ? (CharSequence) obj : null) == null) {
            return obj.toString();
        }
        return (CharSequence) obj;
    }

    @Override
    public Object attachCompleter(Completer completer) {
        // The payload must be a FutureChain. A completer can be attached only once, because a
        // second call finds the field already set and the state check fails. The returned string
        // only labels the chain.
        FutureChain futureChain = (FutureChain) this.payload;
        Preconditions.checkState("The result can only set once!", futureChain.completer == null);
        futureChain.completer = completer;
        return "FutureChain[" + futureChain + "]";
    }

    @Override
    public void onError(Throwable error) throws Exception {
        switch (this.kind) {
            // Only kind 4 reacts to failure, by closing its image. Other kinds ignore
            // errors.
            case 4:
                ((ImageProxy) this.payload).close();
                return;
            default:
        }
    }

    @Override
    public int getNextEventTimeIndex(long timeUs) {
        // Returns 0 for any negative time and -1 otherwise. Together with getTimestamp, which
        // accepts only index 0 at time 0, and getItemsAt, this describes a single entry at time
        // zero.
        return timeUs < 0 ? 0 : -1;
    }

    @Override
    public void accept(Object client, Object taskSource) {
        // Builds the remote call: a binder callback wrapping the TaskSource is written first, then
        // the stored request. Parcel data is read back in write order, so this order must match
        // what the receiving side reads. The parcel is sent with transaction code 2.
        BaseGmsClient serviceClient = (ServiceClient) client;
        TaskSource source = (TaskSource) taskSource;
        ResultCallback callback = new ResultCallback(source);
        ServiceProxy proxy = (ServiceStub) serviceClient.getService();
        ServiceRequest request = (ServiceRequest) this.payload;
        Parcel parcel = proxy.obtainParcel();
        parcel.writeStrongBinder(callback);
        ParcelHelper.writeParcelable(parcel, request);
        proxy.transact(parcel, 2);
    }

    @Override
    public ImageProxy acquireLatestImage() {
        // A null from the reader passes straight through as null; a non-null image makes the state
        // check fail with the pending-request message.
        ImageProxy latestImage = ((ImageReader) this.payload).acquireLatestImage();
        if (latestImage != null) {
            Preconditions.checkState("Pending request should not be null", false);
            throw null;
        }
        return null;
    }

    @Override
    public int getImageFormat() {
        // Image format, width, height and surface all come straight from the wrapped reader.
        return ((ImageReader) this.payload).getImageFormat();
    }

    @Override
    public void onSuccess(Object result) {
        // Kind 4 does nothing on success and leaves its image open, because only onError closes
        // it. Every other kind runs the PendingTask held in payload.
        switch (this.kind) {
            case 4:
                break;
            default:
                ((PendingTask) this.payload).run();
                return;
        }
    }

    @Override
    public void close() {
        ((ImageReader) this.payload).close();
    }

    @Override
    public void clearOnImageAvailableListener() {
        ((ImageReader) this.payload).clearOnImageAvailableListener();
    }

    @Override
    public int getReaderMaxImages() {
        // The wrapped reader's own capacity, which can differ from the fixed 1 that getMaxImages
        // reports.
        return ((ImageReader) this.payload).getMaxImages();
    }

    @Override
    public long getTimestamp(int index) {
        // Only index 0 exists, matching the single time-zero entry that getNextEventTimeIndex and
        // getItemsAt assume.
        Assertions.checkArgument(index == 0);
        return 0L;
    }

    @Override
    public ImageProxy acquireNextImage() {
        ImageProxy nextImage = ((ImageReader) this.payload).acquireNextImage();
        if (nextImage != null) {
            Preconditions.checkState("Pending request should not be null", false);
            throw null;
        }
        return null;
    }

    @Override
    public int getHeight() {
        return ((ImageReader) this.payload).getHeight();
    }

    @Override
    public String getString(String path, String defaultValue) {
        // Paths have the form "/a/b/c". Splitting gives an empty first segment, which the loop
        // skips by starting at index 1. A path ending in "/" goes straight to the default, and so
        // does a path without a leading slash such as "abc", because it splits into one segment
        // and the loop never runs.
        if (!path.endsWith("/")) {
            String[] split = path.split("/");
            try {
                JSONObject node = (JSONObject) this.payload;
                for (int i = 1; i < split.length; i++) {
                    // Every segment before the last must name a nested object; the last value is
                    // turned into text with toString(), so the number 3.1 under
                    // "/configuration_version" comes back as "3.1".
                    if (i == split.length - 1) {
                        return node.get(split[i]).toString();
                    }
                    node = node.getJSONObject(split[i]);
                }
            } catch (JSONException unused) {
                Log.w("InputStreamReader", "JSONException when reading 'path': ".concat(path));
                return defaultValue;
            }
        }
        return defaultValue;
    }

    @Override
    public Surface getSurface() {
        return ((ImageReader) this.payload).getSurface();
    }

    @Override
    public int getWidth() {
        return ((ImageReader) this.payload).getWidth();
    }

    @Override
    public Config getMutableConfig() {
        // Returns the same bundle that the kind-12 constructor validated, so options changed
        // through it are seen by later getUseCaseConfig calls.
        return (MutableOptionsBundle) this.payload;
    }

    @Override
    public List getItemsAt(long timeUs) {
        // Negative times see no entries; any time from zero on sees the whole payload list.
        return timeUs >= 0 ? (List) this.payload : Collections.EMPTY_LIST;
    }

    @Override
    public void setOnImageAvailableListener(OnImageAvailableListener listener, Executor executor) {
        ((ImageReader) this.payload).setOnImageAvailableListener(new ListenerRelay(this, listener, 8), executor);
    }

    @Override
    public UseCaseConfig getUseCaseConfig() {
        // Builds a CaptureUseCaseConfig from OptionsBundle.from of the bundle, so the target class
        // and name set by the constructor are part of the result.
        return new CaptureUseCaseConfig(OptionsBundle.from((MutableOptionsBundle) this.payload));
    }

    @Override
    public int getMaxImages() {
        // Always 1, whatever the wrapped reader reports through getReaderMaxImages.
        return 1;
    }

    public void setEnabled(int id, boolean enabled) {
        // The payload must be the RecognizerWrapper that kind 10 creates; true enables and false
        // disables the given id.
        RecognizerWrapper wrapper = (RecognizerWrapper) this.payload;
        if (enabled) {
            wrapper.enable(id);
            return;
        }
        Objects.requireNonNull(wrapper);
        wrapper.disable(id);
    }

    public void appendJoined(StringBuilder builder, Iterator iterator) {
        try {
            // The separator goes only between elements: an empty iterator appends nothing, a
            // single element appends no separator, and ["a","b","c"] with separator "," gives
            // "a,b,c".
            if (iterator.hasNext()) {
                ((Appendable) builder).append(toCharSequence(iterator.next()));
                while (iterator.hasNext()) {
                    ((Appendable) builder).append((CharSequence) (String) this.payload);
                    ((Appendable) builder).append(toCharSequence(iterator.next()));
                }
            }
        } catch (IOException e) {
            // Appendable.append declares IOException, although a StringBuilder never throws it, so
            // the checked exception is rethrown as an AssertionError.
            throw new AssertionError(e);
        }
    }

    @Override
    public void onCancel(Object arguments) {
        // Drops the sink that onListen stored, leaving payload null until the next listen.
        this.payload = null;
    }

    @Override
    public void onListen(Object arguments, EventSink events) {
        // Keeps the sink the channel passes on listen as the payload, replacing whatever was
        // stored before.
        this.payload = (EventSinkImpl) events;
    }

    @Override
    public void onMethodCall(MethodCall call, Reply reply) {
        // Kind 16 serves the platform channel through the CursorHandler in payload; every other
        // kind serves Scribe through the ScribeChannel in payload.
        switch (this.kind) {
            case 16: {
                CursorHandler handler = (CursorHandler) this.payload;
                // With no platform handler attached, the call returns without sending any reply.
                if (handler.instance != null) {
                    String method = call.method;
                    Object arguments = call.arguments;
                    try {
                        switch (method) {
                            case "SystemSound.play":
                                try {
                                    // An unknown sound name throws NoSuchFieldException and
                                    // becomes an "error" reply carrying that exception's message.
                                    SoundType soundType = SoundType.fromValue((String) arguments);
                                    ActivityHost host = ((PlatformMessageHandler) handler.instance).plugin;
                                    // Only CLICK plays a sound; any other known type still gets a
                                    // success reply without a sound.
                                    if (soundType == SoundType.CLICK) {
                                        host.activity.getWindow().getDecorView().playSoundEffect(SoundEffectConstants.CLICK);
                                    }
                                    ((MethodResult) reply).success(null);
                                    return;
                                } catch (NoSuchFieldException e) {
                                    String message = e.getMessage();
                                    ((MethodResult) reply).error("error", message, null);
                                    return;
                                }
                            case "HapticFeedback.vibrate":
                                try {
                                    // Unknown feedback names are answered with an error in the
                                    // same way as unknown sound names.
                                    HapticFeedbackType feedbackType = HapticFeedbackType.fromValue((String) arguments);
                                    ((PlatformMessageHandler) handler.instance).vibrateHapticFeedback(feedbackType);
                                    ((MethodResult) reply).success(null);
                                    return;
                                } catch (NoSuchFieldException e) {
                                    String message = e.getMessage();
                                    ((MethodResult) reply).error("error", message, null);
                                    return;
                                }
                            case "SystemChrome.setPreferredOrientations":
                                try {
                                    JSONArray orientations = (JSONArray) arguments;
                                    // Requested orientations as a bit mask; the first entry decides mixed cases.
                                    int mask = 0;
                                    int firstConfig = 0;
                                    for (int i = 0; i < orientations.length(); i++) {
                                        // Each orientation ordinal from 0 to 3 sets its own bit
                                        // (1, 4, 2 or 8), so repeated entries do not change the
                                        // mask.
                                        switch (DeviceOrientation.fromValue(orientations.getString(i)).ordinal()) {
                                            case 0:
                                                mask |= 1;
                                                break;
                                            case 1:
                                                mask |= 4;
                                                break;
                                            case 2:
                                                mask |= 2;
                                                break;
                                            case 3:
                                                mask |= 8;
                                                break;
                                        }
                                        // Records the mask as it stands after the first entry that
                                        // set a bit, and later entries never change it.
                                        if (firstConfig == 0) {
                                            firstConfig = mask;
                                        }
                                    }
                                    // The values are ActivityInfo screen-orientation constants
                                    // passed to setRequestedOrientation. A single bit picks one
                                    // fixed orientation. Masks 5 and 10 pick USER_PORTRAIT and
                                    // USER_LANDSCAPE, 15 picks FULL_USER, 11 keeps USER, and an
                                    // empty list gives UNSPECIFIED. Other combinations fall back
                                    // to the first entry's bit. For example, entries giving bits 4
                                    // then 2 make mask 6 with firstConfig 4, so the result is
                                    // REVERSE_PORTRAIT.
                                    int orientation = ActivityInfo.SCREEN_ORIENTATION_USER;
                                    if (mask != 0) {
                                        switch (mask) {
                                            case 2:
                                                orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                                                break;
                                            case 3:
                                            case 6:
                                            case 7:
                                            case 9:
                                            case 12:
                                            case 13:
                                            case 14:
                                                // A firstConfig of 1, or any other value, falls
                                                // through to PORTRAIT.
                                                if (firstConfig == 2) {
                                                    orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                                                } else if (firstConfig == 4) {
                                                    orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
                                                } else if (firstConfig == 8) {
                                                    orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                                                } else {
                                                    orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                                                }
                                                break;
                                            case 4:
                                                orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
                                                break;
                                            case 5:
                                                orientation = ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT;
                                                break;
                                            case 8:
                                                orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                                                break;
                                            case 10:
                                                orientation = ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE;
                                                break;
                                            case 11:
                                                break;
                                            case 15:
                                                orientation = ActivityInfo.SCREEN_ORIENTATION_FULL_USER;
                                                break;
                                            // Only mask 1 reaches this branch among the values the
                                            // bits can form, so it picks PORTRAIT.
                                            default:
                                                orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                                                break;
                                        }
                                    } else {
                                        orientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
                                    }
                                    ((PlatformMessageHandler) handler.instance).plugin.activity
                                            .setRequestedOrientation(orientation);
                                    ((MethodResult) reply).success(null);
                                    return;
                                } catch (JSONException | NoSuchFieldException e) {
                                    String message = e.getMessage();
                                    ((MethodResult) reply).error("error", message, null);
                                    return;
                                }
                            case "SystemChrome.setApplicationSwitcherDescription":
                                try {
                                    JSONObject description = (JSONObject) arguments;
                                    int color = description.getInt("primaryColor");
                                    // A colour of 0 is passed on as 0. Any other value gets its
                                    // alpha byte forced to fully opaque, so 0x2196F3 becomes
                                    // 0xFF2196F3.
                                    if (color != 0) {
                                        color |= 0xff000000;
                                    }
                                    String label = description.getString("label");
                                    Activity activity = ((PlatformMessageHandler) handler.instance).plugin.activity;
                                    // Below API level P, the task description is built with a null
                                    // icon bitmap; from P on, the constructor taking an icon
                                    // resource id is used, with 0 as the id.
                                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                                        activity.setTaskDescription(new ActivityManager.TaskDescription(label, null, color));
                                    } else {
                                        activity.setTaskDescription(new ActivityManager.TaskDescription(label, 0, color));
                                    }
                                    ((MethodResult) reply).success(null);
                                    return;
                                } catch (JSONException e) {
                                    String message = e.getMessage();
                                    ((MethodResult) reply).error("error", message, null);
                                    return;
                                }
                            case "SystemChrome.setEnabledSystemUIOverlays":
                                try {
                                    // CursorHandler.decodeOverlays turns the JSON array into
                                    // overlay values; an unknown entry throws
                                    // NoSuchFieldException, which becomes an error reply.
                                    ArrayList overlays = CursorHandler.decodeOverlays(handler, (JSONArray) arguments);
                                    ((PlatformMessageHandler) handler.instance).showSystemOverlays(overlays);
                                    ((MethodResult) reply).success(null);
                                    return;
                                } catch (JSONException | NoSuchFieldException e) {
                                    String message = e.getMessage();
                                    ((MethodResult) reply).error("error", message, null);
                                    return;
                                }
                            case "SystemChrome.setEnabledSystemUIMode":
                                try {
                                    SystemUiMode mode;
                                    // Ordinals 0 to 2 map to LEAN_BACK, IMMERSIVE and
                                    // IMMERSIVE_STICKY in turn; any other decoded value becomes
                                    // EDGE_TO_EDGE.
                                    switch (SystemUiMode.fromValue((String) arguments).ordinal()) {
                                        case 0:
                                            mode = SystemUiMode.LEAN_BACK;
                                            break;
                                        case 1:
                                            mode = SystemUiMode.IMMERSIVE;
                                            break;
                                        case 2:
                                            mode = SystemUiMode.IMMERSIVE_STICKY;
                                            break;
                                        default:
                                            mode = SystemUiMode.EDGE_TO_EDGE;
                                            break;
                                    }
                                    ((PlatformMessageHandler) handler.instance).showSystemUiMode(mode);
                                    ((MethodResult) reply).success(null);
                                    return;
                                } catch (NoSuchFieldException e) {
                                    String message = e.getMessage();
                                    ((MethodResult) reply).error("error", message, null);
                                    return;
                                }
                            case "SystemChrome.setSystemUIChangeListener": {
                                ActivityHost host = ((PlatformMessageHandler) handler.instance).plugin;
                                View decorView = host.activity.getWindow().getDecorView();
                                // Installs a new listener on the decor view on each call,
                                // replacing the one a previous call set.
                                decorView.setOnSystemUiVisibilityChangeListener(new SystemUiChangeListener(host, decorView));
                                ((MethodResult) reply).success(null);
                                return;
                            }
                            case "SystemChrome.restoreSystemUIOverlays":
                                ((PlatformMessageHandler) handler.instance).plugin.restoreSystemUiOverlays();
                                ((MethodResult) reply).success(null);
                                return;
                            case "SystemChrome.setSystemUIOverlayStyle":
                                try {
                                    OverlayStyle overlayStyle = CursorHandler.decodeOverlayStyle(handler, (JSONObject) arguments);
                                    ((PlatformMessageHandler) handler.instance).plugin.applyOverlayStyle(overlayStyle);
                                    ((MethodResult) reply).success(null);
                                    return;
                                } catch (JSONException | NoSuchFieldException e) {
                                    String message = e.getMessage();
                                    ((MethodResult) reply).error("error", message, null);
                                    return;
                                }
                            case "SystemNavigator.setFrameworkHandlesBack": {
                                // Arguments must be a non-null Boolean, because unboxing null
                                // throws NullPointerException and no catch in this method handles
                                // it.
                                boolean handlesBack = (Boolean) arguments;
                                BackDelegate backDelegate = ((PlatformMessageHandler) handler.instance).plugin.backDelegate;
                                // Without a back delegate the flag is not stored anywhere, yet the
                                // call still replies with success.
                                if (backDelegate != null) {
                                    ((DefaultBackDelegate) backDelegate).setFrameworkHandlesBack(handlesBack);
                                }
                                ((MethodResult) reply).success(null);
                                return;
                            }
                            case "SystemNavigator.pop": {
                                Activity activity = ((PlatformMessageHandler) handler.instance).plugin.activity;
                                // A NavigationActivity routes the pop through its navigation
                                // host's back dispatcher; any other activity is simply finished.
                                if (activity instanceof NavigationActivity) {
                                    ((NavigationActivity) activity).getNavigationHost().getBackDispatcher().dispatchBack();
                                } else {
                                    activity.finish();
                                }
                                ((MethodResult) reply).success(null);
                                return;
                            }
                            case "Clipboard.getData": {
                                String format = (String) arguments;
                                ClipboardContentFormat contentFormat;
                                // A null format is passed on as null; an unknown format is
                                // answered with an error naming it.
                                if (format != null) {
                                    try {
                                        contentFormat = ClipboardContentFormat.fromValue(format);
                                    } catch (NoSuchFieldException e) {
                                        String message = "No such clipboard content format: ".concat(format);
                                        ((MethodResult) reply).error("error", message, null);
                                        return;
                                    }
                                } else {
                                    contentFormat = null;
                                }
                                CharSequence clipText = ((PlatformMessageHandler) handler.instance).getClipboardData(contentFormat);
                                // Null clipboard text replies with success(null); otherwise the
                                // reply is an object {"text": ...}.
                                if (clipText != null) {
                                    JSONObject res = new JSONObject();
                                    res.put("text", clipText);
                                    ((MethodResult) reply).success(res);
                                    return;
                                }
                                ((MethodResult) reply).success(null);
                                return;
                            }
                            case "Clipboard.setData": {
                                String text = ((JSONObject) arguments).getString("text");
                                ClipboardManager clipboardManager = (ClipboardManager) ((PlatformMessageHandler) handler.instance).plugin.activity
                                        .getSystemService(Context.CLIPBOARD_SERVICE);
                                // The clip is stored as plain text under the label "text label?".
                                clipboardManager.setPrimaryClip(ClipData.newPlainText("text label?", text));
                                ((MethodResult) reply).success(null);
                                return;
                            }
                            case "Clipboard.hasStrings": {
                                ClipboardManager clipboardManager = (ClipboardManager) ((PlatformMessageHandler) handler.instance).plugin.activity
                                        .getSystemService(Context.CLIPBOARD_SERVICE);
                                boolean hasStrings = false;
                                if (clipboardManager.hasPrimaryClip()) {
                                    ClipDescription primaryClipDescription = clipboardManager.getPrimaryClipDescription();
                                    if (primaryClipDescription != null) {
                                        hasStrings = primaryClipDescription.hasMimeType("text/*");
                                    }
                                }
                                JSONObject res = new JSONObject();
                                res.put("value", hasStrings);
                                ((MethodResult) reply).success(res);
                                return;
                            }
                            case "Share.invoke": {
                                String text = (String) arguments;
                                ActivityHost host = ((PlatformMessageHandler) handler.instance).plugin;
                                // Sends the text through an ACTION_SEND chooser with no title, and
                                // replies with success as soon as the chooser is started.
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_SEND);
                                intent.setType("text/plain");
                                intent.putExtra(Intent.EXTRA_TEXT, text);
                                host.activity.startActivity(Intent.createChooser(intent, null));
                                ((MethodResult) reply).success(null);
                                return;
                            }
                            // Methods not listed get notImplemented, so the caller can tell an
                            // unknown method from a failed one.
                            default:
                                ((MethodResult) reply).notImplemented();
                                return;
                        }
                    } catch (JSONException e) {
                        String message = "JSON error: " + e.getMessage();
                        ((MethodResult) reply).error("error", message, null);
                    }
                }
                return;
            }
            default: {
                ScribeChannel channel = (ScribeChannel) this.payload;
                // With no Scribe helper attached, the call gets no reply.
                if (channel.scribeHelper != null) {
                    int action;
                    // Method names map to an action code first, and the second switch runs that
                    // action; an unlisted name gets -1 and then notImplemented.
                    switch (call.method) {
                        case "Scribe.isFeatureAvailable":
                            action = 0;
                            break;
                        case "Scribe.startStylusHandwriting":
                            action = 1;
                            break;
                        case "Scribe.isStylusHandwritingAvailable":
                            action = 2;
                            break;
                        default:
                            action = -1;
                            break;
                    }
                    switch (action) {
                        case 0:
                            try {
                                ScribeHelper helper = channel.scribeHelper;
                                boolean available = true;
                                // Reports true only on API level 34 or higher when the input
                                // method manager also says stylus handwriting is available; below
                                // 34 it reports false instead of an error.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                                    if (!helper.inputMethodManager.isStylusHandwritingAvailable()) {
                                        available = false;
                                    }
                                } else {
                                    available = false;
                                }
                                ((MethodResult) reply).success(available);
                            } catch (IllegalStateException e) {
                                String message = e.getMessage();
                                ((MethodResult) reply).error("error", message, null);
                            }
                            break;
                        case 1:
                            // Starting handwriting needs API level 33, and an older device gets an
                            // error reply rather than a call.
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                                ((MethodResult) reply).error("error", "Requires API level 33 or higher.", null);
                                break;
                            }
                            try {
                                ScribeHelper helper = channel.scribeHelper;
                                helper.inputMethodManager.startStylusHandwriting(helper.view);
                                ((MethodResult) reply).success(null);
                            } catch (IllegalStateException e) {
                                String message = e.getMessage();
                                ((MethodResult) reply).error("error", message, null);
                            }
                            break;
                        case 2:
                            // This query needs API level 34, unlike isFeatureAvailable, which
                            // answers false on older devices.
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                                ((MethodResult) reply).error("error", "Requires API level 34 or higher.", null);
                                break;
                            }
                            try {
                                Boolean available = channel.scribeHelper.inputMethodManager
                                        .isStylusHandwritingAvailable();
                                ((MethodResult) reply).success(available);
                            } catch (IllegalStateException e) {
                                String message = e.getMessage();
                                ((MethodResult) reply).error("error", message, null);
                            }
                            break;
                        default:
                            ((MethodResult) reply).notImplemented();
                            break;
                    }
                }
                return;
            }
        }
    }

    /**
     * Joins the list's elements with the separator in payload, so it needs an instance of kind 24;
     * for example ["x","y"] with " | " gives "x | y".
     */
    public String joinToString(List list) {
        Iterator iterator = list.iterator();
        StringBuilder builder = new StringBuilder();
        appendJoined(builder, iterator);
        return builder.toString();
    }

    public void reportAudioError(Exception exc) {
        // The error is always logged. It is posted to listeners as an AudioEventTask tagged 8 only
        // when the dispatcher has a handler; otherwise it goes no further than the log.
        Logger.error("MediaCodecAudioRenderer", "Audio sink error", exc);
        AudioEventDispatcher dispatcher = ((PlaybackConfig) this.payload).eventDispatcher;
        Handler handler = dispatcher.handler;
        if (handler != null) {
            handler.post(new AudioEventTask(dispatcher, exc, 8));
        }
    }

    @Override
    public java.lang.String toString() {
        switch (this.kind) {
            case 22:
                // Kind 22 prints only the hash code of the config's JSON text, not the config
                // itself; other kinds use Object.toString().
                return "InputStreamReader{config=" + ((JSONObject) this.payload).toString().hashCode() + "}";
            default:
                return super.toString();
        }
    }

    public void postResult(Map result) {
        // Posts a Callback tagged 5, which carries this instance and the map, to the main looper,
        // so it runs later on the main thread whichever thread calls postResult.
        new Handler(Looper.getMainLooper()).post(new Callback(this, result, 5));
    }
}
