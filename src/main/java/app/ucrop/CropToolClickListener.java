/*
 * Handles taps on the crop screen's controls, with actionId choosing the action: 0 for an
 * aspect-ratio option, 1 to reset rotation, 2 to turn by 90 degrees, and any other value to switch
 * tool tabs. Each rotation path rotates the image matrix around the crop rectangle's center and
 * pushes the new angle to the rotation label through the view's transform listener. It then asks
 * the image to animate back inside the crop bounds. Aspect-ratio taps read the ratio from the
 * option's first child view and mark only the tapped option as selected.
 */
package app.ucrop;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.widget.AspectRatioTextView;

import java.util.Iterator;
import java.util.Locale;

import cropview.BaseCropView;
import cropview.TransformListener;

public final class CropToolClickListener implements View.OnClickListener {
    /**
     * 0, 1 and 2 pick fixed actions; any other value treats the clicked view as a tool tab.
     */
    public final int actionId;
    public final UCropActivity activity;

    public CropToolClickListener(UCropActivity uCropActivity, int actionId) {
        this.actionId = actionId;
        this.activity = uCropActivity;
    }

    @Override
    public final void onClick(View v) {
        int id = this.actionId;
        UCropActivity activity = this.activity;

        switch (id) {
            case 0:
                // Aspect ratio option; tapping the selected one again swaps its sides.
                BaseCropView cropImageView = activity.mGestureCropImageView;
                ViewGroup aspectRatioView = (ViewGroup) v;
                // The option view must be a ViewGroup whose first child is the
                // AspectRatioTextView.
                AspectRatioTextView aspectRatioTextView = (AspectRatioTextView) aspectRatioView.getChildAt(0);
                // Selection state here is still from before this tap, so only a repeat tap on the
                // current option swaps it.
                if (v.isSelected()) {
                    float ratio = aspectRatioTextView.mAspectRatio;
                    // A ratio of 0 skips the swap; otherwise 16:9 becomes 9:16 and the ratio is
                    // recomputed from the new sides.
                    if (ratio != 0.0F) {
                        float mult = aspectRatioTextView.mAspectRatioX;
                        aspectRatioTextView.mAspectRatioX = aspectRatioTextView.mAspectRatioY;
                        aspectRatioTextView.mAspectRatioY = mult;
                        aspectRatioTextView.mAspectRatio = aspectRatioTextView.mAspectRatioX / aspectRatioTextView.mAspectRatioY;
                    }
                    // The title is refreshed even when no swap happened.
                    aspectRatioTextView.setTitle();
                }
                cropImageView.setTargetAspectRatio(aspectRatioTextView.mAspectRatio);
                activity.mGestureCropImageView.setImageToWrapCropBounds(true);
                // Only a newly chosen option changes the selection, and each option ends up
                // selected exactly when it is the tapped view.
                if (!v.isSelected()) {
                    Iterator iterator = activity.mCropAspectRatioViews.iterator();
                    while (iterator.hasNext()) {
                        View viewGroup = (ViewGroup) iterator.next();
                        viewGroup.setSelected(viewGroup == v);
                    }
                }
                return;
            case 1:
                // Reset the rotation back to zero.
                GestureCropImageView cropView = activity.mGestureCropImageView;
                // Rotating by the negated current angle brings it back to zero; a current angle of
                // 37.5 posts -37.5.
                float angle = -cropView.getCurrentAngle();
                RectF rect = cropView.mCropRect;
                float cx = rect.centerX();
                float cy = rect.centerY();
                Matrix matrix = cropView.mCurrentImageMatrix;
                // At zero angle nothing rotates, but the bounds step below still runs.
                if (angle != 0.0F) {
                    matrix.postRotate(angle, cx, cy);
                    cropView.setImageMatrix(matrix);
                    TransformListener listener = cropView.mTransformImageListener;
                    if (listener != null) {
                        float[] values = cropView.mMatrixValues;
                        matrix.getValues(values);
                        // Converts the matrix's sine and cosine terms from radians to degrees,
                        // with the sign flipped to match the label.
                        float currentAngle = (float) -(Math.atan2(values[1], values[0]) * 57.29577951308232D);

                        CropActionHandler handler = (CropActionHandler) listener;
                        TextView textView = ((UCropActivity) handler.target).mTextViewRotateAngle;
                        if (textView != null) {
                            textView.setText(String.format(Locale.getDefault(), "%.1f°", currentAngle));
                        }
                    }
                }
                activity.mGestureCropImageView.setImageToWrapCropBounds(true);
                return;
            case 2:
                // Rotate by 90 degrees.
                GestureCropImageView rotatedView = activity.mGestureCropImageView;
                // A fixed step, so the guard below is always passed.
                float rotation = 90.0F;
                RectF rotateRect = rotatedView.mCropRect;
                float pivotX = rotateRect.centerX();
                float pivotY = rotateRect.centerY();
                Matrix rotateMatrix = rotatedView.mCurrentImageMatrix;
                if (rotation != 0.0F) {
                    rotateMatrix.postRotate(rotation, pivotX, pivotY);
                    rotatedView.setImageMatrix(rotateMatrix);
                    TransformListener listener = rotatedView.mTransformImageListener;
                    if (listener != null) {
                        float[] values = rotatedView.mMatrixValues;
                        rotateMatrix.getValues(values);
                        float newAngle = (float) -(Math.atan2(values[1], values[0]) * 57.29577951308232D);

                        CropActionHandler handler = (CropActionHandler) listener;
                        TextView textView = ((UCropActivity) handler.target).mTextViewRotateAngle;
                        if (textView != null) {
                            textView.setText(String.format(Locale.getDefault(), "%.1f°", newAngle));
                        }
                    }
                }
                // Animates the image back over the crop bounds after the quarter turn.
                activity.mGestureCropImageView.setImageToWrapCropBounds(true);
                return;
            default:
                // Switch to the tool whose tab was tapped.
                if (!v.isSelected()) {
                    int tabId = v.getId();
                    Bitmap.CompressFormat format = UCropActivity.DEFAULT_COMPRESS_FORMAT;
                    activity.setWidgetState(tabId);
                }

                return;
        }
    }
}
