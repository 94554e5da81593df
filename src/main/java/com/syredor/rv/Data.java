/*
 * Holds one entry read from JSON and turns its "usage" and "result" templates into text for a
 * given weight in kg. Dose numbers come from a fixed "doses" array or, when a 37-row "picker" is
 * present, from the row for that weight, which overwrites the doses field. getUsage, getResult and
 * getResultLiquids therefore share that state, and each one resets it from the picker first.
 * Result values are multiplied by kg, usage values are not, and text-only choices come from
 * "string_picker".
 */
package com.syredor.rv;

import android.util.Log;

import java.text.DecimalFormat;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class Data {
    private String TAG = Data.class.getSimpleName();

    private String title;
    private String usage;
    private String result;

    private JSONArray doses;
    private JSONArray picker;
    /**
     * string_picker rows hold one or two strings per kg index, used only for usage text when no
     * doses apply.
     */
    private final JSONArray string_picker;

    /**
     * When true, fractional numbers show one decimal instead of up to four.
     */
    private final boolean limitDecimals;

    Data(JSONObject jsonObject) {
        title = jsonObject.optString("title");
        usage = jsonObject.optString("usage");
        result = jsonObject.optString("result");
        doses = jsonObject.optJSONArray("doses");
        picker = jsonObject.optJSONArray("picker");
        string_picker = jsonObject.optJSONArray("string_picker");
        limitDecimals = jsonObject.optBoolean("limitDecimals", false);
    }

    public String getTitle() {
        return title;
    }

    public String getUsage() {
        return usage;
    }

    /**
     * When a picker is present, the weight in kg indexes a table of exactly 37 dose arrays, valid
     * for 0 to 36 kg. The chosen row replaces doses; a weight outside that range leaves no doses.
     */
    String getUsage(int kg) {
        if (picker != null) {
            // For a picker of the wrong length, the doses beside it are kept.
            if (picker.length() == 37) {
                doses = picker.optJSONArray(kg);
            } else {
                Log.e(TAG, "picker missing data");
            }
        }
        // With no usable doses, usage falls back to the string_picker row for kg when one exists,
        // otherwise to the raw template. The two-argument getStringFormatted multiplies by 1, so
        // doses [0.1] put "0.1" into usage while getResult at 20 kg puts "2".
        return doses != null && doses.length() > 0 ? getStringFormatted(usage, doses) : usage != null ?
                string_picker != null ? getStringFromString(usage, string_picker.optJSONArray(kg)) : usage : "";
    }

    private String getStringFromString(String string, JSONArray option) {
        if (string == null || string.length() == 0 || option == null) {
            return "";
        }

        // A row of one or two strings fills that many format slots. A missing row or template
        // yields "", any other row length logs and yields "", and a template that fails to format
        // is returned unchanged.
        switch (option.length()) {
            case 1:
                try {
                    return String.format(Locale.ENGLISH, string, option.getString(0));
                } catch (Exception e) {
                    return string;
                }
            case 2:
                try {
                    return String.format(Locale.ENGLISH, string, option.getString(0), option.getString(1));
                } catch (Exception e) {
                    return string;
                }
        }
        Log.e(TAG ,"Wrong number of string_picker: " + option.length());
        return "";
    }

    String getResult(int kg) {
        if (picker != null) {
            if (picker.length() == 37) {
                doses = picker.optJSONArray(kg);
            } else {
                Log.e(TAG, "picker missing data");
            }
        }
        // Results are formatted only when doses has entries; otherwise the raw result template is
        // returned.
        return doses != null && doses.length() > 0 ? getStringFormatted(result, doses, kg) : result;
    }

    String getResultLiquids(int kg) {
        Log.d(TAG, "Liquids");
        if (picker != null) {
            if (picker.length() == 37) {
                doses = picker.optJSONArray(kg);
            } else {
                Log.e(TAG, "picker missing data");
            }
        }
        return doses != null && doses.length() > 0 ? getStringFormattedLiquids(result, doses, kg) : result;
    }

    /**
     * The daily total is tiered by weight: doses[0] per kg up to 10 kg, doses[1] per kg from 10 to
     * 20 kg and doses[2] per kg above. With the rates 100, 50 and 20, 25 kg gives 1500 + 5*20 =
     * 1600 per day, shown as an hourly value of 66.6667 and a daily value of 1600. The 1000 and
     * 1500 bases are those of the same rates.
     */
    private String getStringFormattedLiquids(String result, JSONArray doses, int kg) {
        double day;
        if (kg <= 10) {
            day = kg * doses.optInt(0);
        } else if (kg <= 20) {
            day = 1000 + ((kg - 10) * doses.optInt(1));
        } else {
            day = 1500 + ((kg - 20) * doses.optInt(2));
        }
        // The hourly figure is the first format argument and the daily one the second.
        return String.format(result, convertDouble(day / 24), convertDouble(day));
    }

    private String getStringFormatted(String string, JSONArray doses) {
        return getStringFormatted(string, doses, 1);
    }

    private String getStringFormatted(String string, JSONArray doses, int kg) {
        if (string == null || string.length() == 0) {
            return "";
        }
        // One to six doses fill that many format slots, each multiplied by kg. Any other count
        // logs the length and returns "", and a format error returns the template unchanged.
        switch (doses.length()) {
            case 1:
                // A single dose of -1 is shown as "N/A" rather than formatted.
                if (doses.optDouble(0) == -1) {
                    return "N/A";
                }
                try {
                    return String.format(Locale.ENGLISH, string, convertDouble(doses.optDouble(0) * kg));
                } catch (Exception e) {
                    return string;
                }
            case 2:
                try {
                    return String.format(Locale.ENGLISH, string, convertDouble(doses.optDouble(0) * kg), convertDouble(doses.optDouble(1) * kg));
                } catch (Exception e) {
                    return string;
                }
            case 3:
                try {
                    return String.format(Locale.ENGLISH, string, convertDouble(doses.optDouble(0) * kg), convertDouble(doses.optDouble(1) * kg), convertDouble(doses.optDouble(2) * kg));
                } catch (Exception e) {
                    return string;
                }
            case 4:
                try {
                    return String.format(Locale.ENGLISH, string, convertDouble(doses.optDouble(0) * kg), convertDouble(doses.optDouble(1) * kg), convertDouble(doses.optDouble(2) * kg), convertDouble(doses.optDouble(3) * kg));
                } catch (Exception e) {
                    return string;
                }
            case 5:
                try {
                    return String.format(Locale.ENGLISH, string, convertDouble(doses.optDouble(0) * kg), convertDouble(doses.optDouble(1) * kg), convertDouble(doses.optDouble(2) * kg), convertDouble(doses.optDouble(3) * kg), convertDouble(doses.optDouble(4) * kg));
                } catch (Exception e) {
                    return string;
                }
            case 6:
                try {
                    return String.format(Locale.ENGLISH, string, convertDouble(doses.optDouble(0) * kg), convertDouble(doses.optDouble(1) * kg), convertDouble(doses.optDouble(2) * kg), convertDouble(doses.optDouble(3) * kg), convertDouble(doses.optDouble(4) * kg), convertDouble(doses.optDouble(5) * kg));
                } catch (Exception e) {
                    return string;
                }
        }
        Log.e(TAG, "Wrong number of doses: " + doses.length());
        return "";
    }

    private String convertDouble(double d) {
        // Whole numbers print without a decimal point, e.g. 5.0 gives "5"; otherwise 1600/24 gives
        // "66.6667", or "66.7" with limitDecimals.
        return d % 1 == 0 ? String.valueOf((int) d) : limitDecimals ? new DecimalFormat("0.#").format(d) : new DecimalFormat("0.####").format(d);
    }
}
