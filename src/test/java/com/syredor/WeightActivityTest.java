/*
 * Checks WeightActivity's list of weights, what a tap on a row starts, and the ad space. The field
 * initialisers build and set up a new activity for each test method, because JUnit makes a new
 * instance per method. Rows are checked through views taken straight from the adapter, and the ad
 * test idles the main looper so posted ad callbacks have run.
 */
package com.syredor;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.syredor.model.WeightCategory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WeightActivityTest {

    private final ActivityController<WeightActivity> controller = Robolectric.buildActivity(WeightActivity.class).setup();
    private final WeightActivity activity = controller.get();
    private final ListView list = activity.findViewById(R.id.lvWeights);

    @Test
    public void listsEveryWeightInItsZoneColour() {
        // The rows checked show the position plus 3 kg: 0 → 3, 12 → 15, 33 → 36.
        assertEquals(34, list.getCount());
        assertRow(0, "3 kg (6.6 lbs)", R.color.zone_grey);
        assertRow(12, "15 kg (33.1 lbs)", R.color.white);
        assertRow(33, "36 kg (79.4 lbs)", R.color.zone_green);
    }

    private void assertRow(int position, String text, int colour) {
        // A null convertView asks the adapter for a new row, so the check does not depend on what
        // the ListView has laid out.
        View row = list.getAdapter().getView(position, null, list);
        assertEquals(text, ((TextView) row.findViewById(R.id.tvDescription)).getText().toString());
        ColorDrawable swatch = (ColorDrawable) ((ImageView) row.findViewById(R.id.ivColor)).getDrawable();
        // The expected colour comes from resolving the resource through the activity, so it
        // matches the theme-free integer the row should hold.
        assertEquals(ContextCompat.getColor(activity, colour), swatch.getColor());
    }

    @Test
    public void tapStartsCategoryActivityWithTheTappedWeight() {
        // Position and id 12 reach the item click listener as a tap on the 15 kg row. The view
        // argument is null.
        list.performItemClick(null, 12, 12);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(CategoryActivity.class.getName(), started.getComponent().getClassName());
        // The weight arrives as a Parcelable extra under the key "weight", the same key
        // CategoryActivity reads.
        WeightCategory weight = started.getParcelableExtra("weight");
        assertEquals(15, weight.getKg());
    }

    @Test
    public void adMobBannerReplacesAdMarvelWhenItHasNoAd() {
        // Runs the ad results posted to the main looper, so the space has been refilled before it
        // is inspected.
        shadowOf(activity.getMainLooper()).idle();

        LinearLayout adSpace = activity.findViewById(R.id.ad_space);
        assertEquals(1, adSpace.getChildCount());
        assertTrue(adSpace.getChildAt(0) instanceof AdView);
        // Takes the activity through the rest of its lifecycle with the AdView in place. Any of
        // those calls that throws fails the test.
        controller.pause().resume().pause().stop().destroy();
    }
}
