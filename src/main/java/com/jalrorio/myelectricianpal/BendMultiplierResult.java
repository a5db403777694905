/*
 * Shows a length picked as a whole number from 0 to 48 plus a number of sixteenths, run through a
 * multiplier or a subtraction chosen by the "text" intent extra, and displays the result as a
 * whole number and a reduced fraction rounded down to the nearest sixteenth. onCreate wires the
 * toolbar, banner and spinners, then stores the extra in intentText. Each spinner's listener
 * ignores its first callback, then restyles the chosen row and calls updateAnswer. updateAnswer
 * reads the first spinner's label and the sixteenths index kept in selectedFraction.
 */
package com.jalrorio.myelectricianpal;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class BendMultiplierResult extends AppCompatActivity {
    Context context;

    Toolbar toolbar;
    Spinner firstSpinner, secondSpinner;
    TextView answerView;

    /**
     * Holds the "text" extra once onCreate has run; updateAnswer switches on it, and a value
     * matching no case leaves the answer at zero.
     */
    String intentText = "";

    // Skip the selection callback fired while each spinner is being set up
    boolean secondSelectionPending = true;
    boolean firstSelectionPending = true;

    /**
     * Index of the chosen fraction row, which equals its numerator in sixteenths: index 5 is 5/16,
     * and index 4 is the row shown as 1/4.
     */
    int selectedFraction = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bend_multiplier_result);

        context = this;

        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides any open soft keyboard; when nothing has focus, a throwaway View supplies the
        // window token so the call still has a view to ask.
        imm.hideSoftInputFromWindow((getCurrentFocus() == null ? new View(context) : getCurrentFocus()).getWindowToken(), 0);


        AdView mAdView = findViewById(R.id.adView);
        BannerAdLoader.loadAdIfAllowed(this, mAdView);

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        TextView toolbarTitle = findViewById(R.id.toolbar_title);
        toolbarTitle.setText("Bend Multiplier");

        firstSpinner = findViewById(R.id.firstSpinner);
        secondSpinner = findViewById(R.id.secondSpinner);
        answerView = findViewById(R.id.answer);


        // Must run after the two spinners and answerView are looked up, since the listeners it
        // installs use all three.
        populateSpinners();




        intentText = getIntent().getStringExtra("text");

        findViewById(R.id.result).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });


    }

    /**
     * Fills both spinners, attaches their listeners, selects row 0 in each and gives that row the
     * same size-27 white text the listeners apply to later picks.
     */
    private void populateSpinners() {
        List<String> wholeNumbers = new ArrayList<>();
        // 49 labels from "0" to "48" inclusive; updateAnswer parses the label itself, so the text
        // must stay a plain integer.
        for (int i = 0; i <= 48; i++) {
            wholeNumbers.add(String.valueOf(i));
        }

        ArrayAdapter<String> firstAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, wholeNumbers);
        firstAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        firstSpinner.setAdapter(firstAdapter);

        firstSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View eachView, int i, long l) {

                // The first callback only clears the flag, so nothing is computed until the user
                // makes a later choice.
                if (firstSelectionPending) {
                    firstSelectionPending = false;
                } else {
                    TextView selectedText = (TextView) eachView;
                    selectedText.setTextSize(27);
                    selectedText.setTextColor(context.getResources().getColor(R.color.white));

                    updateAnswer();


                }



            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        firstSpinner.setSelection(0, true);

        TextView tempText = (TextView) firstSpinner.getSelectedView();

        tempText.setTextSize(27);
        tempText.setTextColor(context.getResources().getColor(R.color.white));

        // Sixteenths in lowest terms, where row i stands for i/16; the order must stay in step
        // with fractionValues in updateAnswer and with selectedFraction.
        List<String> fractions = new ArrayList<>();
        fractions.add("0/16");
        fractions.add("1/16");
        fractions.add("1/8");
        fractions.add("3/16");
        fractions.add("1/4");
        fractions.add("5/16");
        fractions.add("3/8");
        fractions.add("7/16");
        fractions.add("1/2");
        fractions.add("9/16");
        fractions.add("5/8");
        fractions.add("11/16");
        fractions.add("3/4");
        fractions.add("13/16");
        fractions.add("7/8");
        fractions.add("15/16");

        ArrayAdapter<String> secondAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, fractions);
        secondAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        secondSpinner.setAdapter(secondAdapter);

        secondSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View eachView, int i, long l) {

                if (secondSelectionPending) {
                    secondSelectionPending = false;
                } else {
                    TextView selectedText = (TextView) eachView;
                    selectedText.setTextSize(27);
                    selectedText.setTextColor(context.getResources().getColor(R.color.white));
                    // The position is kept instead of the label because labels such as "3/8"
                    // cannot be parsed as a number.
                    selectedFraction = i;
                    updateAnswer();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        secondSpinner.setSelection(0, true);

        TextView tempText1 = (TextView) secondSpinner.getSelectedView();

        tempText1.setTextSize(27);
        tempText1.setTextColor(context.getResources().getColor(R.color.white));



    }


    /**
     * Adds whole number and fraction, applies the formula for intentText, formats to two decimals
     * and turns the decimals into sixteenths. Example with "45", 3 and 1/4: 3.25 × 1.4 = 4.55,
     * which splits into "4" and "55". Then 0.55 × 16 = 8.8 floors to 8, and "8/16" maps to "1/2",
     * giving "4 1/2".
     */
    public final void updateAnswer() {
        double first = Double.parseDouble(firstSpinner.getSelectedItem().toString());
        double second = selectedFraction / 16.0;
        double toLookup = first + second;

        double answer = 0.0;

        // The first seven cases multiply and the last four subtract; if no case matches, answer
        // stays 0.0 and "0.0" is shown.
        switch (intentText) {
            case "10":
                answer = toLookup * 6;
                break;
            case "22":
                answer = toLookup * 2.6;
                break;
            case "30":
                answer = toLookup * 2;
                break;
            case "45":
                answer = toLookup * 1.4;
                break;
            case "60":
                answer = toLookup * 1.2;
                break;
            case "22.5/45/22.5":
                answer = toLookup * 2.5;
                break;
            case "30/60/30":
                answer = toLookup * 2;
                break;
            case "1/2":
                // Subtraction can drop below zero: 2 - 5 gives "-3.00", shown as "-3", and any
                // minus sign stays with the whole-number part.
                answer = toLookup - 5;
                break;
            case "3/4":
                answer = toLookup - 6;
                break;
            case "1":
                answer = toLookup - 8;
                break;
            case "11/4":
                answer = toLookup - 11;
        }

        // Always use '.' as decimal separator, the result is split on it below
        DecimalFormat form = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
        // DecimalFormat rounds half-even to two places here, so the sixteenths are taken from the
        // rounded value.
        String s = form.format(answer);

        if (s.equalsIgnoreCase("0.00")) {
            answerView.setText("0.0");
        } else {
            // The "0.00" pattern yields one separator with exactly two digits after it, so f has
            // two elements.
            String[] f = s.split("\\.");

            double fractionAfter = Double.parseDouble("0." + f[1]);

            // Decimal part expressed in sixteenths
            int r = (int)Math.floor(fractionAfter * 16);

            // With two decimals r runs from 0 to 15, since 0.99 × 16 = 15.84; 0 means under a
            // sixteenth, so 6.05 gives 0.8, floors to 0 and shows just "6".
            if (r == 0) {
                answerView.setText(f[0]);
            } else {
                String wholeNumberAnswer = f[0];

                String fAnswer = String.valueOf(r) + "/16";

                List<String> fractionOptions = new ArrayList<>();
                fractionOptions.add("0/16");
                fractionOptions.add("1/16");
                fractionOptions.add("2/16");
                fractionOptions.add("3/16");
                fractionOptions.add("4/16");
                fractionOptions.add("5/16");
                fractionOptions.add("6/16");
                fractionOptions.add("7/16");
                fractionOptions.add("8/16");
                fractionOptions.add("9/16");
                fractionOptions.add("10/16");
                fractionOptions.add("11/16");
                fractionOptions.add("12/16");
                fractionOptions.add("13/16");
                fractionOptions.add("14/16");
                fractionOptions.add("15/16");

                List<String> fractionValues = new ArrayList<>();
                fractionValues.add("0/16");
                fractionValues.add("1/16");
                fractionValues.add("1/8");
                fractionValues.add("3/16");
                fractionValues.add("1/4");
                fractionValues.add("5/16");
                fractionValues.add("3/8");
                fractionValues.add("7/16");
                fractionValues.add("1/2");
                fractionValues.add("9/16");
                fractionValues.add("5/8");
                fractionValues.add("11/16");
                fractionValues.add("3/4");
                fractionValues.add("13/16");
                fractionValues.add("7/8");
                fractionValues.add("15/16");

                // fAnswer always has a match because r is 1 to 15 here, and its index picks the
                // reduced label at the same position, so "12/16" becomes "3/4".
                String finalAnswer = wholeNumberAnswer + " " + fractionValues.get(fractionOptions.indexOf(fAnswer));


                answerView.setText(finalAnswer);
            }
        }


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like the back button; other items fall through to the
        // default handling.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;

        }
        return super.onOptionsItemSelected(item);
    }

}
