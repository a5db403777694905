/*
 * Checks the rolling offset screen, which computes Z = sqrt(X^2 + Y^2) from X and Y, picked as
 * whole inches and sixteenths, then floors it to a sixteenth and reduces it. Z is recomputed by
 * Calculate and also by typing in the height or distance field. It is shown both in the answer
 * field and in the Z label. The bend button opens the multiplier and finishes this screen.
 */
package com.jalrorio.myelectricianpal;

import static com.jalrorio.myelectricianpal.Screens.open;
import static com.jalrorio.myelectricianpal.Screens.pick;
import static com.jalrorio.myelectricianpal.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RollingOffsetTest {

    @Test
    public void homeRollingShowsXYAndCalculatesZ() {
        PythagorasTheoremActivity rolling = open(Screens.home(), R.id.rolling, PythagorasTheoremActivity.class);
        // Runs of whitespace, non-breaking spaces included, become one space, so only the
        // characters are compared, not the layout spacing.
        assertEquals("Z2 = X2 + Y2", text(rolling, R.id.tv_equation_phythactvy).replaceAll("[\\s\\u00A0]+", " "));
        pick(rolling, R.id.x1Spinner, 2);
        pick(rolling, R.id.x2Spinner, 4);
        pick(rolling, R.id.y1Spinner, 3);
        // The whole-inch spinners here mean position + 1 inches, unlike the bend screen: x1
        // position 2 is 3, and x2 position 4 is 4/16, giving 3 1/4.
        assertEquals("X   = 3 1/4", text(rolling, R.id.textView_X));
        // The Y label breaks its line after "Y =", unlike the X label.
        assertEquals(" Y =\n  4", text(rolling, R.id.textView_Y));

        rolling.findViewById(R.id.calculate).performClick();
        // sqrt(3.25^2 + 4^2) = 5.15, and 0.15 x 16 = 2.4 floors to 2/16 = 1/8
        assertEquals("5 1/8", text(rolling, R.id.edt_answer_phythactvy));
        assertEquals("Z   = 5 1/8", text(rolling, R.id.textView_Z));
    }

    @Test
    public void typingInHeightOrDistanceRecalculatesAndBendOpensTheMultiplier() {
        PythagorasTheoremActivity rolling = open(Screens.home(), R.id.rolling, PythagorasTheoremActivity.class);
        pick(rolling, R.id.x1Spinner, 2);
        pick(rolling, R.id.y1Spinner, 3);
        ((EditText) rolling.findViewById(R.id.edt_height_phythactvy)).setText("1");
        // Typing alone recalculates, with no click: X = 3 and Y = 4 give 5.
        assertEquals("5", text(rolling, R.id.edt_answer_phythactvy));
        assertEquals("Z   = 5", text(rolling, R.id.textView_Z));

        // Position 0 is 1 inch, so the next answer is sqrt(1 + 1).
        pick(rolling, R.id.x1Spinner, 0);
        pick(rolling, R.id.y1Spinner, 0);
        ((EditText) rolling.findViewById(R.id.edt_distance_phythactvy)).setText("1");
        // sqrt(2) = 1.41, and 0.41 x 16 = 6.56 floors to 6/16 = 3/8
        assertEquals("1 3/8", text(rolling, R.id.edt_answer_phythactvy));

        open(rolling, R.id.btn_submitcircuitno, BendMultiplier.class);
        // The bend button starts BendMultiplier and also finishes this screen.
        assertTrue(rolling.isFinishing());
    }

    @Test
    public void aCommaDecimalLocaleStillGivesZInAllThreeWays() {
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            PythagorasTheoremActivity rolling = open(Screens.home(), R.id.rolling, PythagorasTheoremActivity.class);
            rolling.findViewById(R.id.calculate).performClick();
            // With nothing picked, X and Y are 1 inch each, so Calculate gives sqrt(2), shown as 1
            // 3/8.
            assertEquals("Z   = 1 3/8", text(rolling, R.id.textView_Z));
            pick(rolling, R.id.x1Spinner, 2);
            pick(rolling, R.id.y1Spinner, 3);
            ((EditText) rolling.findViewById(R.id.edt_height_phythactvy)).setText("1");
            assertEquals("Z   = 5", text(rolling, R.id.textView_Z));
            // Each later step keeps the earlier picks, so this only adds 4/16 to X, giving
            // sqrt(3.25^2 + 4^2) = 5 1/8.
            pick(rolling, R.id.x2Spinner, 4);
            ((EditText) rolling.findViewById(R.id.edt_distance_phythactvy)).setText("1");
            assertEquals("Z   = 5 1/8", text(rolling, R.id.textView_Z));
        } finally {
            Locale.setDefault(locale);
        }
    }
}
