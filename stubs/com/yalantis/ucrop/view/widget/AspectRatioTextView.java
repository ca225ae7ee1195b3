// Stand-in for the crop library's aspect-ratio option label (outside code).
package com.yalantis.ucrop.view.widget;

import android.content.Context;
import android.widget.TextView;

import java.util.Locale;

public class AspectRatioTextView extends TextView {
    public float mAspectRatioX, mAspectRatioY, mAspectRatio;
    private final String mAspectRatioTitle;

    /** A 0 side means the image's own ratio (mAspectRatio 0). */
    public AspectRatioTextView(Context context, String title, float x, float y) {
        super(context);
        mAspectRatioTitle = title;
        mAspectRatioX = x;
        mAspectRatioY = y;
        mAspectRatio = x == 0 || y == 0 ? 0 : x / y;
        setTitle();
    }

    public void setTitle() {
        setText(mAspectRatioTitle != null ? mAspectRatioTitle
                : String.format(Locale.US, "%d:%d", (int) mAspectRatioX, (int) mAspectRatioY));
    }
}
