/*
 * Checks the Ohm's law calculator. The user types volts, amps, ohms and watts, leaving the
 * unknowns as 0.0 or empty, and presses Calculate. The two missing values come from the first
 * known pair in a fixed order. Unit spinners scale each input to its base unit, and Reset writes
 * 0.0 to all four fields. Results must come back with a dot as the decimal separator, whatever the
 * locale. calculate drives one round and returns the four fields as doubles.
 */
package com.jalrorio.myelectricianpal;

import static com.jalrorio.myelectricianpal.Screens.open;
import static com.jalrorio.myelectricianpal.Screens.pick;
import static com.jalrorio.myelectricianpal.Screens.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OhmLawTest {

    /**
     * The field order is volts, amps, ohms, watts, and both the typed values and the results in
     * calculate follow it.
     */
    private static final int[] FIELDS = {R.id.volt, R.id.amps, R.id.ohm, R.id.watt};

    @Test
    public void homeCalcGivesTheOtherTwoAndResetZeroesAll() {
        OhmLaw ohmLaw = open(Screens.home(), R.id.calc, OhmLaw.class);
        // 12 V and 2 A give R = 12 / 2 = 6 ohms and P = 12 x 2 = 24 W.
        assertArrayEquals(new double[] {12, 2, 6, 24}, calculate(ohmLaw, "12", "2", "0.0", "0.0"), 1e-9);
        ohmLaw.findViewById(R.id.reset).performClick();
        for (int field : FIELDS) {
            assertEquals("0.0", text(ohmLaw, field));
        }
    }

    @Test
    public void eachPairGivesTheOtherTwoInTheCodesOrder() {
        OhmLaw ohmLaw = open(Screens.home(), R.id.calc, OhmLaw.class);
        // volts and ohms come before volts and watts: the watts typed are replaced
        assertArrayEquals(new double[] {10, 2, 5, 20}, calculate(ohmLaw, "10", "0.0", "5", "100"), 1e-9);
        // 12 V and 120 W give I = 120 / 12 = 10 A and R = 12 / 10 = 1.2 ohms.
        assertArrayEquals(new double[] {12, 10, 1.2, 120}, calculate(ohmLaw, "12", "0.0", "0.0", "120"), 1e-9);
        // 3 A and 4 ohms give V = 3 x 4 = 12 and P = 3 x 12 = 36.
        assertArrayEquals(new double[] {12, 3, 4, 36}, calculate(ohmLaw, "0.0", "3", "4", "0.0"), 1e-9);
        // 4 A and 100 W give V = 100 / 4 = 25 and R = 25 / 4 = 6.25.
        assertArrayEquals(new double[] {25, 4, 6.25, 100}, calculate(ohmLaw, "0.0", "4", "0.0", "100"), 1e-9);
        // 4 ohms and 100 W give V = sqrt(100 x 4) = 20 and I = 20 / 4 = 5.
        assertArrayEquals(new double[] {20, 5, 4, 100}, calculate(ohmLaw, "0.0", "0.0", "4", "100"), 1e-9);
    }

    @Test
    public void unitSpinnersScaleEachInputToItsBaseUnit() {
        OhmLaw ohmLaw = open(Screens.home(), R.id.calc, OhmLaw.class);
        pick(ohmLaw, R.id.ampsSpinner, 3);  // milli I
        calculate(ohmLaw, "12", "2", "0.0", "0.0");
        // 2 mA is 0.002 A, so R = 12 / 0.002 = 6000 ohms and P = 12 x 0.002 = 0.024 W, both shown
        // in base units.
        assertEquals("6000.0", text(ohmLaw, R.id.ohm));
        assertEquals("0.024", text(ohmLaw, R.id.watt));
        pick(ohmLaw, R.id.voltSpinner, 1);  // kilo V
        pick(ohmLaw, R.id.ampsSpinner, 2);
        // Amps position 2 is the base unit, so 12 kV and 2 A give R = 12000 / 2 = 6000 and P =
        // 24000, while the typed 12 and 2 stay as typed.
        assertArrayEquals(new double[] {12, 2, 6000, 24000}, calculate(ohmLaw, "12", "2", "0.0", "0.0"), 1e-9);
        pick(ohmLaw, R.id.voltSpinner, 2);
        pick(ohmLaw, R.id.ohmSpinner, 0);   // mega R
        pick(ohmLaw, R.id.wattsSpinner, 4); // pico P
        // P = I^2 R: 4e-12 W over 1e6 ohm gives I = 2e-9 A and V = 2e-3 V
        double[] result = calculate(ohmLaw, "0.0", "0.0", "1", "4");
        // The tolerance is 1e-15 because the value is about 1e-9; the 1e-9 tolerance used
        // elsewhere would let any tiny value pass.
        assertEquals(2e-9, result[1], 1e-15);
        assertEquals(2e-3, result[0], 1e-9);
    }

    @Test
    public void anEmptyFieldOrACommaDecimalLocaleStillCalculates() {
        OhmLaw ohmLaw = open(Screens.home(), R.id.calc, OhmLaw.class);
        // amps and watts left empty: volts and ohms are the first pair given
        assertArrayEquals(new double[] {10, 2, 5, 20}, calculate(ohmLaw, "10", "", "5", ""), 1e-9);
        Locale locale = Locale.getDefault();
        // The German locale uses a comma as decimal separator, and the finally block restores the
        // old default so later tests are unaffected.
        Locale.setDefault(Locale.GERMANY);
        try {
            assertArrayEquals(new double[] {12, 2, 6, 24}, calculate(ohmLaw, "12", "2", "0.0", "0.0"), 1e-9);
        } finally {
            Locale.setDefault(locale);
        }
    }

    /** Types volts, amps, ohms and watts, presses Calculate, and reads the four fields back. */
    private static double[] calculate(OhmLaw ohmLaw, String... values) {
        double[] result = new double[FIELDS.length];
        for (int i = 0; i < FIELDS.length; i++) {
            ((EditText) ohmLaw.findViewById(FIELDS[i])).setText(values[i]);
        }
        ohmLaw.findViewById(R.id.calculate).performClick();
        for (int i = 0; i < FIELDS.length; i++) {
            // Double.parseDouble accepts only a dot and throws on empty text, so every field must
            // come back filled and written with a dot.
            result[i] = Double.parseDouble(text(ohmLaw, FIELDS[i]));
        }
        return result;
    }
}
