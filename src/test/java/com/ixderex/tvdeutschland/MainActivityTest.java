/*
 * Checks MainActivity's start screen, its tap handling and the Data lookups against the bundled
 * data; JUnit makes a new instance per test, so the field initializers give each test its own
 * set-up activity and list.
 */
package com.ixderex.tvdeutschland;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity main = Robolectric.setupActivity(MainActivity.class);
    private ListView list = main.findViewById(R.id.mainlistview);

    @Test
    public void startsOnTheTopLevelRowsUnderAnActionBar() {
        shadowOf(list).populateItems();
        String rows = "";
        for (int i = 0; i < list.getChildCount(); i++) {
            rows += ((TextView) list.getChildAt(i)).getText() + "|";
        }
        assertEquals("Öffentlich-rechtliche Sender|Das Erste|ZDF|3sat|", rows);
        assertEquals("TV Deutschland", main.getSupportActionBar().getTitle());
    }

    @Test
    public void tapOpensSubMenuOnlyForARowWithChildren() {
        // Row 2 has children, so its Intent names SubMenu and carries upcat 3, the row's text as
        // title and its row index as position.
        shadowOf(list).performItemClick(2);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SubMenu.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("upcat", 0));
        assertEquals("ZDF", next.getStringExtra("title"));
        assertEquals(2, next.getIntExtra("position", 0));

        // Null here also relies on getNextStartedActivity having already taken the ZDF Intent off
        // the queue above.
        shadowOf(list).performItemClick(0);
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void lookupsAnswerFromTheShippedData() {
        Data data = Data.getInstance(main);
        // getInstance keeps one shared instance; once it is built, even a null context returns it.
        assertSame(data, Data.getInstance(null));

        List<HashMap<String, String>> page = data.getData(2);
        assertEquals(1, page.size());
        assertEquals("5", page.get(0).get(Data.KEY_ID));
        // getItemByID gives a map equal to the page entry but a different object.
        assertEquals(data.getItemByID(5), page.get(0));
        assertNotSame(data.getItemByID(5), page.get(0));
        assertEquals(4, data.getCount(0));

        // Item 5 has no children: count 0 and an empty list, while an unknown id such as 99 gives
        // an empty map rather than null.
        assertEquals(0, data.getCount(5));
        assertTrue(data.getData(5).isEmpty());
        assertTrue(data.getItemByID(99).isEmpty());
    }
}
