/*
 * Shows one level of the item tree below the id passed as the upcat extra. onCreate loads that
 * parent's children from Data and picks one of two layouts. One is a list that opens a further
 * SubMenu for any tapped item with children. The other is a content page with a banner ad and an
 * interstitial ad for a single final item. While the interstitial loads, a progress dialog covers
 * the screen, and both the ad listener and onDestroy dismiss it.
 */
package com.ixderex.tvdeutschland;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.HashMap;

public class SubMenu extends AppCompatActivity {

    private int levelCount;
    private boolean lastLevel;
    private InterstitialAd mInterstitial;
    private ProgressDialog progress;
    private ArrayList<HashMap<String, String>> SubMenuContent = new ArrayList<HashMap<String, String>>();
    private int Upcat;

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            Upcat= extras.getInt("upcat");
        } else {
            // With no extras, upcat 0 is used, which lists the same top-level items as
            // MainActivity.
            Upcat = 0;
        }

        SubMenuContent = Data.getInstance(this).getData(Upcat);
        levelCount = SubMenuContent.size();
        // A single child that has no children of its own is treated as the final content page. Any
        // other count, including zero, leaves lastLevel false. Only the final page shows content;
        // other levels list their items as the start screen does.
        if (levelCount == 1) {
            // This looks one level ahead, and the sole child's own child count decides the layout.
            // For example, parent 5 with one child 9 that has no children shows item 9's text.
            int upcat = Integer.parseInt(SubMenuContent.get(0).get("id"));
            if (Data.getInstance(this).getCount(upcat) > 0) {
                lastLevel = false; // will go another level
            } else {
                lastLevel = true; // end of level
            }
        }else{
            lastLevel = false;
        }

        if (lastLevel) {
            setContentView(R.layout.content);

            mInterstitial = new InterstitialAd(this);
            mInterstitial.setAdUnitId(getResources().getString(R.string.ad_unit_id_int));
            mInterstitial.setAdListener(new AdListener() {

                @Override
                public void onAdFailedToLoad(int errorcode) {
                    // Dismissing here keeps the dialog from staying up when no interstitial can be
                    // shown.
                    progress.dismiss();
                }

                @Override
                public void onAdLoaded() {
                    if (mInterstitial.isLoaded()) {
                        progress.dismiss();
                        mInterstitial.show();
                    } else {
                        progress.dismiss();
                    }
                }

                @Override
                public void onAdClosed(){
                    super.onAdClosed();
                    progress.dismiss();
                }
            });

            AdView mAdView = findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            mAdView.loadAd(adRequest);

            // The dialog must exist before the loadAd call below, since every listener callback
            // calls progress.dismiss().
            progress = ProgressDialog.show(this, "Loading", "Please Wait...", true);
            AdRequest adRequest2 = new AdRequest.Builder()
                    .build();
            mInterstitial.loadAd(adRequest2);

            TextView contentView = findViewById(R.id.text);
            // Shows the text of the only child, the item whose lack of children made lastLevel
            // true.
            contentView.setText(SubMenuContent.get(0).get("text"));
        } else {
            setContentView(R.layout.activity_main);
            ListView subListView = findViewById(R.id.mainlistview);
            subListView.setAdapter(new ListAdapter(this, SubMenuContent));
            subListView.setOnItemClickListener(new ListView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    int upcat = Integer.parseInt(SubMenuContent.get(position).get("id"));
                    if (Data.getInstance(SubMenu.this).getCount(upcat) > 0) {
                        // Each deeper level starts a new SubMenu on top of the current one, so
                        // back returns level by level.
                        startActivity(new Intent(SubMenu.this, SubMenu.class)
                                .putExtra("upcat", upcat)
                                .putExtra("title", SubMenuContent.get(position).get("text"))
                                .putExtra("position", position));
                    }
                }
            });
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // progress is only created on the content page, so it is null for list levels. Dismissing
        // it here keeps the dialog from outliving the activity's window.
        if (progress != null) {
            progress.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back finishes this level explicitly and still passes the key on to the default
            // handling.
            finish();
        }

        return super.onKeyDown(keyCode, event);
    }
}
