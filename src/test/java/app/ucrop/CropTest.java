/*
 * Robolectric UI tests for uCrop's UCropActivity: they drag the rotation and scale wheels and
 * click the rotate, reset, aspect-ratio and tool-tab views, then check the image view's matrix,
 * angle, scale and crop rectangle along with labels, selection and visibility. setUp builds a
 * fresh activity for each test, and drag idles the main looper so that updates posted by the views
 * have landed before any assertion.
 */
package app.ucrop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.widget.AspectRatioTextView;

import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CropTest {
    private UCropActivity a;
    private GestureCropImageView img;

    @Before
    public void setUp() {
        a = Robolectric.buildActivity(UCropActivity.class).setup().get();
        img = a.mGestureCropImageView;
    }

    /** A finger drag on the wheel: down, one move by dx, up. */
    private static void drag(View wheel, float dx) {
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 3; i++) {
            // Event times run 0, 1, 2; the down is at x 0 and the move and up are at x dx, all at
            // y 10, so the wheel sees a net scroll of dx.
            MotionEvent e = MotionEvent.obtain(0, i, actions[i], i == 0 ? 0 : dx, 10, 0);
            wheel.dispatchTouchEvent(e);
            e.recycle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String angleLabel() {
        return a.mTextViewRotateAngle.getText().toString();
    }

    @Test
    public void rotationWheelTurnsAroundCropCentre() {
        Locale old = Locale.getDefault();
        // The German locale checks that the angle label uses a decimal comma; finally restores the
        // old default so other tests are unaffected.
        Locale.setDefault(Locale.GERMANY);
        try {
            float[] centre = {img.mCropRect.centerX(), img.mCropRect.centerY()};
            float[] mapped = centre.clone();
            // These tests pair 42 px with one degree, so 42 × 90 px turns the image 90°.
            drag(a.mRotateWheel, 42 * 90);
            // A rotation about the crop centre leaves that point fixed, so mapping it through the
            // new matrix must give it back.
            img.mCurrentImageMatrix.mapPoints(mapped);
            assertEquals(centre[0], mapped[0], 1e-3f);
            assertEquals(centre[1], mapped[1], 1e-3f);
            assertEquals(90f, img.getCurrentAngle(), 1e-3f);
            assertEquals("90,0°", angleLabel());
        } finally {
            Locale.setDefault(old);
        }
    }

    @Test
    public void rotateAndResetButtons() {
        Matrix before = new Matrix(img.mCurrentImageMatrix);
        a.mTextViewRotateAngle.setText("x");
        // Reset with nothing changed leaves both the matrix and the label untouched.
        a.mResetButton.performClick();
        assertEquals(before, img.mCurrentImageMatrix);
        assertEquals("x", angleLabel());

        a.mRotateButton.performClick();
        assertEquals(90f, img.getCurrentAngle(), 1e-3f);
        assertEquals("90.0°", angleLabel());
        // −42 × 60 px turns back 60°, so 90° becomes 30°.
        drag(a.mRotateWheel, -42 * 60);
        assertEquals(30f, img.getCurrentAngle(), 1e-3f);
        a.mResetButton.performClick();
        assertEquals(0f, img.getCurrentAngle(), 1e-3f);
        assertEquals(String.format("%.1f°", img.getCurrentAngle()), angleLabel());
    }

    @Test
    public void scaleWheelZoomsAndStopsAtMinimum() {
        View s = a.mScaleWheel;
        float min = img.getMinScale();
        // The scale change per pixel, which is the min-to-max range spread over 15000 px.
        float step = (img.getMaxScale() - min) / 15000f;
        assertEquals("100%", a.mTextViewScalePercent.getText().toString());
        // Starting from scale 1, a 1500 px drag adds 1500 steps.
        drag(s, 1500);
        assertEquals(1 + step * 1500, img.getCurrentScale(), 1e-4f);
        assertEquals((int) (img.getCurrentScale() * 100) + "%", a.mTextViewScalePercent.getText().toString());
        drag(s, -1000);
        // After the −1000 px drag, 500 px net remain above scale 1.
        float scale = 1 + step * 500;
        assertEquals(scale, img.getCurrentScale(), 1e-4f);
        // This drag would end one step below the minimum; it is refused entirely, so the scale
        // stays where it was.
        drag(s, (min - scale) / step - 1);
        assertEquals(scale, img.getCurrentScale(), 1e-4f);
        // 1.234 × 100 = 123.4 is truncated to 123.
        img.mTransformImageListener.showScalePercent(1.234f);
        assertEquals("123%", a.mTextViewScalePercent.getText().toString());
    }

    private float cropRatio() {
        return img.mCropRect.width() / img.mCropRect.height();
    }

    @Test
    public void aspectRatioTapSelectsThenSwaps() {
        ViewGroup original = a.mCropAspectRatioViews.get(0);
        ViewGroup wide = a.mCropAspectRatioViews.get(3);
        AspectRatioTextView title = (AspectRatioTextView) wide.getChildAt(0);
        // The first tap selects only this tab and applies 16:9, about 1.778.
        wide.performClick();
        for (ViewGroup v : a.mCropAspectRatioViews) {
            assertEquals(v == wide, v.isSelected());
        }
        assertEquals(16 / 9f, cropRatio(), 1e-3f);
        // Tapping the selected tab again swaps it to 9:16, 0.5625, and relabels it.
        wide.performClick();
        assertEquals(0.5625f, cropRatio(), 1e-3f);
        assertEquals("9:16", title.getText().toString());

        // After two taps the original tab's ratio still reads 0, and the crop ends at a
        // width-to-height ratio of 2.
        original.performClick();
        original.performClick();
        assertEquals(0f, ((AspectRatioTextView) original.getChildAt(0)).mAspectRatio, 0f);
        assertEquals(2f, cropRatio(), 1e-3f);
    }

    @Test
    public void toolTabSwitchesWidgetState() {
        View scaleTab = a.mStateTabs[2];
        scaleTab.performClick();
        for (int i = 0; i < 3; i++) {
            assertEquals(i == 2, a.mStateTabs[i].isSelected());
            assertEquals(i == 2 ? View.VISIBLE : View.GONE, a.mStateLayouts[i].getVisibility());
        }
        // Clicking the tab that is already current does not reapply visibility, so the layout
        // forced visible stays visible.
        a.mStateLayouts[0].setVisibility(View.VISIBLE);
        scaleTab.performClick();
        assertEquals(View.VISIBLE, a.mStateLayouts[0].getVisibility());
    }

    private static void assertShown(View v) {
        assertTrue(v.getWidth() > 0 && v.getHeight() > 0);
    }

    @Test
    public void everyTabKeepsItsToolsAndTabRowOnScreen() {
        Bitmap image = ((BitmapDrawable) img.getDrawable()).getBitmap();
        int[] pixels = new int[image.getWidth() * image.getHeight()];
        image.getPixels(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
        for (int pixel : pixels) {
            // The top byte of each pixel, its alpha, must be 0xFF, fully opaque.
            assertEquals(0xFF, pixel >>> 24);
        }
        View[][] tools = {a.mCropAspectRatioViews.toArray(new View[0]),
                {a.mRotateWheel, a.mResetButton, a.mRotateButton}, {a.mScaleWheel}};
        for (int i = 0; i < 3; i++) {
            // After each tab's click and an idle, its tools and the tab row have non-zero size,
            // and the image view is at least as large as the bitmap.
            a.mStateTabs[i].performClick();
            shadowOf(Looper.getMainLooper()).idle();
            for (View tool : tools[i]) {
                assertShown(tool);
            }
            assertShown((View) a.mStateTabs[0].getParent());
            assertTrue(img.getWidth() >= image.getWidth() && img.getHeight() >= image.getHeight());
        }
    }
}
