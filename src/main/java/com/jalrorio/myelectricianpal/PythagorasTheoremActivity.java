/*
 * Computes the hypotenuse Z of a right triangle from legs X and Y, each picked in two spinners as
 * a whole number from 1 to 50 plus a number of sixteenths. Selecting in any spinner redraws the X
 * or Y label through HandleX or HandleY. Pressing calculate, or any edit to the height or distance
 * fields, recomputes Z from the spinners alone. The legs become decimals, Z is rounded to two
 * places, its fraction is cut down to whole sixteenths and reduced by sixteenthToFraction, and the
 * result goes to both the answer field and the Z label. The submit button opens BendMultiplier and
 * closes this screen.
 */
package com.jalrorio.myelectricianpal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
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

public class PythagorasTheoremActivity extends AppCompatActivity implements View.OnClickListener
{
    /**
     * Set to the activity at the start of onCreate. The spinner helpers read colours through it,
     * so they must not run before that.
     */
    Context context;
    Toolbar toolbar;

    Spinner y1Spinner, x1Spinner, y2Spinner, x2Spinner;
    TextView zView,xView,yView, equationView;
    EditText heightEditText,distanceEditText,answerEditText;
    Button submitButton;
    /**
     * Passed to TextView.setTextSize, which takes scaled pixels, wherever a spinner item is
     * styled.
     */
    float textSize = 19;
    /**
     * Sizes in dip for the whole-number and fraction spans, because each AbsoluteSizeSpan is built
     * with its dip flag set to true.
     */
    int integerTextSize = 19;
    int fractionTextSize = 15;

    /**
     * Reduces a sixteenths string by finding its index in the first list and returning the entry
     * at that index in the second. For example, "12/16" gives "3/4", and "7/16" stays as it is.
     */
    private static String sixteenthToFraction(final String s) {
        final List<String> sixteenth = new ArrayList<>();
        sixteenth.add("0/16");
        sixteenth.add("1/16");
        sixteenth.add("2/16");
        sixteenth.add("3/16");
        sixteenth.add("4/16");
        sixteenth.add("5/16");
        sixteenth.add("6/16");
        sixteenth.add("7/16");
        sixteenth.add("8/16");
        sixteenth.add("9/16");
        sixteenth.add("10/16");
        sixteenth.add("11/16");
        sixteenth.add("12/16");
        sixteenth.add("13/16");
        sixteenth.add("14/16");
        sixteenth.add("15/16");

        // This list also matches, entry for entry, the labels of populateFractionSpinner.
        final List<String> realFractions = new ArrayList<>();
        realFractions.add("0/16");
        realFractions.add("1/16");
        realFractions.add("1/8");
        realFractions.add("3/16");
        realFractions.add("1/4");
        realFractions.add("5/16");
        realFractions.add("3/8");
        realFractions.add("7/16");
        realFractions.add("1/2");
        realFractions.add("9/16");
        realFractions.add("5/8");
        realFractions.add("11/16");
        realFractions.add("3/4");
        realFractions.add("13/16");
        realFractions.add("7/8");
        realFractions.add("15/16");

        // A string missing from the first list gives index -1, and get then throws
        // IndexOutOfBoundsException. The callers pass only 1/16 to 15/16, built from a truncated
        // count between 1 and 15.
        return realFractions.get(sixteenth.indexOf(s));
    }

    /**
     * Fills a spinner with "1" to "50", so position p holds p + 1 and a leg is never shorter than
     * 1. It styles only the first shown item; onCreate sets the selection listener afterwards.
     */
    private void populateWholeSpinner(final Spinner spinner) {
        final List<String> label = new ArrayList<>();

        for (int i = 1; i <= 50; i++) {
            label.add(String.valueOf(i));
        }

        final ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, label);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(dataAdapter);

