// Stand-in for the crop library's crop image view: image matrix, crop rectangle and scale bounds (outside code).
package cropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.widget.ImageView;

public class BaseCropView extends ImageView {
    public final Matrix mCurrentImageMatrix = new Matrix();
    public final float[] mMatrixValues = new float[9];
    public final RectF mCropRect = new RectF();
    public TransformListener mTransformImageListener;
    private float mTargetAspectRatio, mMinScale, mMaxScale;
    private int mImageWidth, mImageHeight;
    private final Runnable mWrapCropBoundsRunnable = () -> setImageToWrapCropBounds(false);

    public BaseCropView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        mImageWidth = bitmap.getWidth();
        mImageHeight = bitmap.getHeight();
        mCurrentImageMatrix.reset();
        setImageMatrix(mCurrentImageMatrix);
        setTargetAspectRatio(mTargetAspectRatio);
        if (mTransformImageListener != null) {
            mTransformImageListener.showScalePercent(getCurrentScale());
        }
    }

    /** 0 is the image's own ratio. The crop rectangle is the largest of that ratio centred on the image as loaded. */
    public void setTargetAspectRatio(float ratio) {
        mTargetAspectRatio = ratio;
        if (mImageWidth == 0) {
            return;
        }
        if (ratio == 0) {
            ratio = (float) mImageWidth / mImageHeight;
        }
        float w = Math.min(mImageWidth, mImageHeight * ratio);
        float h = w / ratio;
        mCropRect.set((mImageWidth - w) / 2, (mImageHeight - h) / 2, (mImageWidth + w) / 2, (mImageHeight + h) / 2);
        mMinScale = Math.min(Math.min(w / mImageWidth, w / mImageHeight), Math.min(h / mImageHeight, h / mImageWidth));
        mMaxScale = mMinScale * 10;
    }

    public float getCurrentScale() {
        mCurrentImageMatrix.getValues(mMatrixValues);
        return (float) Math.hypot(mMatrixValues[Matrix.MSCALE_X], mMatrixValues[Matrix.MSKEW_Y]);
    }

    public float getCurrentAngle() {
        mCurrentImageMatrix.getValues(mMatrixValues);
        return (float) -Math.toDegrees(Math.atan2(mMatrixValues[Matrix.MSKEW_X], mMatrixValues[Matrix.MSCALE_X]));
    }

    public float getMinScale() {
        return mMinScale;
    }

    public float getMaxScale() {
        return mMaxScale;
    }

    public void zoomInImage(float scale, float centerX, float centerY) {
        if (scale <= mMaxScale) {
            postScale(scale / getCurrentScale(), centerX, centerY);
        }
    }

    /**
     * Unlike the crop library's crop view, which ignores a step that would take the scale past its
     * min or max, this stub applies any non-zero factor.
     */
    public void postScale(float deltaScale, float px, float py) {
        if (deltaScale != 0) {
            mCurrentImageMatrix.postScale(deltaScale, deltaScale, px, py);
            setImageMatrix(mCurrentImageMatrix);
            if (mTransformImageListener != null) {
                mTransformImageListener.showScalePercent(getCurrentScale());
            }
        }
    }

    public void cancelAllAnimations() {
        removeCallbacks(mWrapCropBoundsRunnable);
    }

    /** Enlarges and moves the image until it covers the crop rectangle; an animated wrap runs from the message queue. */
    public void setImageToWrapCropBounds(boolean animate) {
        if (animate) {
            removeCallbacks(mWrapCropBoundsRunnable);
            // This animated wrap jumps to its end in one posted step, whereas the crop library
            // eases the image there over a set duration.
            post(mWrapCropBoundsRunnable);
            return;
        }
        RectF need = cropRectInImage();
        float grow = Math.max(need.width() / mImageWidth, need.height() / mImageHeight);
        if (grow > 1) {
            postScale(grow, mCropRect.centerX(), mCropRect.centerY());
            need = cropRectInImage();
        }
        float dx = need.left < 0 ? need.left : Math.max(need.right - mImageWidth, 0);
        float dy = need.top < 0 ? need.top : Math.max(need.bottom - mImageHeight, 0);
        if (dx != 0 || dy != 0) {
            mCurrentImageMatrix.preTranslate(dx, dy);
            setImageMatrix(mCurrentImageMatrix);
        }
    }

    /** Bounds of the crop rectangle's corners in image pixels. */
    private RectF cropRectInImage() {
        Matrix inverse = new Matrix();
        mCurrentImageMatrix.invert(inverse);
        RectF r = mCropRect;
        float[] p = {r.left, r.top, r.right, r.top, r.right, r.bottom, r.left, r.bottom};
        inverse.mapPoints(p);
        RectF bounds = new RectF(p[0], p[1], p[0], p[1]);
        for (int i = 2; i < p.length; i += 2) {
            bounds.union(p[i], p[i + 1]);
        }
        return bounds;
    }
}
