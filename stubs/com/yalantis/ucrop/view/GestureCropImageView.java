// Stand-in for the crop library's gesture-driven crop image view (outside code).
package com.yalantis.ucrop.view;

import android.content.Context;

import cropview.BaseCropView;

/**
 * No pinch, rotate, double-tap or drag gesture is handled in this stub, unlike the crop library's
 * gesture view.
 */
public class GestureCropImageView extends BaseCropView {
    public GestureCropImageView(Context context) {
        super(context);
    }
}
