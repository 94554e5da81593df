/*
 * Lists weight categories, each row showing the kg and pound values through a formatting string
 * beside a swatch filled with the category's color.
 */
package com.syredor.adapters;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.syredor.R;
import com.syredor.model.WeightCategory;

import java.util.List;

public class CustomAdapter extends ArrayAdapter<WeightCategory> {

    public CustomAdapter(Context context, int resource, List<WeightCategory> items) {
        super(context, resource, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View v = convertView;

        // A recycled row is reused as is; a new one is inflated only when the list has none to
        // hand back.
        if (v == null) {
            v = LayoutInflater.from(getContext()).inflate(R.layout.list_item, null);
        }

        WeightCategory weightCategory = getItem(position);

        TextView title = v.findViewById(R.id.tvDescription);
        ImageView color = v.findViewById(R.id.ivColor);
        if(weightCategory != null) {
            // The string resource receives kg as an int and pounds as a double, in that order.
            title.setText(getContext().getResources().getString(R.string.description_formatter, weightCategory.getKg(), weightCategory.getLbs()));
            color.setImageDrawable(new ColorDrawable(weightCategory.getColor()));
        }
        return v;
    }
}
