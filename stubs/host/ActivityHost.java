// Stand-in for the UI engine's platform plugin bound to one activity (outside code).
package host;

import static android.view.View.*;

import android.app.Activity;
import android.view.View;
import android.view.Window;

import dart.BinaryMessenger;
import embedding.BackDelegate;
import style.OverlayStyle;

public final class ActivityHost {
    public final Activity activity;
    public final BinaryMessenger messenger;
    public final BackDelegate backDelegate;
    // System UI visibility the app asked for; starts as layout stable and fullscreen layout.
    public int enabledOverlays = SYSTEM_UI_FLAG_LAYOUT_STABLE | SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
    public OverlayStyle currentStyle;

    public ActivityHost(Activity activity, BinaryMessenger messenger, BackDelegate backDelegate) {
        this.activity = activity;
        this.messenger = messenger;
        this.backDelegate = backDelegate;
    }

    public void restoreSystemUiOverlays() {
        activity.getWindow().getDecorView().setSystemUiVisibility(enabledOverlays);
        if (currentStyle != null) {
            applyOverlayStyle(currentStyle);
        }
    }

    public void applyOverlayStyle(OverlayStyle style) {
        Window window = activity.getWindow();
        View view = window.getDecorView();
        int flags = view.getSystemUiVisibility();
        // The UI engine's platform plugin sets this flag only on Android 6.0 and up; this stub
        // sets it on any version.
        if (style.darkStatusBarIcons != null) {
            view.setSystemUiVisibility(style.darkStatusBarIcons ? flags | SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        if (style.statusBarColor != null) {
            window.setStatusBarColor(style.statusBarColor);
        }
        if (style.navigationBarColor != null) {
            window.setNavigationBarColor(style.navigationBarColor);
        }
        currentStyle = style;
    }
}
