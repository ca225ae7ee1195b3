package app.ucrop;

import static org.junit.Assert.assertEquals;

import android.graphics.Matrix;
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

import cropwidget.ScrollListener;

@RunWith(RobolectricTestRunner.class)
public class CropTest {
    private UCropActivity a;
    private GestureCropImageView img;

    @Before
    public void setUp() {
        a = Robolectric.buildActivity(UCropActivity.class).setup().get();
        img = a.mGestureCropImageView;
    }

    private static ScrollListener wheel(View v) {
        return (ScrollListener) v.getTag();
    }

    private String angleLabel() {
        return a.mTextViewRotateAngle.getText().toString();
    }

    @Test
    public void rotationWheelTurnsAroundCropCentre() {
        Locale old = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            float[] centre = {img.mCropRect.centerX(), img.mCropRect.centerY()};
            float[] mapped = centre.clone();
            wheel(a.mRotateWheel).onScale(42 * 90);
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
        a.mResetButton.performClick();
        assertEquals(before, img.mCurrentImageMatrix);
        assertEquals("x", angleLabel());

        a.mRotateButton.performClick();
        assertEquals(90f, img.getCurrentAngle(), 1e-3f);
        assertEquals("90.0°", angleLabel());
        wheel(a.mRotateWheel).onScale(-42 * 60);
        assertEquals(30f, img.getCurrentAngle(), 1e-3f);
        a.mResetButton.performClick();
        assertEquals(0f, img.getCurrentAngle(), 1e-3f);
        assertEquals(String.format("%.1f°", img.getCurrentAngle()), angleLabel());
    }

    @Test
    public void scaleWheelZoomsAndStopsAtMinimum() {
        ScrollListener s = wheel(a.mScaleWheel);
        float min = img.getMinScale();
        float step = (img.getMaxScale() - min) / 15000f;
        s.onScale(1500);
        assertEquals(1 + step * 1500, img.getCurrentScale(), 1e-4f);
        s.onScale(-1000);
        float scale = 1 + step * 500;
        assertEquals(scale, img.getCurrentScale(), 1e-4f);
        s.onScale((min - scale) / step - 1);
        assertEquals(scale, img.getCurrentScale(), 1e-4f);
        ((CropActionHandler) s).showScalePercent(1.234f);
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
        wide.performClick();
        for (ViewGroup v : a.mCropAspectRatioViews) {
            assertEquals(v == wide, v.isSelected());
        }
        assertEquals(16 / 9f, cropRatio(), 1e-3f);
        wide.performClick();
        assertEquals(0.5625f, cropRatio(), 1e-3f);
        assertEquals("9:16", title.getText().toString());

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
        a.mStateLayouts[0].setVisibility(View.VISIBLE);
        scaleTab.performClick();
        assertEquals(View.VISIBLE, a.mStateLayouts[0].getVisibility());
    }
}
