/*
 * Start screen that lists the top-level items, those whose upid is 0, through ListAdapter. Tapping
 * an item opens SubMenu for that item's id, but only when Data reports at least one child for it.
 * A tap on a childless item does nothing.
 */
package com.ixderex.tvdeutschland;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.HashMap;

public class MainActivity extends AppCompatActivity {
    private ListView mainListView;
    private ListAdapter adapter;
    private ArrayList<HashMap<String, String>> menuContent = new ArrayList<HashMap<String, String>>();
    private int Upcat = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        menuContent = Data.getInstance(this).getData(Upcat);

        adapter = new ListAdapter(this, menuContent);
        mainListView = findViewById(R.id.mainlistview);
        mainListView.setAdapter(adapter);
        mainListView.setOnItemClickListener(new ListView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // menuContent holds the copies from getData in list order, so position maps
                // straight to the tapped item's map.
                int upcat = Integer.parseInt(menuContent.get(position).get("id"));
                if (Data.getInstance(MainActivity.this).getCount(upcat)> 0) {
                    // SubMenu uses the upcat extra to pick which children to show.
                    startActivity(new Intent(MainActivity.this, SubMenu.class)
                            .putExtra("upcat", upcat)
                            .putExtra("title", menuContent.get(position).get("text"))
                            .putExtra("position", position));
                }
            }
        });
    }

}
