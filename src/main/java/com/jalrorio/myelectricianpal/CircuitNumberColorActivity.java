/*
 * Lists colour codes in a RecyclerView whose content depends on which of three radio buttons is
 * checked. The checked button maps to 1, 2 or 3 in selectedOption. setupRecycler hands that value
 * to a fresh ColorCodeAdapter, both at startup and on every change of the group.
 */
package com.jalrorio.myelectricianpal;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

public class CircuitNumberColorActivity extends AppCompatActivity {

    Toolbar toolbar;
    RadioGroup radioGroup;
    RadioButton cadBlackRadio, blackRadio, brownRadio;
    RecyclerView recyclerView;
    ColorCodeAdapter adapter;
    Context context = this;

    /**
     * Starts at 2, the same value the black button maps to, so the first list is built with that
     * option before any radio change.
     */
    int selectedOption = 2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circuit_number_color);

        AdView mAdView = findViewById(R.id.adView);
        BannerAdLoader.loadAdIfAllowed(context, mAdView);

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        TextView toolbarTitle = findViewById(R.id.toolbar_title);
        toolbarTitle.setText(getResources().getString(R.string.circuitnumbercolor_titile));

        radioGroup = findViewById(R.id.radioGroup);
        cadBlackRadio = findViewById(R.id.radiobtn_cad_black);
        blackRadio = findViewById(R.id.radiobtn_black);
        brownRadio = findViewById(R.id.radiobtn_brown);

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any id other than the first two buttons maps to 3, including -1 if the group is
                // ever cleared.
                int selectedId = group.getCheckedRadioButtonId();

                if (selectedId == cadBlackRadio.getId()) {
                    selectedOption = 1;
                } else if (selectedId == blackRadio.getId()) {
                    selectedOption = 2;
                } else {
                    selectedOption = 3;
                }
                
                setupRecycler();
            }
        });

        setupRecycler();

    }

    /**
     * Builds a new adapter and layout manager on every call instead of updating the old adapter,
     * so the list is always rebuilt from the current selectedOption.
     */
    private void setupRecycler() {
        recyclerView = findViewById(R.id.recylerView);

        adapter = new ColorCodeAdapter(context, selectedOption);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        recyclerView.removeAllViewsInLayout();
        recyclerView.removeAllViews();
        recyclerView.setFocusableInTouchMode(true);
        recyclerView.requestFocus();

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
