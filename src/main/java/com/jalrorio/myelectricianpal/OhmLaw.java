/*
 * Solves Ohm's law and the power formula from two nonzero fields among volts, amps, ohms and
 * watts, and fills in two of the other fields. Each input is first scaled by the prefix chosen in
 * its unit spinner. onCreate binds the views, installs the reset and calculate listeners, and then
 * fills the four spinners with prefix labels. unitMultiplier turns each label's position back into
 * a scale factor. On calculate, bothNonZero picks the first nonzero pair in a fixed order, and the
 * two derived values are written back as plain doubles.
 */
package com.jalrorio.myelectricianpal;

import android.content.Context;
import android.os.Bundle;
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

public class OhmLaw extends AppCompatActivity
{

	Toolbar toolbar;
	Button calculateButton, resetButton;
	Spinner voltUnitSpinner, ampsUnitSpinner, ohmUnitSpinner, wattsUnitSpinner;
	EditText ohmEditText, voltEditText, ampsEditText, wattEditText;
	/**
	 * Holds the activity itself once onCreate sets it. populateSpinner and its selection listener
	 * read colours through it, so it must be set before any spinner is filled.
	 */
	Context context;

	/**
	 * Turns the selected position into the factor that takes a typed value to base units. The
	 * positions must stay in the order unitLabels builds them.
	 */
	private static double unitMultiplier(final Spinner unitSpinner) {
		double multiplier = 1;

		switch (unitSpinner.getSelectedItemPosition())
		{
			// Position 2, the bare unit, is not listed and keeps the default of 1. For example,
			// 500 at position 3 (milli) becomes 500 × 0.001 = 0.5.
			case 0:
				multiplier = 1000 * 1000;
				break;
			case 1:
				multiplier = 1000;
				break;
			case 3:
				multiplier = (double) 1 / 1000;
				break;
			case 4:
				multiplier = 1e-12;
				break;
		}
		return multiplier;
	}

	/**
	 * Builds the labels in the order mega, kilo, base, milli, pico, which is the order the
	 * position switch in unitMultiplier expects.
	 */
	private static List<String> unitLabels(final String unit) {
		final List<String> list = new ArrayList<>();
		list.add("mega " + unit);
		list.add("kilo " + unit);
		list.add(unit);
		list.add("milli " + unit);
		list.add("pico " + unit);

		return list;
	}

	/**
	 * Binds the labels to the spinner and restyles each newly shown item as white text at size 20.
	 * It starts on position 2 so every field begins in base units.
	 */
	private void populateSpinner(final Spinner spinner, final List<String> labels) {
		final ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, labels);
		dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(dataAdapter);

		// Style the item shown after each selection
		spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(final AdapterView<?> adapterView, View view, final int i, final long l) {
				TextView tv = (TextView) view;
				tv.setTextSize(20); // Font size
				tv.setTextColor(context.getResources().getColor(R.color.white)); // Text color
			}

