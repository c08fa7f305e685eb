/*
 * Binds each row map's Data.KEY_TEXT value to the R.id.text view of an R.layout.list_row row;
 * SimpleAdapter does all view creation and binding.
 */
package com.ixderex.tvdeutschland;

import android.content.Context;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Shows each item map of the list as one row with the item's text.
 */
public class ListAdapter extends SimpleAdapter {
    public ListAdapter(Context context, ArrayList<HashMap<String, String>> content) {
        super(context, content, R.layout.list_row, new String[] {Data.KEY_TEXT}, new int[] {R.id.text});
    }
}
