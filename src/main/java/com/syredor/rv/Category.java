/*
 * Turns one JSON object into a list parent: "name" (default "N/A") and an "information" array
 * whose elements each become a Data child, in array order.
 */
package com.syredor.rv;

import com.bignerdranch.expandablerecyclerview.model.Parent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Category implements Parent<Data> {
    private String name;
    private List<Data> information;

    public Category(JSONObject json) {
        this.name = json.optString("name", "N/A");
        JSONArray array = json.optJSONArray("information");
        information = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            information.add(new Data(array.optJSONObject(i)));
        }
    }

    @Override
    public List<Data> getChildList() {
        return information;
    }

    @Override
    public boolean isInitiallyExpanded() {
        // Every category starts collapsed until the user expands it.
        return false;
    }

    public String getName() {
        return name;
    }
}
