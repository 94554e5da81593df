/*
 * Builds Data straight from small JSON objects and checks how a weight in kg fills the usage and
 * result templates. The tests cover tiered daily fluids, a picker with one row per kg where -1
 * means not applicable, rounding under limitDecimals, and a picker of strings filled into the %s
 * slots.
 */
package com.syredor.rv;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class DataTest {

    private static Data data(String json) throws JSONException {
        return new Data(new JSONObject(json));
    }

    /** 37 rows, one per kg from 0: the first five hold -1, the rest 10 */
    private static String picker() {
        StringBuilder rows = new StringBuilder();
        for (int kg = 0; kg <= 36; kg++) {
            // Row kg holds -1 below 5 kg and 10 from 5 kg on. So 4 kg reads N/A, and 5 kg gives 10
            // mg/kg and 10 × 5 = 50 mg.
            rows.append(kg == 0 ? "" : ",").append(kg < 5 ? "[-1]" : "[10]");
        }
        return "[" + rows + "]";
    }

    @Test
    public void maintenanceFluidsUseEachTiersRate() throws JSONException {
        // The tiers are 100, 50 and 20 mL per kg per day. 10 kg gives 1000 mL/day, and 1000 / 24 =
        // 41.6667 mL/h. 16 kg gives 1000 + 6 × 50 = 1300. 25 kg gives 1000 + 500 + 5 × 20 = 1600.
        Data fluids = data("{\"result\": \"%s mL/h (%s mL/day)\", \"doses\": [100, 50, 20]}");

        assertEquals("41.6667 mL/h (1000 mL/day)", fluids.getResultLiquids(10));
        assertEquals("54.1667 mL/h (1300 mL/day)", fluids.getResultLiquids(16));
        assertEquals("66.6667 mL/h (1600 mL/day)", fluids.getResultLiquids(25));
    }

    @Test
    public void pickerTakesTheWeightsRowAndMinusOneIsNotApplicable() throws JSONException {
        Data ibuprofen = data("{\"usage\": \"%s mg/kg\", \"result\": \"%s mg\", \"picker\": " + picker() + "}");

        assertEquals("N/A", ibuprofen.getUsage(4));
        assertEquals("N/A", ibuprofen.getResult(4));
        assertEquals("10 mg/kg", ibuprofen.getUsage(5));
        assertEquals("50 mg", ibuprofen.getResult(5));
        // 40 kg is past the last of the 37 rows, so the template comes back with its %s unfilled.
        assertEquals("%s mg", ibuprofen.getResult(40));
    }

    @Test
    public void limitDecimalsRoundsToOnePlace() throws JSONException {
        String dose = "\"result\": \"%s mg\", \"doses\": [0.125]";

        // 0.125 × 3 = 0.375 keeps every digit. With limitDecimals it rounds to 0.4, and 0.125 × 8
        // = 1.0 shows as 1.
        assertEquals("0.375 mg", data("{" + dose + "}").getResult(3));
        assertEquals("0.4 mg", data("{" + dose + ", \"limitDecimals\": true}").getResult(3));
        assertEquals("1 mg", data("{" + dose + ", \"limitDecimals\": true}").getResult(8));
    }

    @Test
    public void stringPickerFillsTheWeightsRowAndKeepsTheTextOnAMismatch() throws JSONException {
        Data tube = data("{\"usage\": \"%s / %s mm\", \"string_picker\": [[\"3.0\"], [\"3.5\", \"3.0\"], [\"4\", \"4\", \"4\"]]}");

        // 1 kg's two-entry row fills both slots. 0 kg's single entry leaves the template
        // untouched. The three-entry row at 2 kg and the missing row at 3 kg both give an empty
        // string.
        assertEquals("3.5 / 3.0 mm", tube.getUsage(1));
        assertEquals("%s / %s mm", tube.getUsage(0));
        assertEquals("", tube.getUsage(2));
        assertEquals("", tube.getUsage(3));
    }
}