			@Override
			public void onNothingSelected(final AdapterView<?> adapterView) {

			}
		});

		// Select the base unit and style the shown item.
		spinner.setSelection(2, true);
		TextView txt = (TextView) spinner.getSelectedView();
		txt.setTextSize(20);
		txt.setTextColor(context.getResources().getColor(R.color.white));
	}

	/**
	 * A field whose text Double.parseDouble rejects, such as an empty one, counts as not given.
	 * Values are rounded to two decimals before the test and units are ignored, so
	 * "0.004" counts as zero even with kilo selected.
	 */
	private static boolean bothNonZero(final EditText editText1, final EditText editText2) {
		// Locale.US fixes the decimal separator as '.', so the formatted text parses back with
		// Double.parseDouble whatever the device locale.
		final DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
		try {
			final double value1 = Double.parseDouble(editText1.getText().toString());
			final double value2 = Double.parseDouble(editText2.getText().toString());

			// Each value is rounded to two places and the reparsed result is compared with zero.
			// "0.004" formats as "0.00" and fails, while "0.006" becomes "0.01" and passes.
			return ((!(Double.parseDouble(df.format(value1)) == 0)) && (!(Double.parseDouble(df.format(value2)) == 0)));
		} catch (final NumberFormatException e) {
			return false;
		}
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ohm_law);
		context = this;

		voltUnitSpinner = findViewById(R.id.voltSpinner);
		ampsUnitSpinner = findViewById(R.id.ampsSpinner);
		ohmUnitSpinner = findViewById(R.id.ohmSpinner);
		wattsUnitSpinner = findViewById(R.id.wattsSpinner);

		calculateButton = findViewById(R.id.calculate);
		resetButton = findViewById(R.id.reset);

		ohmEditText = findViewById(R.id.ohm);
		wattEditText = findViewById(R.id.watt);
		ampsEditText = findViewById(R.id.amps);
		voltEditText = findViewById(R.id.volt);

		final AdView bannerAd = findViewById(R.id.adView);
		BannerAdLoader.loadAdIfAllowed(this, bannerAd);

		toolbar = findViewById(R.id.toolbar);
		toolbar.setTitle("");
		setSupportActionBar(toolbar);
		// getSupportActionBar returns the toolbar just installed by setSupportActionBar, so these
		// calls must come after it.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setDisplayShowTitleEnabled(false);

		TextView title = findViewById(R.id.toolbar_title);
		title.setText("Ohms Law");

		resetButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				// Writes "0.0" rather than clearing, and bothNonZero reads each field as zero.
				ohmEditText.setText("0.0");
				wattEditText.setText("0.0");
				ampsEditText.setText("0.0");
				voltEditText.setText("0.0");
			}
		});

		// Branches are tried in a fixed order, and only the first pair whose fields are both
		// nonzero is used. After one calculation most fields are filled, so a second press takes
		// the volts-and-amps branch. Results are in base units: the spinner of the field a result
		// is written to is not applied.
		calculateButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				// Volts and amps given
				if (bothNonZero(voltEditText, ampsEditText)) {
					final double ohm = (((unitMultiplier(voltUnitSpinner)) * (Double.parseDouble(voltEditText.getText().toString()))) / ((unitMultiplier(ampsUnitSpinner)) * (Double.parseDouble(ampsEditText.getText().toString()))));
					final double watt = ((unitMultiplier(voltUnitSpinner)) * (Double.parseDouble(voltEditText.getText().toString()))) * ((unitMultiplier(ampsUnitSpinner)) * (Double.parseDouble(ampsEditText.getText().toString())));
					// String.valueOf writes the full double with no rounding, such as "24.0" or
					// "0.3333333333333333".
					ohmEditText.setText(String.valueOf(ohm));
					wattEditText.setText(String.valueOf(watt));

					// Volts and ohms given
				} else if (bothNonZero(voltEditText, ohmEditText)) {
					// I = V / R, then P reuses the scaled volts with the new amps, so 10 V and 5 R
					// give 2.0 A and 20.0 W.
					final double amp = (unitMultiplier(voltUnitSpinner) * Double.parseDouble(voltEditText.getText().toString())) / (unitMultiplier(ohmUnitSpinner) * Double.parseDouble(ohmEditText.getText().toString()));
					final double watt = (unitMultiplier(voltUnitSpinner) * Double.parseDouble(voltEditText.getText().toString())) * amp;
					ampsEditText.setText(String.valueOf(amp));
					wattEditText.setText(String.valueOf(watt));

				} else if (bothNonZero(voltEditText, wattEditText)) {
					final double amp = ((unitMultiplier(wattsUnitSpinner)) * (Double.parseDouble(wattEditText.getText().toString()))) / ((unitMultiplier(voltUnitSpinner)) * (Double.parseDouble(voltEditText.getText().toString())));
					final double ohm = ((unitMultiplier(voltUnitSpinner)) * (Double.parseDouble(voltEditText.getText().toString())) / amp);
					ampsEditText.setText(String.valueOf(amp));
					ohmEditText.setText(String.valueOf(ohm));

				} else if (bothNonZero(ohmEditText, ampsEditText)) {
					final double volt = ((unitMultiplier(ohmUnitSpinner)) * (Double.parseDouble(ohmEditText.getText().toString()))) * ((unitMultiplier(ampsUnitSpinner)) * (Double.parseDouble(ampsEditText.getText().toString())));
					final double watt = ((unitMultiplier(ampsUnitSpinner)) * (Double.parseDouble(ampsEditText.getText().toString()))) * volt;
					voltEditText.setText(String.valueOf(volt));
					wattEditText.setText(String.valueOf(watt));

				} else if (bothNonZero(wattEditText, ampsEditText)) {
					final double volt = ((unitMultiplier(wattsUnitSpinner)) * (Double.parseDouble(wattEditText.getText().toString()))) / ((unitMultiplier(ampsUnitSpinner)) * (Double.parseDouble(ampsEditText.getText().toString())));
					final double ohm = volt / ((unitMultiplier(ampsUnitSpinner)) * (Double.parseDouble(ampsEditText.getText().toString())));
					voltEditText.setText(String.valueOf(volt));
					ohmEditText.setText(String.valueOf(ohm));

				} else if (bothNonZero(wattEditText, ohmEditText)) {
					// I = √(P / R) and V = R × I, so 100 P and 4 R give 5.0 A and 20.0 V.
					final double amp = Math.sqrt(((unitMultiplier(wattsUnitSpinner)) * (Double.parseDouble(wattEditText.getText().toString()))) / ((unitMultiplier(ohmUnitSpinner)) * (Double.parseDouble(ohmEditText.getText().toString()))));
					final double volt = ((unitMultiplier(ohmUnitSpinner)) * (Double.parseDouble(ohmEditText.getText().toString())) * amp);
					ampsEditText.setText(String.valueOf(amp));
					voltEditText.setText(String.valueOf(volt));

				}
			}
		});

		// Runs last in onCreate, after context is set, with V, I, R and P as the base unit names.
		populateSpinner(voltUnitSpinner, unitLabels("V"));
		populateSpinner(ampsUnitSpinner, unitLabels("I"));
		populateSpinner(ohmUnitSpinner, unitLabels("R"));
		populateSpinner(wattsUnitSpinner, unitLabels("P"));

	}
}
