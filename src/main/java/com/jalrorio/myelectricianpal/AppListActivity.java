/*
 * Shows six related apps, each with a button whose label and action depend on whether that package
 * is installed. onCreate loads the banner ad and sets up the toolbar with a custom title and an up
 * arrow. It then hands each button and package name to setupLinkButton, which asks isAppInstalled
 * and wires either a launch or a Play Store intent. The options menu hides its ad item, and the up
 * arrow acts as back.
 */
package com.jalrorio.myelectricianpal;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdView;

public class AppListActivity extends AppCompatActivity {

    Toolbar toolbar;


    private void setupLinkButton(TextView btn, String targetPackage) {
        // An installed package gets an "Open" button that launches its main entry; any other
        // package gets "Download", which links to its store page.
        if (isAppInstalled(targetPackage)) {
            btn.setText("Open");
            btn.setOnClickListener(view -> {
                Intent launchIntent = getPackageManager().getLaunchIntentForPackage(targetPackage);
                startActivity(launchIntent);
            });
        } else {
            btn.setText("Download");
            btn.setOnClickListener(view -> {
                Uri uri = Uri.parse("http://play.google.com/store/apps/details?id=" + targetPackage);
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // NO_HISTORY keeps the store page out of the back stack once the user leaves it,
                // and NEW_DOCUMENT with MULTIPLE_TASK opens it as a separate task.
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    context.startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    // If no activity accepts the flagged intent, the same store address is tried
                    // again as a plain view intent without flags.
                    context.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + targetPackage)));
                }
            });
        }
    }

    private boolean isAppInstalled(String packageName) {
        PackageManager pm = getPackageManager();
        try {
            // A successful lookup means the package is present, and NameNotFoundException is the
            // not-installed case, so the result is a plain true or false.
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Set to the activity itself when the object is built, so the click lambdas and the ad loader
     * use it as their context.
     */
    Context context = this;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_list);

        // Show banner ad
        AdView adView = findViewById(R.id.adView);
        BannerAdLoader.loadAdIfAllowed(context, adView);

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        // Toolbar Config
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().setDisplayShowHomeEnabled(true);

        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Set your custom title
        TextView toolbarTitle = findViewById(R.id.toolbar_title);
        toolbarTitle.setText("Other Electrical Apps");

        // Install state is read only here, so each button keeps the label it gets now until the
        // activity is created again.
        setupLinkButton(findViewById(R.id.link1), "com.jalrorio.resistorcode");
        setupLinkButton(findViewById(R.id.link2), "com.circuitnumbercolor");
        setupLinkButton(findViewById(R.id.link3), "com.jalrorio.conduitbender");
        setupLinkButton(findViewById(R.id.link4), "com.appinventor.ai_example_user.ConduitBendingPro");
        // This app's own package is in the list, so its button reads "Open" whenever this code
        // runs.
        setupLinkButton(findViewById(R.id.link5), "com.jalrorio.myelectricianpal");
        setupLinkButton(findViewById(R.id.link6), "com.jalrorio.circuitcolor");


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.addoptionmenu, menu);

        MenuItem adIcon = menu.findItem(R.id.add_menu);
        adIcon.setVisible(false);

        return super.onCreateOptionsMenu(menu);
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
