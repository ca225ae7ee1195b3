// Stand-in for the crop library's crop screen, its views built in code (outside code).
package com.yalantis.ucrop;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.widget.AspectRatioTextView;
import com.yalantis.ucrop.view.widget.HorizontalProgressWheelView;

import java.util.ArrayList;
import java.util.List;

import app.ucrop.CropActionHandler;
import app.ucrop.CropToolClickListener;

public class UCropActivity extends Activity {
    public static final Bitmap.CompressFormat DEFAULT_COMPRESS_FORMAT = Bitmap.CompressFormat.JPEG;

    public GestureCropImageView mGestureCropImageView;
    public TextView mTextViewRotateAngle, mTextViewScalePercent;
    public HorizontalProgressWheelView mRotateWheel, mScaleWheel;
    public View mResetButton, mRotateButton;
    public final List<ViewGroup> mCropAspectRatioViews = new ArrayList<>();
    /** Aspect ratio, rotate and scale: the tool tabs and the layouts they show. */
    public final View[] mStateTabs = new View[3], mStateLayouts = new View[3];

    /**
     * Views are built in code and a fixed placeholder bitmap is shown; uCrop itself inflates its
     * layout and loads the image named by the starting intent, which this stub never reads.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        mGestureCropImageView = new GestureCropImageView(this);
        mGestureCropImageView.mTransformImageListener = new CropActionHandler(this, 0);
        // The image takes the room that the tools leave.
        root.addView(mGestureCropImageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout ratios = new LinearLayout(this), rotate = new LinearLayout(this);
        LinearLayout scale = new LinearLayout(this), tabs = new LinearLayout(this);
        for (float[] side : new float[][] {{0, 0}, {1, 1}, {3, 4}, {16, 9}}) {
            FrameLayout option = new FrameLayout(this);
            option.addView(new AspectRatioTextView(this, side[0] == 0 ? "Original" : null, side[0], side[1]));
            option.setOnClickListener(new CropToolClickListener(this, 0));
            ratios.addView(option);
            mCropAspectRatioViews.add(option);
        }
        mCropAspectRatioViews.get(0).setSelected(true);

        mTextViewRotateAngle = new TextView(this);
        rotate.addView(mTextViewRotateAngle);
        mRotateWheel = wheel(rotate, new CropActionHandler(this, 1));
        mResetButton = tool(rotate, "Reset", 1);
        mRotateButton = tool(rotate, "90°", 2);
        mTextViewScalePercent = new TextView(this);
        scale.addView(mTextViewScalePercent);
        mScaleWheel = wheel(scale, new CropActionHandler(this, 2));

        View[] layouts = {ratios, rotate, scale};
        String[] names = {"Crop", "Rotate", "Scale"};
        for (int i = 0; i < 3; i++) {
            mStateLayouts[i] = layouts[i];
            root.addView(layouts[i]);
            mStateTabs[i] = tool(tabs, names[i], 3);
            mStateTabs[i].setId(View.generateViewId());
        }
        root.addView(tabs);
        // Placeholder image: one solid colour, small enough to show whole on a small screen.
        Bitmap placeholder = Bitmap.createBitmap(300, 150, Bitmap.Config.ARGB_8888);
        placeholder.eraseColor(0xFF3F7FBF);
        mGestureCropImageView.setImageBitmap(placeholder);
        setContentView(root);
        setWidgetState(mStateTabs[0].getId());
    }

    /** Selects the tab with this id and shows only its layout. */
    public void setWidgetState(int stateViewId) {
        // Only selection and visibility change here; uCrop's version also sets which gestures the
        // crop view allows for the chosen tab.
        for (int i = 0; i < 3; i++) {
            boolean on = mStateTabs[i].getId() == stateViewId;
            mStateTabs[i].setSelected(on);
            mStateLayouts[i].setVisibility(on ? View.VISIBLE : View.GONE);
        }
    }

    /** A wheel 48dp high shares its row with the label and buttons. */
    private HorizontalProgressWheelView wheel(ViewGroup parent, CropActionHandler listener) {
        HorizontalProgressWheelView wheel = new HorizontalProgressWheelView(this);
        wheel.setScrollingListener(listener);
        int height = Math.round(48 * getResources().getDisplayMetrics().density);
        parent.addView(wheel, new LinearLayout.LayoutParams(0, height, 1));
        return wheel;
    }

    private View tool(ViewGroup parent, String label, int actionId) {
        TextView view = new TextView(this);
        view.setText(label);
        view.setOnClickListener(new CropToolClickListener(this, actionId));
        parent.addView(view);
        return view;
    }
}
