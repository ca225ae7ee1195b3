// Stand-in for the UI engine's platform plugin message handler, working for the plugin in its field (outside code).
package io.flutter.plugin.platform;

import static android.view.HapticFeedbackConstants.*;
import static android.view.View.*;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import host.ActivityHost;

import java.util.List;

import systemchannels.ClipboardContentFormat;
import systemchannels.HapticFeedbackType;
import systemchannels.SystemUiMode;

public final class PlatformMessageHandler {
    // Haptic constant for each HapticFeedbackType, by ordinal.
    private static final int[] FEEDBACK = {LONG_PRESS, VIRTUAL_KEY, KEYBOARD_TAP, CONTEXT_CLICK, CLOCK_TICK};
    private static final int LAYOUT = SYSTEM_UI_FLAG_LAYOUT_STABLE | SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
    private static final int HIDE_BARS = SYSTEM_UI_FLAG_HIDE_NAVIGATION | SYSTEM_UI_FLAG_FULLSCREEN;

    public final ActivityHost plugin;

    public PlatformMessageHandler(ActivityHost host) {
        this.plugin = host;
    }

    /** The clipboard text; plain text is the only format, so a null format reads it too. */
    public CharSequence getClipboardData(ClipboardContentFormat format) {
        Activity activity = plugin.activity;
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = clipboard.hasPrimaryClip() ? clipboard.getPrimaryClip() : null;
        return clip == null ? null : clip.getItemAt(0).coerceToText(activity);
    }

    /** Shows the overlays listed (top = status bar, bottom = navigation bar) and hides the others. */
    public void showSystemOverlays(List overlays) {
        int flags = LAYOUT | HIDE_BARS | (overlays.isEmpty() ? SYSTEM_UI_FLAG_IMMERSIVE_STICKY : 0);
        for (Object overlay : overlays) {
            flags &= overlay.equals("SystemUiOverlay.top") ? ~SYSTEM_UI_FLAG_FULLSCREEN : ~SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        }
        plugin.enabledOverlays = flags;
        plugin.restoreSystemUiOverlays();
    }

    public void showSystemUiMode(SystemUiMode mode) {
        int hidden = LAYOUT | SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | HIDE_BARS;
        switch (mode) {
            case LEAN_BACK:
                plugin.enabledOverlays = hidden;
                break;
            case IMMERSIVE:
                plugin.enabledOverlays = hidden | SYSTEM_UI_FLAG_IMMERSIVE;
                break;
            case IMMERSIVE_STICKY:
                plugin.enabledOverlays = hidden | SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
                break;
            default:
                // Edge to edge: laid out behind both bars, which stay visible.
                plugin.enabledOverlays = hidden & ~HIDE_BARS;
        }
        plugin.restoreSystemUiOverlays();
    }

    public void vibrateHapticFeedback(HapticFeedbackType type) {
        plugin.activity.getWindow().getDecorView().performHapticFeedback(FEEDBACK[type.ordinal()]);
    }
}
