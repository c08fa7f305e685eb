/*
 * Builds SubMenu either from the Intent a MainActivity tap produced or with no extras, and checks
 * its page text, the progress dialog that follows the interstitial stub, the top-level list and
 * its key handling.
 */
package com.ixderex.tvdeutschland;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SubMenuTest {
    @Test
    public void channelRowOpensItsPageAndTheAdDialogClosesOnceTheAdIsShown() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        shadowOf((ListView) main.findViewById(R.id.mainlistview)).performItemClick(3);
        SubMenu sub = Robolectric.buildActivity(SubMenu.class, shadowOf(main).getNextStartedActivity())
                .create().get();
        assertEquals("3sat ist ein Programm von ZDF, ORF, SRG und ARD.",
                ((TextView) sub.findViewById(R.id.text)).getText().toString());
        // The latest dialog right after create is the one SubMenu opened while the ad loads.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        // Idling the main looper runs the stub's posted loadAd callback; after it, show() reports
        // the ad closed at once and the dialog is gone.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(progress.isShowing());
    }

    @Test
    public void withoutExtrasTheTopLevelListsItsItemsAndOpensTheNextLevel() {
        SubMenu sub = Robolectric.setupActivity(SubMenu.class);
        ListView list = sub.findViewById(R.id.mainlistview);
        assertEquals(4, list.getAdapter().getCount());
        // Without extras SubMenu lists the top level and opens no dialog.
        assertNull(ShadowDialog.getLatestDialog());
        shadowOf(list).performItemClick(3);
        // Row 3 of that level passes upcat 4.
        assertEquals(4, shadowOf(sub).getNextStartedActivity().getIntExtra("upcat", 0));
    }

    @Test
    public void backKeyAloneFinishes() {
        SubMenu sub = Robolectric.setupActivity(SubMenu.class);
        // A menu key must leave the activity running; only the back key finishes it.
        sub.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        assertFalse(sub.isFinishing());
        sub.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(sub.isFinishing());
    }
}
