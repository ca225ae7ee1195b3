/*
 * Drives the crop screen's wheel widgets, one instance per wheel. Mode 1 turns scroll deltas into
 * rotation of the image around the crop rectangle's center, and any other mode turns them into
 * zoom. Scroll start cancels the image view's running animations, and scroll end asks the view to
 * animate back so the image again covers the crop bounds. The class is also cast back from the
 * image view's transform listener to update the rotation-angle and scale-percent text views of the
 * activity held in target.
 */
package app.ucrop;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.widget.TextView;

import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.view.GestureCropImageView;

import java.util.Locale;

import cropview.TransformListener;

public final class CropActionHandler implements TransformListener, cropwidget.ScrollListener {
    /**
     * Set only by the two-argument constructor; INSTANCE leaves it null.
     */
    public Object target;
    /**
     * Selects the behavior: 1 for rotation and every other value for scale; the no-argument
     * constructor uses 4.
     */
    public final int mode;
    public static final CropActionHandler INSTANCE = new CropActionHandler();

    public CropActionHandler() {
        mode = 4;
    }

    public CropActionHandler(UCropActivity uCropActivity, int mode) {
        this.mode = mode;
        target = uCropActivity;
    }

    @Override
    public void onScrollEnd() {
        switch (mode) {
            case 1:
                ((UCropActivity) target).mGestureCropImageView.setImageToWrapCropBounds(true);
                break;
            default:
                ((UCropActivity) target).mGestureCropImageView.setImageToWrapCropBounds(true);
        }
    }

    @Override
    public void onScroll(float v) {
        switch (mode) {
            case 1: {
                // Rotation wheel: turn the image around the crop center and show the new angle.
                float rotation = v / 42.0F;
                GestureCropImageView cropImageView = ((UCropActivity) target).mGestureCropImageView;
                RectF cropRect = cropImageView.mCropRect;
                float centerX = cropRect.centerX();
                float centerY = cropRect.centerY();
                Matrix matrix = cropImageView.mCurrentImageMatrix;
                // A zero delta changes nothing, so the matrix, the view and the label are left
                // alone.
                if (rotation != 0.0F) {
                    matrix.postRotate(rotation, centerX, centerY);
                    cropImageView.setImageMatrix(matrix);
                    TransformListener listener = cropImageView.mTransformImageListener;
                    if (listener != null) {
                        float[] matrixValues = cropImageView.mMatrixValues;
                        matrix.getValues(matrixValues);
                        double skew = matrixValues[1];
                        cropImageView.mCurrentImageMatrix.getValues(matrixValues);
                        // atan2 of the matrix's sine and cosine terms gives radians, the factor
                        // converts them to degrees, and the sign is flipped; values[1]=1 and
                        // values[0]=0 give -90.
                        float calculatedAngle = (float) -(Math.atan2(skew, matrixValues[0]) * 57.29577951308232D);
                        // The listener must be a CropActionHandler, or this cast fails.
                        CropActionHandler actionHandler = (CropActionHandler) listener;
                        TextView textView = ((UCropActivity) actionHandler.target).mTextViewRotateAngle;
                        if (textView != null) {
                            textView.setText(String.format(Locale.getDefault(), "%.1f°", calculatedAngle));
                        }
                    }
                }
                break;
            }
            default: {
                // Scale wheel: zoom in or out, never below the minimum scale.
                UCropActivity activity = (UCropActivity) this.target;
                // Positive deltas zoom in through zoomInImage, which takes the target scale
                // directly.
                if (v > 0.0F) {
                    GestureCropImageView view = activity.mGestureCropImageView;
                    float cropViewCurrentScale = view.getCurrentScale();
                    float maxScale = activity.mGestureCropImageView.getMaxScale();
                    float minScale = activity.mGestureCropImageView.getMinScale();
                    // Each unit of scroll moves the scale by 1/15000 of the min-to-max span; with
                    // min 1, max 10 and a delta of 150, the scale rises by 0.09.
                    float newScale = cropViewCurrentScale + (maxScale - minScale) / 15000.0F * v;
                    view.zoomInImage(newScale, view.mCropRect.centerX(), view.mCropRect.centerY());
                    return;
                }
                GestureCropImageView view = activity.mGestureCropImageView;
                float newScale = view.getCurrentScale();
                float maxScale = activity.mGestureCropImageView.getMaxScale();
                float minScale = activity.mGestureCropImageView.getMinScale();
                newScale = newScale + ((maxScale - minScale) / 15000.0F * v);
                RectF cropRect = view.mCropRect;
                float centerX = cropRect.centerX();
                float centerY = cropRect.centerY();
                // If the result would drop below the minimum, the zoom-out step is skipped whole
                // rather than clamped.
                if (newScale >= view.getMinScale()) {
                    // postScale takes a factor relative to the present scale, hence the division:
                    // going from 2.0 to 1.8 posts 0.9.
                    view.postScale(newScale / view.getCurrentScale(), centerX, centerY);
                }
            }
        }
    }

    @Override
    public void onScrollStart() {
        switch (mode) {
            case 1:
                ((UCropActivity) target).mGestureCropImageView.cancelAllAnimations();
                break;
            default:
                ((UCropActivity) target).mGestureCropImageView.cancelAllAnimations();
        }
    }

    /**
     * The cast truncates toward zero, so 1.257 shows as 125%; if the text view is absent, nothing
     * is shown.
     */
    public void showScalePercent(float size) {
        int percent = (int) (size * 100.0F);
        TextView textView = ((UCropActivity) target).mTextViewScalePercent;
        if (textView != null) {
            textView.setText(String.format(Locale.getDefault(), "%d%%", percent));
        }
    }
}
