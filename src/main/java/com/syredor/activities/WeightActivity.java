/*
 * Lists weight steps built from two resource arrays and opens CategoryActivity for the tapped one.
 * buildCategories must run before the adapter is created, because the adapter gets the categories
 * list and the click handler indexes that same list.
 */
package com.syredor.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.syredor.R;
import com.syredor.adapters.CustomAdapter;
import com.syredor.model.WeightCategory;

import java.util.ArrayList;
import java.util.List;

public class WeightActivity extends AdsActivity {

    Toolbar toolbar;
    ListView lvWeights;
    List<WeightCategory> categories;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the inherited onCreate can find the ad_space view.
        setContentView(R.layout.weight_activity);
        super.onCreate(savedInstanceState);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        buildCategories();
        lvWeights = findViewById(R.id.lvWeights);
        lvWeights.setAdapter(new CustomAdapter(this, R.layout.list_item, categories));
        lvWeights.setOnItemClickListener(itemClickListener());
    }

    private AdapterView.OnItemClickListener itemClickListener() {
        return new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                Intent i = new Intent(WeightActivity.this, CategoryActivity.class);
                // Passes the tapped WeightCategory as the "weight" extra that CategoryActivity
                // reads.
                i.putExtra("weight", categories.get(position));
                startActivity(i);
            }
        };
    }

    private void buildCategories() {
        int[] colors = getResources().getIntArray(R.array.colors);
        int[] intervals = getResources().getIntArray(R.array.intervals);

        categories = new ArrayList<>();
        // Each interval needs a colour at the same index, so a length mismatch stops startup.
        if (colors.length != intervals.length) {
            throw new RuntimeException("Colors don't match categories");
        }

        // Each interval holds that many consecutive kg weights, starting at 3 kg
        int currentWeight = 3;
        // For example, intervals {2, 3} give weights 3 and 4 in group 0 and 5, 6 and 7 in group 1,
        // each with its group's colour.
        for (int i = 0; i < intervals.length; i++) {
            for (int k = 0; k < intervals[i]; k++) {
                categories.add(new WeightCategory(i, colors[i], currentWeight++));
            }
        }
    }
}
