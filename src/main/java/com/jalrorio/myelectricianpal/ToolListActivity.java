/*
 * Screen listing tools in four groups: conduit benders, hand tools, power tools and drilling
 * items. Each tool is a view that opens a product page in another app. onCreate shows or hides the
 * banner through BannerAdLoader, sets up a toolbar with an up arrow and a custom title, and gets
 * the analytics instance. It then wires every tool view to the same two steps: log a
 * select_content event naming the tool, then open its link. The options menu hides its add item
 * and maps the up arrow to back navigation.
 */
package com.jalrorio.myelectricianpal;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.measurement.internal.ft;
import com.google.firebase.analytics.FirebaseAnalytics;

public class ToolListActivity extends AppCompatActivity {
Toolbar toolBar;
/**
 * Set to the activity itself when the instance is created, and passed where a Context is needed.
 */
Context appcontext = this;
/**
 * Assigned in onCreate before any click listener exists. logItemSelected depends on this because
 * it dereferences the field.
 */
private FirebaseAnalytics firebaseAnalytics;


    /**
     * Opens the link in whatever app handles a view intent for it. When no app resolves, the click
     * does nothing instead of startActivity throwing ActivityNotFoundException.
     */
    public final void openLink(String link){
        Intent i = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(link));
        if (i.resolveActivity(getPackageManager()) != null) {
            startActivity(i);
        }
    }

    /**
     * Logs a select_content event whose item id and item name are both the given name, with
     * content type Tools. If analytics.c is set, the bundle goes to analytics.b.a. Otherwise it
     * passes through the object from analytics.a.d() along with "app" and eventLogger.l().a().
     */
    public final void logItemSelected(String name) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, name);
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, name);
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Tools");
        FirebaseAnalytics analytics = this.firebaseAnalytics;
        if (analytics.c) {
            analytics.b.a(null, "select_content", bundle, false);
            return;
        }
        ft eventLogger = analytics.a.d();
        eventLogger.a("app", "select_content", bundle, false, true, eventLogger.l().a());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tool_list);

        // The banner is handled before the toolbar. BannerAdLoader hides it for paid users and
        // loads an ad for everyone else.
        final AdView adView = findViewById(R.id.adView);
        BannerAdLoader.loadAdIfAllowed(appcontext, adView);

        toolBar = findViewById(R.id.toolbar);
        // The built-in title is cleared and hidden, so only the toolbar_title text view shows a
        // heading.
        toolBar.setTitle("");
        setSupportActionBar(toolBar);
        // getSupportActionBar() is non-null here because setSupportActionBar has just installed
        // the toolbar. The up arrow enabled here is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        TextView toolbartitle = findViewById(R.id.toolbar_title);
        toolbartitle.setText("Tool List");


        // Obtain the FirebaseAnalytics instance.
        this.firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // Every listener below logs the tool name first and then opens its link, so the event is
        // recorded even when no app can open the link. To add a tool, copy a block and give it a
        // new view id, name and link.
        findViewById(R.id.conduit1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                logItemSelected("1/2 conduit bender");
                openLink("https://www.amazon.com/gp/product/B0026TDBKO/ref=as_li_tl?ie=UTF8&tag=YOUR_ASSOCIATE_TAG&camp=1789&creative=9325&linkCode=as2&creativeASIN=B0026TDBKO&linkId=b7d99fd98e171822c57f9699e0b0c45e");
            }
        });
        findViewById(R.id.conduit2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                logItemSelected("3/4 conduit bender");
                openLink("https://www.amazon.com/gp/product/B0026TDBJA/ref=as_li_tl?ie=UTF8&tag=YOUR_ASSOCIATE_TAG&camp=1789&creative=9325&linkCode=as2&creativeASIN=B0026TDBJA&linkId=0124915038f7ffc9aab2dc536071e703");
            }
        });
        findViewById(R.id.conduit3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                logItemSelected("1 inch conduit bender");
                openLink("https://www.amazon.com/gp/product/B002JH0WDW/ref=as_li_tl?ie=UTF8&tag=YOUR_ASSOCIATE_TAG&camp=1789&creative=9325&linkCode=as2&creativeASIN=B002JH0WDW&linkId=9f62fea6b6334ac753c040925aa4c8f4");
            }
        });

        // The logged string is free text and becomes both the item id and the item name of the
        // event.
        findViewById(R.id.hand1).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                logItemSelected("Reamer");
                openLink("https://www.amazon.com/gp/product/B000CER0T8/ref=as_li_tl?ie=UTF8&tag=YOUR_ASSOCIATE_TAG&camp=1789&creative=9325&linkCode=as2&creativeASIN=B000CER0T8&linkId=d9bc089ae8db3f53d3e984b10f7cf8a9");
            }
        });
        findViewById(R.id.hand2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                logItemSelected("11-1 Klein Screw Driver");
                openLink("https://www.amazon.com/gp/product/B0015SBILG/ref=as_li_tl?ie=UTF8&tag=YOUR_ASSOCIATE_TAG&camp=1789&creative=9325&linkCode=as2&creativeASIN=B0015SBILG&linkId=dd18400412c527b051434cceea414b19");
            }
        });
        findViewById(R.id.hand3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                logItemSelected("Hacksaw");
                openLink("https://www.amazon.com/gp/product/B0051QIIDO/ref=as_li_tl?ie=UTF8&tag=YOUR_ASSOCIATE_TAG&camp=1789&creative=9325&linkCode=as2&creativeASIN=B0051QIIDO&linkId=35c520c606b0804fbbdc68f42176a603");
            }
        });
        findViewById(R.id.hand4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                logItemSelected("Swanson Level");
                openLink("https://www.amazon.com/gp/product/B001QTVWE2/ref=as_li_tl?ie=UTF8&tag=YOUR_ASSOCIATE_TAG&camp=1789&creative=9325&linkCode=as2&creativeASIN=B001QTVWE2&linkId=bf7e72ae2b867bc774567e07a13db501");
            }
        });
        findViewById(R.id.hand5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                logItemSelected("Fatmax Tape Measure");
                openLink("https://www.amazon.com/gp/product/B00002PV66/ref=as_li_tl?ie=UTF8&tag=YOUR_ASSOCIATE_TAG&camp=1789&creative=9325&linkCode=as2&creativeASIN=B00002PV66&linkId=20cd5f204e95ebb677206920b47d9fb1");
            }
        });

        // Power tools, power1 to power3, use the same log-then-open pair.
        findViewById(R.id.power1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                logItemSelected("Milwaukee drill");
                openLink("https://www.amazon.com/gp/product/B00VMH8KT8/ref=as_li_tl?ie=UTF8&tag=YOUR_ASSOCIATE_TAG&camp=1789&creative=9325&linkCode=as2&creativeASIN=B00VMH8KT8&linkId=3fc6eb5aa02b132bcf29d12a0e1450be");
            }
        });
        findViewById(R.id.power2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                logItemSelected("Hackzall");
                openLink("https://www.amazon.com/gp/product/B00KWGCQWC/ref=as_li_tl?ie=UTF8&tag=YOUR_ASSOCIATE_TAG&camp=1789&creative=9325&linkCode=as2&creativeASIN=B00KWGCQWC&linkId=7c9af3991383e0a6e2041c955d62cd55");
            }
        });
        findViewById(R.id.power3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                logItemSelected("Hammer drill");
                openLink("https://www.amazon.com/gp/product/B00NOL9BNE/ref=as_li_tl?ie=UTF8&tag=YOUR_ASSOCIATE_TAG&camp=1789&creative=9325&linkCode=as2&creativeASIN=B00NOL9BNE&linkId=b82ec43562564e9ed83ac7b9071fc4e5");
            }
        });

        // Drilling items, drill1 to drill3. Each id must exist in activity_tool_list, or
        // findViewById returns null and setOnClickListener throws NullPointerException.
        findViewById(R.id.drill1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                logItemSelected("Step bit");
                openLink("https://www.amazon.com/gp/product/B0171X0S0A/ref=as_li_tl?ie=UTF8&tag=YOUR_ASSOCIATE_TAG&camp=1789&creative=9325&linkCode=as2&creativeASIN=B0171X0S0A&linkId=225a60c820f63e661bf95449fcafca90");
            }
        });
        findViewById(R.id.drill2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                logItemSelected("Speed cutters");
                openLink("https://www.amazon.com/gp/product/B001HWB5OA/ref=as_li_tl?ie=UTF8&tag=YOUR_ASSOCIATE_TAG&camp=1789&creative=9325&linkCode=as2&creativeASIN=B001HWB5OA&linkId=7404823cc1f75980b4660f87260c8a14");
            }
        });
        findViewById(R.id.drill3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                logItemSelected("Holesaw");
                openLink("https://www.amazon.com/gp/product/B001HWCYTA/ref=as_li_tl?ie=UTF8&tag=YOUR_ASSOCIATE_TAG&camp=1789&creative=9325&linkCode=as2&creativeASIN=B001HWCYTA&linkId=b88b48541e69d5efb0feb4a514a5fbbc");
            }
        });

    }


    /**
     * Inflates the shared addoptionmenu and hides add_menu on this screen. The superclass result
     * decides whether the menu is shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.addoptionmenu, menu);
        menu.findItem(R.id.add_menu).setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * The up arrow arrives as android.R.id.home and is treated like the back button, and returning
     * true marks it as handled. Every other item goes to the superclass. Placing the default label
     * first does not change which case matches.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            default:
                return super.onOptionsItemSelected(item);
            case android.R.id.home:
                onBackPressed();
                return true;
        }
    }
}
