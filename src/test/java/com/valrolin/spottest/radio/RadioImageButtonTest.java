/*
 * Checks that RadioImageButton reads its text, size and icon side from XML attributes, and that
 * touches and toggles drive its checked state, its listeners, its click handler and its background
 * colour. Colour changes are checked only after the main Looper clock has been advanced.
 */
package com.valrolin.spottest.radio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valrolin.spottest.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class RadioImageButtonTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    @Config(qualifiers = "xhdpi")
    public void attributesSetTextSizeAndIconPosition() {
        RadioImageButton button = new RadioImageButton(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.text, "Male")
                .addAttribute(R.attr.iconPosition, "left")
                .addAttribute(R.attr.textSize, "20px")
                .build());
        TextView textView = button.findViewById(R.id.textView);

        assertEquals("Male", textView.getText().toString());
        assertEquals(20f, textView.getTextSize(), 0.01f);
        // With the icon on the left, the text is placed to the right of the image.
        assertEquals(R.id.imageView, ((RelativeLayout.LayoutParams) textView.getLayoutParams()).getRule(RelativeLayout.RIGHT_OF)); // END_OF, resolved left to right

        // With no text attribute, the text view is hidden.
        RadioImageButton untitled = new RadioImageButton(activity, Robolectric.buildAttributeSet().build());
        assertEquals(View.GONE, untitled.findViewById(R.id.textView).getVisibility());
    }

    @Test
    public void touchChecksAndClicksWhileListenersAndColoursFollow() {
        RadioImageButton button = new RadioImageButton(activity);
        List<Boolean> told = new ArrayList<>();
        RadioCheckable.OnCheckedChangeListener listener = (view, isChecked) -> told.add(isChecked);
        button.addOnCheckChangeListener(listener);
        int[] clicks = {0};
        button.setOnClickListener(view -> clicks[0]++);
        int resting = activity.getResources().getColor(R.color.buttonDisabled);
        int checked = activity.getResources().getColor(R.color.colorPrimaryDark);

        // The button becomes checked on ACTION_DOWN. The second down neither unchecks it nor
        // notifies again, so the listener hears a single true.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertTrue(button.isChecked());
        assertEquals(Arrays.asList(true), told);
        // Right after checking, the background still has the resting colour, and no click has
        // fired, because the click comes only on ACTION_UP.
        assertEquals(resting, background(button));
        assertEquals(0, clicks[0]);

        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        assertEquals(1, clicks[0]);
        // Advancing the main Looper by 400 ms lets the delayed colour change finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(checked, background(button));

        // toggle unchecks the button, and the background returns to the resting colour after the
        // same 400 ms.
        button.toggle();
        assertFalse(button.isChecked());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(resting, background(button));

        button.removeOnCheckChangeListener(listener);
        // This toggle checks the button again, but the removed listener records nothing.
        button.toggle();
        assertEquals(Arrays.asList(true, false), told);
    }

    private static int background(View view) {
        // The cast assumes the background is a ColorDrawable.
        return ((ColorDrawable) view.getBackground()).getColor();
    }
}
