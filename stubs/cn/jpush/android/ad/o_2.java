// Stand-in for a small helper class (outside code) that builds a task description on API 28 and up.
package cn.jpush.android.ad;

import android.app.ActivityManager;

public final class o_2 {
    public static ActivityManager.TaskDescription c(int color, String label) {
        return new ActivityManager.TaskDescription(label, 0, color);
    }
}