        spinner.setSelection(0, true);
        TextView txt = (TextView) spinner.getSelectedView();
        txt.setTextSize(this.textSize);
        txt.setTextColor(context.getResources().getColor(R.color.white));
    }

    /**
     * Lists the sixteenths in steps of one, written in reduced form, so position i means i/16. The
     * calculation relies on this when it divides the selected position by 16.
     */
    private void populateFractionSpinner(final Spinner spinner) {
        final List<String> label = new ArrayList<>();
        label.add("0/16");
        label.add("1/16");
        label.add("1/8");
        label.add("3/16");
        label.add("1/4");
        label.add("5/16");
        label.add("3/8");
        label.add("7/16");
        label.add("1/2");
        label.add("9/16");
        label.add("5/8");
        label.add("11/16");
        label.add("3/4");
        label.add("13/16");
        label.add("7/8");
        label.add("15/16");

        final ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, label);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinner.setAdapter(dataAdapter);

        // Style the item shown after each selection
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(final AdapterView<?> adapterView, View view, final int i, final long l) {
                TextView tv = (TextView) view;
                tv.setTextSize(textSize); // Font size
                tv.setTextColor(context.getResources().getColor(R.color.white)); // Text color
            }

            @Override
            public void onNothingSelected(final AdapterView<?> adapterView) {

            }
        });

        // Starts on "0/16" and styles that first shown item directly.
        spinner.setSelection(0, true);
        TextView txt = (TextView) spinner.getSelectedView();
        txt.setTextSize(this.textSize);
        txt.setTextColor(context.getResources().getColor(R.color.white));
    }

    /**
     * Restyles the view of the item just selected, then rebuilds the X label from both X spinners.
     * The whole number is shown at integerTextSize and the fraction at fractionTextSize.
     */
    public void HandleX(View v) {
        TextView txt = (TextView)v;
        txt .setTextSize(this.textSize); // Font size
        txt.setTextColor(context.getResources().getColor(R.color.white));// Text color


        String xBottomValue = x2Spinner.getSelectedItem().toString();
        // "0/16" is swapped for a single space, so a whole number shows with no fraction after it.
        if(xBottomValue.equals("0/16")){
            xBottomValue=(" ");
        }
        String xTopValue = x1Spinner.getSelectedItem().toString();

        SpannableString ss1=  new SpannableString(xTopValue);
        ss1.setSpan(new AbsoluteSizeSpan(integerTextSize,true), 0, xTopValue.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        SpannableString ss2=  new SpannableString(xBottomValue);
        ss2.setSpan(new AbsoluteSizeSpan(fractionTextSize,true), 0, xBottomValue.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        // With 3 and "1/4" selected, the label reads "X   = 3 1/4"; with 3 and "0/16", the
        // fraction slot holds only a space.
        CharSequence finalText = TextUtils.concat("X   = ",ss1," ",ss2);

        xView.setText(finalText);

    }

    /**
     * Builds the Y display without spans. The fraction goes to its own TextView, and yView shows
     * the whole number on a second line, so 4 reads " Y =" over "  4".
     */
    public void HandleY(View v) {
        TextView txt = (TextView)v;
        txt .setTextSize(this.textSize); // Font size
        txt.setTextColor(context.getResources().getColor(R.color.white));// Text color

        String yBottomValue = y2Spinner.getSelectedItem().toString();

        if(yBottomValue.equals("0/16")){
            yBottomValue=" ";
        }

        String yTopValue = y1Spinner.getSelectedItem().toString();

        TextView yFraction=findViewById(R.id.textView_YFraction);
        // For "0/16" this writes a single space, which blanks any earlier fraction.
        yFraction.setText(yBottomValue);
        yView.setText(" Y =\n  "+yTopValue);
    }

    /**
     * onCreate registers the activity as the submit button's listener; other ids fall through and
     * do nothing.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_submitcircuitno) {

            Intent intent = new Intent(this, BendMultiplier.class);
            startActivity(intent);
            // finish removes this screen, so going back from BendMultiplier does not return here.
            finish();
        }
    }

    /**
     * context is set before the spinner helpers run, and each spinner gets its update listener
     * after it has been filled.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pythagoras_theorem);
        context = this;

        y1Spinner = findViewById(R.id.y1Spinner);
        x1Spinner = findViewById(R.id.x1Spinner);
        y2Spinner = findViewById(R.id.y2Spinner);
        x2Spinner = findViewById(R.id.x2Spinner);

        populateWholeSpinner(x1Spinner);

        // Update X on each selection
        x1Spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // Each new X whole number passes its item view to HandleX, which reads both X
            // spinners.
            @Override
            public void onItemSelected(final AdapterView<?> adapterView, View view, final int i, final long l) {
                HandleX(view);
            }

            @Override
            public void onNothingSelected(final AdapterView<?> adapterView) {

            }
        });

        populateWholeSpinner(y1Spinner);

        // Update Y on each selection
        y1Spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(final AdapterView<?> adapterView, View view, final int i, final long l) {

                HandleY(view);
            }

            @Override
            public void onNothingSelected(final AdapterView<?> adapterView) {

            }
        });

        // Both fraction spinners are filled before the listeners below are set. Those listeners
        // replace the styling listener populateFractionSpinner installed, and HandleX and HandleY
        // then do the styling.
        populateFractionSpinner(x2Spinner);
        populateFractionSpinner(y2Spinner);

        // Update X on each selection
        x2Spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(final AdapterView<?> adapterView, View view, final int i, final long l) {
                HandleX(view);

            }

            @Override
            public void onNothingSelected(final AdapterView<?> adapterView) {

            }
        });

        // Update Y on each selection
        y2Spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(final AdapterView<?> adapterView, View view, final int i, final long l) {

                HandleY(view);
            }

            @Override
            public void onNothingSelected(final AdapterView<?> adapterView) {

            }
        });

        final AdView bannerAd = findViewById(R.id.adView);
        BannerAdLoader.loadAdIfAllowed(this, bannerAd);

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        TextView title = findViewById(R.id.toolbar_title);
        title.setText(getResources().getString(R.string.rollingoffset));

        zView=findViewById(R.id.textView_Z);
        xView=findViewById(R.id.textView_X);
        yView=findViewById(R.id.textView_Y);
        equationView=findViewById(R.id.tv_equation_phythactvy);
        heightEditText=findViewById(R.id.edt_height_phythactvy);
        distanceEditText=findViewById(R.id.edt_distance_phythactvy);
        answerEditText=findViewById(R.id.edt_answer_phythactvy);
        submitButton=findViewById(R.id.btn_submitcircuitno);



        // The sup tags draw the squares. &nbsp; keeps the spacing, since HTML collapses ordinary
        // spaces.
        String pieceone = "Z<sup>2</sup> &nbsp;&nbsp;&nbsp;   =  &nbsp;&nbsp;&nbsp;  X<sup>2</sup>  &nbsp;&nbsp;&nbsp;  +  &nbsp;&nbsp;&nbsp;   Y<sup>2</sup>";
        equationView.setText(Html.fromHtml(pieceone));
        submitButton.setOnClickListener(this);


        // Any change to the height field recalculates Z. The typed text is never read; only the
        // spinners are.
        heightEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
            }
            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
            }
            @Override
            public void afterTextChanged(final Editable s) {
                //calculate the hypotenuse on change of Text


                //whole and sixteenth parts of X and Y
                //are converted to decimal
                //then used to find the hypotenuse
                double xFactor,yFactor;

                // X as a decimal is the whole spinner value plus position/16, so 3 with "1/4"
                // (position 4) gives 3 + 4/16 = 3.25. On an exception the watcher logs and
                // returns, leaving the earlier answer and Z label in place.
                try {
                    double Xvalue = Double.parseDouble(x1Spinner.getSelectedItem().toString());
                    int X2value = x2Spinner.getSelectedItemPosition(); //fraction

                    double x2factor = ((double) X2value) / 16;
                    xFactor = Xvalue + x2factor;
                }

                catch (Exception e) {
                    Log.e("error ", e.getMessage());
                    return;
                }

                //Y side as a decimal

                try {
                    // Y is built the same way; position 0 ("0/16") adds nothing, so 4 with "0/16"
                    // gives exactly 4.0.
                    double Yvalue = Double.parseDouble(y1Spinner.getSelectedItem().toString());
                    int Y2value = y2Spinner.getSelectedItemPosition(); //fraction

                    double y2factor = ((double) Y2value) / 16;
                    yFactor = Yvalue + y2factor;
                }

                catch (Exception e) {
                    Log.e("error ", e.getMessage());
                    return;
                }


                // With X = 3.25 and Y = 4 this is 10.5625 + 16 = 26.5625.
                double xy = (xFactor*xFactor) + (yFactor*yFactor);

                //place the result into Z
                try {
                    // Both legs are at least 1, so xy is at least 2 and Z at least about 1.41.
                    double zSqRooted = Math.sqrt(xy);

                    // Rounds Z to two places, so √26.5625 ≈ 5.1539 becomes "5.15". Locale.US keeps
                    // '.' as the separator and the pattern has no grouping, so the split below
                    // yields plain digits on each side of the point.
                    DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
                    String formate = df.format(zSqRooted);
                    if(formate.equalsIgnoreCase("0.00")){
                        answerEditText.setText("0.0");
                    }

                    else {

                        // parts[1] holds the two rounded decimals, so "5.15" gives 0.15 × 16 =
                        // 2.4, which truncates to 2 sixteenths. Rounding comes first, so 5.999
                        // formats as "6.00" and shows as 6 with no fraction.
                        String[] parts = formate.split("\\.");
                        double decimalPart = Double.parseDouble("0." + parts[1]);
                        int intValue = (int) (decimalPart * 16); // number of whole sixteenths
                        // Zero sixteenths means the decimals were below 0.0625. For example,
                        // "5.06" gives 0.96, so only the whole part is shown.
                        if (intValue != 0) {
                            String sixteenFrac = String.valueOf(intValue) + "/16";
                            // "2/16" reduces to "1/8", so the answer reads "5 1/8".
                            String fraction = sixteenthToFraction(sixteenFrac);
                            String zWhole = parts[0];
                            SpannableString ss1 = new SpannableString(zWhole);
                            ss1.setSpan(new AbsoluteSizeSpan(integerTextSize, true), 0, zWhole.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                            SpannableString ss2 = new SpannableString(fraction);
                            ss2.setSpan(new AbsoluteSizeSpan(fractionTextSize, true), 0, fraction.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                            CharSequence finalText = TextUtils.concat(ss1, " ", ss2);

                            // The Z label below gets its own SpannableStrings with the same text
                            // and sizes.
                            answerEditText.setText(finalText);

                            SpannableString ss3 = new SpannableString(zWhole);
                            ss3.setSpan(new AbsoluteSizeSpan(integerTextSize, true), 0, zWhole.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                            SpannableString ss4 = new SpannableString(fraction);
                            ss4.setSpan(new AbsoluteSizeSpan(fractionTextSize, true), 0, fraction.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                            CharSequence finalText2 = TextUtils.concat("Z   = ", ss3, " ", ss4);

                            zView.setText(finalText2);
                            // Returns so that the plain-text Z update after the branches does not
                            // overwrite the sized label.
                            return;

                        } else {
                            // X = 3 and Y = 4 give "5.00", zero sixteenths, so the answer shows
                            // "5".
                            answerEditText.setText(parts[0]);
                        }
                    }

                    // Reached for a whole-number result and for the "0.00" case. It copies the
                    // answer text into the Z label, giving for example "Z   = 5".
                    zView.setText("Z   = "+answerEditText.getText().toString());
                }

                catch (Exception e) {
                    Log.e("error ", e.getMessage());
                    return;
                }

            }

        });

        // Runs the same recalculation as the height watcher on each change to the distance field;
        // this field's text is not read either.
        distanceEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

            }

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {

            }

            @Override
            public void afterTextChanged(final Editable s) {
                //calculate the hypotenuse on change of Text


                //whole and sixteenth parts of X and Y
                //are converted to decimal
                //then used to find the hypotenuse
                double xFactor,yFactor;

                try {
                    double Xvalue = Double.parseDouble(x1Spinner.getSelectedItem().toString());
                    int X2value = x2Spinner.getSelectedItemPosition(); //fraction

                    double x2factor = ((double) X2value) / 16;
                    xFactor = Xvalue + x2factor;
                }

                catch (Exception e) {
                    Log.e("error ", e.getMessage());
                    return;
                }

                //Y side as a decimal

                try {
                    double Yvalue = Double.parseDouble(y1Spinner.getSelectedItem().toString());
                    int Y2value = y2Spinner.getSelectedItemPosition(); //fraction

                    double y2factor = ((double) Y2value) / 16;
                    yFactor = Yvalue + y2factor;
                }

                catch (Exception e) {
                    Log.e("error ", e.getMessage());
                    return;
                }


                double xy = (xFactor*xFactor) + (yFactor*yFactor);

                //place the result into Z
                try {
                    double zSqRooted = Math.sqrt(xy);

                    DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
                    String formate = df.format(zSqRooted);
                    if(formate.equalsIgnoreCase("0.00")){
                        answerEditText.setText("0.0");
                    }

                    else {

                        String[] parts = formate.split("\\.");
                        double decimalPart = Double.parseDouble("0." + parts[1]);
                        int intValue = (int) (decimalPart * 16); // number of whole sixteenths
                        if (intValue != 0) {
                            String sixteenFrac = String.valueOf(intValue) + "/16";
                            String fraction = sixteenthToFraction(sixteenFrac);
                            String zWhole = parts[0];
                            SpannableString ss1 = new SpannableString(zWhole);
                            ss1.setSpan(new AbsoluteSizeSpan(integerTextSize, true), 0, zWhole.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                            SpannableString ss2 = new SpannableString(fraction);
                            ss2.setSpan(new AbsoluteSizeSpan(fractionTextSize, true), 0, fraction.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                            CharSequence finalText = TextUtils.concat(ss1, " ", ss2);

                            answerEditText.setText(finalText);

                            SpannableString ss3 = new SpannableString(zWhole);
                            ss3.setSpan(new AbsoluteSizeSpan(integerTextSize, true), 0, zWhole.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                            SpannableString ss4 = new SpannableString(fraction);
                            ss4.setSpan(new AbsoluteSizeSpan(fractionTextSize, true), 0, fraction.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                            CharSequence finalText2 = TextUtils.concat("Z   = ", ss3, " ", ss4);

                            zView.setText(finalText2);
                            return;

                        } else {
                            answerEditText.setText(parts[0]);
                        }
                    }

                    zView.setText("Z   = "+answerEditText.getText().toString());
                }

                catch (Exception e) {
                    Log.e("error ", e.getMessage());
                    return;
                }

            }

        });

        // The calculate button repeats the steps of both watchers. The three copies are separate,
        // so a change to the rounding or sixteenths logic has to be made in each.
        findViewById(R.id.calculate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

                //calculate the hypotenuse


                //whole and sixteenth parts of X and Y
                //are converted to decimal
                //then used to find the hypotenuse
                double xFactor,yFactor;

                try {
                    double Xvalue = Double.parseDouble(x1Spinner.getSelectedItem().toString());
                    int X2value = x2Spinner.getSelectedItemPosition(); //fraction

                    double x2factor = ((double) X2value) / 16;
                    xFactor = Xvalue + x2factor;
                }

                catch (Exception e) {
                    Log.e("error ", e.getMessage());
                    return;
                }

                //Y side as a decimal

                try {
                    double Yvalue = Double.parseDouble(y1Spinner.getSelectedItem().toString());
                    int Y2value = y2Spinner.getSelectedItemPosition(); //fraction

                    double y2factor = ((double) Y2value) / 16;
                    yFactor = Yvalue + y2factor;
                }

                catch (Exception e) {
                    Log.e("error ", e.getMessage());
                    return;
                }


                // Same sum of squares as in the watchers; the sixteenths and formatting steps that
                // follow also match theirs line for line.
                double xy = (xFactor*xFactor) + (yFactor*yFactor);

                //place the result into Z
                try {
                    double zSqRooted = Math.sqrt(xy);

                    DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
                    String formate = df.format(zSqRooted);
                    if(formate.equalsIgnoreCase("0.00")){
                        answerEditText.setText("0.0");
                    }

                    else {

                        String[] parts = formate.split("\\.");
                        double decimalPart = Double.parseDouble("0." + parts[1]);
                        int intValue = (int) (decimalPart * 16); // number of whole sixteenths
                        if (intValue != 0) {
                            String sixteenFrac = String.valueOf(intValue) + "/16";
                            String fraction = sixteenthToFraction(sixteenFrac);
                            String zWhole = parts[0];
                            SpannableString ss1 = new SpannableString(zWhole);
                            ss1.setSpan(new AbsoluteSizeSpan(integerTextSize, true), 0, zWhole.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                            SpannableString ss2 = new SpannableString(fraction);
                            ss2.setSpan(new AbsoluteSizeSpan(fractionTextSize, true), 0, fraction.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                            CharSequence finalText = TextUtils.concat(ss1, " ", ss2);

                            answerEditText.setText(finalText);

                            SpannableString ss3 = new SpannableString(zWhole);
                            ss3.setSpan(new AbsoluteSizeSpan(integerTextSize, true), 0, zWhole.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                            SpannableString ss4 = new SpannableString(fraction);
                            ss4.setSpan(new AbsoluteSizeSpan(fractionTextSize, true), 0, fraction.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                            CharSequence finalText2 = TextUtils.concat("Z   = ", ss3, " ", ss4);

                            zView.setText(finalText2);
                            return;

                        } else {
                            answerEditText.setText(parts[0]);
                        }
                    }

                    zView.setText("Z   = "+answerEditText.getText().toString());
                }

                catch (Exception e) {
                    Log.e("error ", e.getMessage());
                    return;
                }

            }
        });

    }

    /**
     * The home arrow enabled in onCreate acts as back; other items go to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
