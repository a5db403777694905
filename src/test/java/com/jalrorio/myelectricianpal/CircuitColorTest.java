/*
 * Checks the circuit number colour chart, a RecyclerView of 21 rows in which row p holds circuits
 * 2p+1 and 2p+2. Both cells of a row show that row's phase name on its phase colour. Three radio
 * buttons choose the colour set, and black is checked at start. assertRows compares the first rows
 * with the expected phase names and maps each name to a colour resource through colourOf.
 */
package com.jalrorio.myelectricianpal;

import static com.jalrorio.myelectricianpal.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CircuitColorTest {

    @Test
    public void homeCircuitListsTwoCircuitsARowWithTheBlackColoursFirst() {
        CircuitNumberColorActivity chart = open(Screens.home(), R.id.circuit, CircuitNumberColorActivity.class);
        assertTrue(((RadioButton) chart.findViewById(R.id.radiobtn_black)).isChecked());
        assertRows(chart, "BLACK", "RED", "BLUE", "BLACK");
    }

    @Test
    public void radioButtonsSwitchTheColourSetForAll21Rows() {
        CircuitNumberColorActivity chart = open(Screens.home(), R.id.circuit, CircuitNumberColorActivity.class);
        chart.findViewById(R.id.radiobtn_cad_black).performClick();
        // Idling runs the main looper so the refreshed rows are bound before they are read;
        // findViewHolderForAdapterPosition finds only rows that are laid out.
        Screens.idle();
        assertRows(chart, "RED", "BLACK", "BLUE", "RED");
        chart.findViewById(R.id.radiobtn_brown).performClick();
        Screens.idle();
        assertRows(chart, "BROWN", "ORANGE", "YELLOW", "BROWN");
        chart.findViewById(R.id.radiobtn_black).performClick();
        Screens.idle();
        assertRows(chart, "BLACK", "RED", "BLUE", "BLACK");

        RecyclerView list = chart.findViewById(R.id.recylerView);
        assertEquals(21, list.getAdapter().getItemCount());
        // Only the first rows are bound at first, so the list scrolls to position 20 and idles
        // before that holder can be found; 2 x 20 + 2 = 42.
        list.scrollToPosition(20);
        Screens.idle();
        TextView lastRow = list.findViewHolderForAdapterPosition(20).itemView.findViewById(R.id.circuitTwo);
        assertEquals("42", lastRow.getText().toString());
    }

    /** The first rows: circuits 2p+1 and 2p+2 on the row's phase colour, its word, readable text. */
    private static void assertRows(CircuitNumberColorActivity chart, String... phases) {
        RecyclerView list = chart.findViewById(R.id.recylerView);
        // Only as many rows are checked as phases are given; row 3, for example, must read 7 and
        // 8.
        for (int row = 0; row < phases.length; row++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(row);
            assertEquals(String.valueOf(2 * row + 1), cell(holder, R.id.circuitOne).getText().toString());
            assertEquals(String.valueOf(2 * row + 2), cell(holder, R.id.circuitTwo).getText().toString());
            int colour = chart.getResources().getColor(colourOf(phases[row]));
            // Yellow cells must use black text and every other colour white.
            int text = chart.getResources().getColor(phases[row].equals("YELLOW") ? R.color.black : R.color.white);
            for (int id : new int[] {R.id.phaseOne, R.id.phaseTwo}) {
                assertEquals(phases[row], cell(holder, id).getText().toString());
                // The cast fails the test unless the cell's background is a ColorDrawable.
                assertEquals(colour, ((ColorDrawable) cell(holder, id).getBackground()).getColor());
                assertEquals(text, cell(holder, id).getCurrentTextColor());
            }
        }
    }

    private static TextView cell(RecyclerView.ViewHolder holder, int id) {
        return holder.itemView.findViewById(id);
    }

    private static int colourOf(String phase) {
        switch (phase) {
            case "RED": return R.color.elect_red;
            case "BLACK": return R.color.elect_black;
            case "BLUE": return R.color.elect_blue;
            case "BROWN": return R.color.elect_brown;
            case "ORANGE": return R.color.elect_orange;
            // Any name not listed maps to yellow, so a misspelt phase is checked against yellow.
            default: return R.color.elect_yellow;
        }
    }
}
