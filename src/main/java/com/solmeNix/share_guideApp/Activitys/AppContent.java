/*
 * Shows one feed item in full. It parses the JSON in the feed extra as AllData, takes the item at
 * the position extra, and fills the title, text and image views, with Glide loading the image
 * asynchronously.
 */
package com.solmeNix.share_guideApp.Activitys;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.GsonUtils;
import com.bumptech.glide.Glide;
import com.solmeNix.share_guideApp.R;
import com.solmeNix.share_guideApp.Utils.AppModels.AllData;
import com.solmeNix.share_guideApp.Utils.AppModels.feedmodels.Data;

public class AppContent extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content);

        // A missing position extra gives item 0, and an index past the end of the list throws at
        // get.
        Data item = GsonUtils.fromJson(getIntent().getStringExtra("feed"), AllData.class).getData()
                .get(getIntent().getIntExtra("position", 0));
        ((TextView) findViewById(R.id.title)).setText(item.getTitle());
        ((TextView) findViewById(R.id.text)).setText(item.getText());
        // The application context ties the load to the app's lifecycle, so Glide does not cancel
        // it when this activity stops.
        Glide.with(getApplicationContext()).load(item.getImage()).into((ImageView) findViewById(R.id.image));
    }
}
