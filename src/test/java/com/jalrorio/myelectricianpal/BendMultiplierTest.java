/*
 * Checks the bend multiplier. Each key opens a result screen whose two spinners pick whole inches
 * and sixteenths. The answer is that length times the key's multiplier, or minus a fixed amount
 * for some keys, floored to a sixteenth and reduced.
 */
package com.jalrorio.myelectricianpal;

import static com.jalrorio.myelectricianpal.Screens.open;
import static com.jalrorio.myelectricianpal.Screens.pick;
import static com.jalrorio.myelectricianpal.Screens.text;
import static org.junit.Assert.assertEquals;

import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BendMultiplierTest {

    @Test
    public void homeBendKeyShowsTheMultipliedAnswer() {
        BendMultiplier keys = open(Screens.home(), R.id.bend, BendMultiplier.class);
        BendMultiplierResult result = open(keys, R.id.fourtyfive, BendMultiplierResult.class);
        // On this screen a spinner position is the value itself: positions 2 and 4 give 2 4/16 = 2
        // 1/4.
        pick(result, R.id.firstSpinner, 2);
        pick(result, R.id.secondSpinner, 4);
        // 2 1/4 x 1.4 = 3.15, and 0.15 x 16 = 2.4 floors to 2/16 = 1/8
        assertEquals("3 1/8", text(result, R.id.answer));
    }

    @Test
    public void answerIsFlooredReducedSignedOrZeroByKey() {
        BendMultiplier keys = open(Screens.home(), R.id.bend, BendMultiplier.class);
        assertEquals("7 1/2", answer(keys, R.id.saddleOne, 3, 0));  // 3 x 2.5
        assertEquals("7", answer(keys, R.id.thirtytwo, 3, 8));      // 3 1/2 x 2
        assertEquals("6 3/8", answer(keys, R.id.ten, 1, 1));        // 1 1/16 x 6 = 6.375
        // A zero answer shows as the plain double text "0.0", not as a fraction.
        assertEquals("0.0", answer(keys, R.id.oneBytwo, 5, 0));     // 5 - 5
        // A negative result keeps its sign on the whole part: 2.25 - 8 = -5.75 gives -5 3/4.
        assertEquals("-5 3/4", answer(keys, R.id.one, 2, 4));       // 2 1/4 - 8
        assertEquals("1 3/16", answer(keys, R.id.elevenByfour, 12, 3)); // 12 3/16 - 11

        TextView elevenByFour = keys.findViewById(R.id.elevenByfour);
        assertEquals("1 1/4\"", elevenByFour.getText().toString());
        // The label's first six characters, 1 1/4", carry two AbsoluteSizeSpans; the test expects
        // the first one found to be size 35 and the second size 29.
        AbsoluteSizeSpan[] sizes = ((Spanned) elevenByFour.getText()).getSpans(0, 6, AbsoluteSizeSpan.class);
        assertEquals(35, sizes[0].getSize());
        assertEquals(29, sizes[1].getSize());
    }

    /**
     * Builds a fresh result screen for each call, so spinner picks from an earlier call never
     * carry over.
     */
    private static String answer(BendMultiplier keys, int key, int whole, int sixteenths) {
        BendMultiplierResult result = open(keys, key, BendMultiplierResult.class);
        pick(result, R.id.firstSpinner, whole);
        pick(result, R.id.secondSpinner, sixteenths);
        return text(result, R.id.answer);
    }
}
