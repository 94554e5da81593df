/*
 * Shows the entries of the categories.json asset as an expandable list for the WeightCategory
 * passed in the "weight" extra. onCreate parses the asset, reads the weight and hands both to
 * CategoryAdapter. It then sets the action bar title and colour from that weight, and the status
 * bar colour on API 21 and later. An expand listener keeps only one entry open. The adapter's
 * expansion state and the weight are saved to the bundle and read back after the activity is
 * recreated.
 */
package com.syredor.activities;

import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.bignerdranch.expandablerecyclerview.ExpandableRecyclerAdapter;
import com.syredor.R;
import com.syredor.Utils.Utils;
import com.syredor.adapters.CategoryAdapter;
import com.syredor.model.WeightCategory;
import com.syredor.rv.Category;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class CategoryActivity extends AdsActivity {


    Toolbar toolbar;
    private JSONArray json;
    private RecyclerView rvList;
    private LinearLayoutManager llm;
    private WeightCategory weight;
    private CategoryAdapter mAdapter;
    private String TAG = CategoryActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate because the inherited onCreate looks up the
        // ad_space view in it.
        setContentView(R.layout.category_activity);
        super.onCreate(savedInstanceState);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        try {
            json = new JSONArray(Utils.loadJSONFromAsset(CategoryActivity.this, "categories.json"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        rvList = findViewById(R.id.rvList);

        // The extra is the WeightCategory parcelable that WeightActivity's click handler puts
        // there.
        if (getIntent().getExtras().containsKey("weight")) {
            weight = getIntent().getExtras().getParcelable("weight");
            // White is swapped for black before the adapter and changeBarColours receive the
            // weight, so neither of them gets a white colour.
            if (weight.getColor() == ContextCompat.getColor(CategoryActivity.this, R.color.white)) {
                weight.setColor(ContextCompat.getColor(CategoryActivity.this, android.R.color.black));
            }
        } else {
            Toast.makeText(CategoryActivity.this, R.string.error_category_missing, Toast.LENGTH_LONG).show();
            onBackPressed();
        }

        mAdapter = new CategoryAdapter(CategoryActivity.this, getData(), weight);
        llm = new LinearLayoutManager(CategoryActivity.this);

        rvList.setAdapter(mAdapter);
        rvList.setLayoutManager(llm);

        DividerItemDecoration dividerItemDecoration = new
                DividerItemDecoration(rvList.getContext(), llm.getOrientation());
        rvList.addItemDecoration(dividerItemDecoration);
        mAdapter.setExpandCollapseListener(expandListener());

        // description_formatter receives the kg value first and the lbs value second.
        getSupportActionBar().setTitle(getString(R.string.description_formatter, weight.getKg(), weight.getLbs()));
        changeBarColours(weight.getColor());
    }

    private ExpandableRecyclerAdapter.ExpandCollapseListener expandListener() {
        return new ExpandableRecyclerAdapter.ExpandCollapseListener() {
            @Override
            public void onParentExpanded(int parentPosition) {
                // Keep only one category open and scroll it to the top
                mAdapter.collapseAllParents();
                mAdapter.expandParent(parentPosition);
                // Every other parent was collapsed first, so no child rows sit above this one. Its
                // parent index therefore equals its adapter position, and the scroll puts it at
                // the top.
                llm.scrollToPositionWithOffset(parentPosition, 0);
            }

            @Override
            public void onParentCollapsed(int parentPosition) {
            }
        };
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores which parents are expanded, next to the weight.
        mAdapter.onSaveInstanceState(outState);
        outState.putParcelable("weight", weight);
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // This runs after onCreate, so mAdapter already exists. The saved weight then replaces the
        // one read from the intent.
        mAdapter.onRestoreInstanceState(savedInstanceState);
        weight = savedInstanceState.getParcelable("weight");

    }

    /**
     * Fill list with category data
     *
     * @return A list of Category item that can be added to the Recyclerview
     */
    private List<Category> getData() {
        // Builds one Category per array element, in file order. optJSONObject gives null for an
        // element that is not a JSON object, and that null goes to the constructor.
        List<Category> categories = new ArrayList<>();
        for (int i = 0; i < json.length(); i++) {
            categories.add(new Category(json.optJSONObject(i)));
        }
        return categories;
    }

    private void changeBarColours(int color) {
        // On API 21 and later the window must draw system bar backgrounds and drop translucent
        // status before setStatusBarColor takes effect. Older versions only get the action bar
        // colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            window.setStatusBarColor(color);
        }
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(color));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret = true;

        switch (item.getItemId()) {
            // The up arrow enabled in onCreate arrives as android.R.id.home and acts like Back.
            // Returning true marks it as handled; other items go to the superclass.
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                ret = super.onOptionsItemSelected(item);
                break;
        }
        return ret;
    }
}
