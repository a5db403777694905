/*
 * Checks the tool list. Each tool button logs a select_content analytics event named after the
 * tool, read back from Robolectric's log under the tag FA. A button opens its shop link only once
 * the package manager has an activity that can view https links.
 */
package com.jalrorio.myelectricianpal;

import static com.jalrorio.myelectricianpal.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class ToolListTest {

    @Test
    public void toolButtonsLogTheirNameAndOpenTheShopLinkWhenSomethingCanViewIt() {
        ToolListActivity tools = open(Screens.home(), R.id.tools, ToolListActivity.class);
        tools.findViewById(R.id.conduit1).performClick();
        assertLogged("1/2 conduit bender");
        // No activity handles the view intent yet, so nothing is started.
        assertNull("nothing can view the link", shadowOf(tools).getNextStartedActivity());

        // Registers an activity with a VIEW, DEFAULT and https filter, so the shop link resolves
        // to it.
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.View");
        ShadowPackageManager packages = shadowOf(tools.getPackageManager());
        packages.addActivityIfNotPresent(browser);
        IntentFilter viewsWebPages = new IntentFilter(Intent.ACTION_VIEW);
        viewsWebPages.addCategory(Intent.CATEGORY_DEFAULT);
        viewsWebPages.addDataScheme("https");
        packages.addIntentFilterForActivity(browser, viewsWebPages);

        tools.findViewById(R.id.hand1).performClick();
        assertLogged("Reamer");
        Intent shop = shadowOf(tools).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, shop.getAction());
        assertTrue(shop.getDataString().startsWith("https://www.amazon.com/gp/product/B000CER0T8/"));
    }

    private static void assertLogged(String tool) {
        List<ShadowLog.LogItem> events = ShadowLog.getLogsForTag("FA");
        // Reads only the newest FA entry, so each check must come right after its click.
        String logged = events.get(events.size() - 1).msg;
        // Cuts the message at its last " at " and adds a comma, so every parameter, the last one
        // too, is followed by a comma and can be matched as ", name=value,".
        String event = logged.substring(0, logged.lastIndexOf(" at ")) + ",";
        assertTrue(event, event.startsWith("Logging event (app): select_content, "));
        for (String param : new String[] {"item_id=" + tool, "item_name=" + tool, "content_type=Tools"}) {
            assertTrue(event, event.contains(", " + param + ","));
        }
    }
}
