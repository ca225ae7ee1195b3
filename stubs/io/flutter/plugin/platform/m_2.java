// Stand-in for the UI engine's platform plugin message handler; b is the plugin it works for (outside code).
package io.flutter.plugin.platform;

import static android.view.HapticFeedbackConstants.*;
import static android.view.View.*;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;

import host.ActivityHost;

import java.util.List;

import systemchannels.ClipboardContentFormat;
import systemchannels.HapticFeedbackType;
import systemchannels.SystemUiMode;

public final class m_2 {
    // Haptic constant for each HapticFeedbackType, by ordinal.
    private static final int[] FEEDBACK = {LONG_PRESS, VIRTUAL_KEY, KEYBOARD_TAP, CONTEXT_CLICK, CLOCK_TICK};
    private static final int LAYOUT = SYSTEM_UI_FLAG_LAYOUT_STABLE | SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
    private static final int HIDE_BARS = SYSTEM_UI_FLAG_HIDE_NAVIGATION | SYSTEM_UI_FLAG_FULLSCREEN;

    public final ActivityHost b;

    public m_2(ActivityHost host) {
        this.b = host;
    }

    /** The clipboard text; plain text is the only format, so a null format reads it too. */
    public CharSequence b(ClipboardContentFormat format) {
        Activity activity = b.activity;
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService("clipboard");
        ClipData clip = clipboard.hasPrimaryClip() ? clipboard.getPrimaryClip() : null;
        return clip == null ? null : clip.getItemAt(0).coerceToText(activity);
    }

    /** Shows the overlays listed (top = status bar, bottom = navigation bar) and hides the others. */
    public void c(List overlays) {
        int flags = LAYOUT | HIDE_BARS | (overlays.isEmpty() ? SYSTEM_UI_FLAG_IMMERSIVE_STICKY : 0);
        for (Object overlay : overlays) {
            flags &= overlay.equals("SystemUiOverlay.top") ? ~SYSTEM_UI_FLAG_FULLSCREEN : ~SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        }
        b.enabledOverlays = flags;
        b.restoreSystemUiOverlays();
    }

    public void e(SystemUiMode mode) {
        int hidden = LAYOUT | SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | HIDE_BARS;
        switch (mode) {
            case LEAN_BACK:
                b.enabledOverlays = hidden;
                break;
            case IMMERSIVE:
                b.enabledOverlays = hidden | SYSTEM_UI_FLAG_IMMERSIVE;
                break;
            case IMMERSIVE_STICKY:
                b.enabledOverlays = hidden | SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
                break;
            default:
                // Edge to edge: laid out behind both bars, which stay visible.
                b.enabledOverlays = hidden & ~HIDE_BARS;
        }
        b.restoreSystemUiOverlays();
    }

    public void f(HapticFeedbackType type) {
        b.activity.getWindow().getDecorView().performHapticFeedback(FEEDBACK[type.ordinal()]);
    }
}
