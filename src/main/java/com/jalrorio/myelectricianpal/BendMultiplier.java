/*
 * Shows bend options (angles, saddle combinations and sizes), and each tap opens
 * BendMultiplierResult with a text key for that option. onCreate loads the banner ad and sets up
 * the toolbar with a custom title and an up arrow. It styles the 1 1/4" label with two text sizes,
 * then binds each view to openResult with its key.
 */
package com.jalrorio.myelectricianpal;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdView;

public class BendMultiplier extends AppCompatActivity {
    Toolbar toolbar;

    /**
     * Every button below goes through here, and its key travels in the intent extra named "text".
     */
    public final void openResult(String key){
        Intent intent =  new Intent(this,BendMultiplierResult.class)
                .putExtra("text",key);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bend_multipliers);

        // Show banner ad
        AdView adView = findViewById(R.id.adView);
        BannerAdLoader.loadAdIfAllowed(this, adView);

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Set your custom title
        TextView toolbarTitle = findViewById(R.id.toolbar_title);
        toolbarTitle.setText("Bend Multiplier");

        TextView elevenByFour = findViewById(R.id.elevenByfour);
        SpannableString number = new SpannableString("1");
        // The span covers index 0 up to 1, which is the whole number "1", at size 35; the true
        // flag makes that density-independent pixels.
        number.setSpan(new AbsoluteSizeSpan(35,true), 0,1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        SpannableString fraction = new SpannableString("1/4\"");
        // Indexes 0 to 4 cover all four characters of 1/4" at the smaller size 29, so the fraction
        // reads smaller than the whole number.
        fraction.setSpan(new AbsoluteSizeSpan(29,true), 0,4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // TextUtils.concat keeps both spans and gives "1 1/4"". The joining space has no span, so
        // it uses the view's default size.
        elevenByFour.setText(TextUtils.concat(number, " ", fraction));
        findViewById(R.id.ten).setOnClickListener(v -> openResult("10"));
        findViewById(R.id.twotwo).setOnClickListener(v ->openResult("22"));
        findViewById(R.id.thirtytwo).setOnClickListener(v -> openResult("30"));
        findViewById(R.id.fourtyfive).setOnClickListener(v -> openResult("45"));
        findViewById(R.id.sixty).setOnClickListener(v -> openResult("60"));
        findViewById(R.id.saddleOne).setOnClickListener(v ->openResult("22.5/45/22.5"));
        findViewById(R.id.saddleTwo).setOnClickListener(v ->openResult("30/60/30"));
        findViewById(R.id.one).setOnClickListener(v ->openResult("1"));
        // The label reads 1 1/4", but the key sent for it is "11/4".
        findViewById(R.id.elevenByfour).setOnClickListener(v ->openResult("11/4") );
        findViewById(R.id.oneBytwo).setOnClickListener(v ->openResult("1/2"));
        findViewById(R.id.threeby4).setOnClickListener(v ->openResult("3/4"));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
