/*
 * Drives CategoryActivity under Robolectric with a weight extra, then checks the title, the bar
 * colours, the expandable list of categories and the entries worked out for that weight. Each test
 * launches the activity through start. start drains queued main-looper work through idle, and
 * tapHeader scrolls a header into view, clicks it and drains the queue again. texts gathers the
 * visible text in the list. Header positions shift when a parent above them is open, so the later
 * taps add that parent's row count to the index.
 */
package com.syredor;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syredor.model.WeightCategory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CategoryActivityTest {
    // Parents in categories.json order
    private static final int RESUSCITATION = 0, AIRWAY = 1, FLUIDS = 3, APGAR = 4, TRAUMA = 5, PARENTS = 6;

    /**
     * start sets this again on every call, so after a second start in one test the helpers read
     * the newer activity.
     */
    private ActivityController<CategoryActivity> controller;

    /**
     * Builds a WeightCategory from id 0, the resolved colour resource and the kg value. It passes
     * that as the "weight" extra, runs setup and drains the queue before handing back the
     * activity.
     */
    private CategoryActivity start(int kg, int colour) {
        WeightCategory weight = new WeightCategory(0, ContextCompat.getColor(RuntimeEnvironment.getApplication(), colour), kg);
        controller = Robolectric.buildActivity(CategoryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CategoryActivity.class).putExtra("weight", weight)).setup();
        return idle();
    }

    private CategoryActivity idle() {
        // Expanding, collapsing and scrolling may be posted to the main looper, so the queue is
        // run to the end before anything reads the list.
        shadowOf(controller.get().getMainLooper()).runToEndOfTasks();
        return controller.get();
    }

    private RecyclerView list() {
        return controller.get().findViewById(R.id.rvList);
    }

    /** Taps the header at that adapter position, where the rows of an open parent above it count */
    private void tapHeader(int adapterPosition) {
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // the header is scrolled into view and laid out before its holder is fetched.
        list().scrollToPosition(adapterPosition);
        idle();
        list().findViewHolderForAdapterPosition(adapterPosition).itemView.performClick();
        idle();
    }

    private List<String> texts() {
        List<String> texts = new ArrayList<>();
        collect(list(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // Walks the tree depth first in child order. It keeps the text of each visible TextView
        // and does not look inside a TextView.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    @Test
    public void whiteZoneShowsItsTitleOnBlackBarsWithCategoriesCollapsed() {
        CategoryActivity activity = start(15, R.color.white);

        // 15 kg at about 2.2046 lb per kg is 33.07 lb, shown to one place as 33.1.
        assertEquals("15 kg (33.1 lbs)", activity.getSupportActionBar().getTitle().toString());
        // The cast assumes the toolbar background is a ColorDrawable.
        assertEquals(Color.BLACK, ((ColorDrawable) activity.<View>findViewById(R.id.toolbar).getBackground()).getColor());
        assertEquals(Color.BLACK, activity.getWindow().getStatusBarColor());
        // With every parent collapsed the adapter holds only the headers, so the item count equals
        // PARENTS.
        assertEquals(PARENTS, list().getAdapter().getItemCount());
    }

    @Test
    public void tapOnHeaderListsItsEntriesWorkedOutForTheWeight() {
        start(15, R.color.white);
        tapHeader(RESUSCITATION);

        // Opening RESUSCITATION inserts its three rows after its header, giving PARENTS + 3.
        assertEquals(PARENTS + 3, list().getAdapter().getItemCount());
        List<String> texts = texts();
        assertTrue(texts.contains("0.01 mg/kg IV/IO (0.1 mL/kg of 0.1 mg/mL)"));
        assertTrue(texts.contains("0.15 mg (1.5 mL)"));
        assertTrue(texts.contains("30 J, then 60 J"));

        // AIRWAY now sits after RESUSCITATION's header and its three rows: 0 + 3 + 1 = 4.
        tapHeader(RESUSCITATION + 3 + AIRWAY);
        assertTrue(texts().contains("Uncuffed 5.0 mm, cuffed 4.5 mm"));
    }

    /**
     * The h320dp screen is short, so the list has to scroll for the newly opened header to be
     * checked as the first visible item.
     */
    @Test
    @Config(qualifiers = "h320dp")
    public void openingAnotherHeaderCollapsesTheFirstAndScrollsToTheNew() {
        start(15, R.color.white);
        tapHeader(RESUSCITATION);
        tapHeader(RESUSCITATION + 3 + AIRWAY);

        // Only AIRWAY stays open, with one row. RESUSCITATION's three rows are gone, so the count
        // is PARENTS + 1.
        assertEquals(PARENTS + 1, list().getAdapter().getItemCount());
        // Once RESUSCITATION has closed, AIRWAY is back at position 1 and must head the visible
        // rows.
        assertEquals(AIRWAY, ((LinearLayoutManager) list().getLayoutManager()).findFirstVisibleItemPosition());
    }

    @Test
    public void apgarAndTraumaShowTheirCards() {
        CategoryActivity activity = start(15, R.color.white);
        tapHeader(APGAR);
        assertTrue(texts().contains(activity.getString(R.string.apgar_card)));

        tapHeader(TRAUMA + 1); // below APGAR's open card
        assertTrue(texts().contains(activity.getString(R.string.trauma_card)));
    }

    @Test
    public void upArrowFinishes() {
        CategoryActivity activity = start(15, R.color.white);

        // android.R.id.home is the id of the action bar's up arrow.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void recreateKeepsTheOpenCategoryAndTheWeight() {
        start(15, R.color.white);
        tapHeader(AIRWAY);

        // recreate rebuilds the activity through saved state with the same intent, so the weight
        // extra is still there.
        controller.recreate();
        CategoryActivity activity = idle();
        assertEquals(PARENTS + 1, list().getAdapter().getItemCount());
        assertTrue(texts().contains("Uncuffed 5.0 mm, cuffed 4.5 mm"));
        assertEquals("15 kg (33.1 lbs)", activity.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void missingWeightShowsTheErrorAndCloses() {
        // No intent extra is given, so the activity finds no weight during setup.
        controller = Robolectric.buildActivity(CategoryActivity.class).setup();

        assertEquals(controller.get().getString(R.string.error_category_missing), ShadowToast.getTextOfLatestToast());
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void fluidsMaintenanceFollowsHollidaySegarPastTwentyKg() {
        // Holliday–Segar: 20 kg is 10 × 100 + 10 × 50 = 1500 mL/day, and 1500 / 24 = 62.5 mL/h. 21
        // kg adds 1 × 20, giving 1520 mL/day and 63.3333 mL/h.
        start(20, R.color.zone_blue);
        tapHeader(FLUIDS);
        assertTrue(texts().contains("62.5 mL/h (1500 mL/day)"));

        start(21, R.color.zone_blue);
        tapHeader(FLUIDS);
        assertTrue(texts().contains("63.3333 mL/h (1520 mL/day)"));
    }
}
