/*
 * Drives MainActivity through Robolectric shadows: the list's row views are created before they
 * are read, a tap becomes the Intent MainActivity would start, and that Intent is then used to
 * build SubMenu so its page text can be printed.
 */
package com.ixderex.tvdeutschland;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start, with Robolectric as the phone (not a test): starts MainActivity and prints its
 * title and rows; with -Dtap=N it taps row N and prints what the opened screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ListView list = main.findViewById(R.id.mainlistview);
        // populateItems makes the ListView create its row views, so getChildCount and getChildAt
        // see the rows.
        shadowOf(list).populateItems();
        System.out.println("== " + main.getSupportActionBar().getTitle());
        for (int i = 0; i < list.getChildCount(); i++) {
            System.out.println(i + ": " + ((TextView) list.getChildAt(i)).getText());
        }
        String tap = System.getProperty("tap");
        if (tap == null) {
            return;
        }
        shadowOf(list).performItemClick(Integer.parseInt(tap));
        // Null when the click started no activity.
        Intent next = shadowOf(main).getNextStartedActivity();
        if (next == null) {
            System.out.println("Tapped row " + tap + ": no screen opened.");
            return;
        }
        // setup() runs the full start-up with the captured Intent, so SubMenu reads the extras
        // MainActivity put in it.
        SubMenu sub = Robolectric.buildActivity(SubMenu.class, next).setup().get();
        TextView text = sub.findViewById(R.id.text);
        System.out.println("Tapped row " + tap + ", opened " + next.getStringExtra("title") + ": "
                + (text == null ? "(a level without a page)" : text.getText()));
    }
}
