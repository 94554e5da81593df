package com.syredor.rv;

import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bignerdranch.expandablerecyclerview.ParentViewHolder;
import com.syredor.R;
import com.syredor.model.WeightCategory;

public class CategoryViewHolder extends ParentViewHolder<Category, Data> {
    TextView tvName;
    ImageView ivColor;

    public CategoryViewHolder(@NonNull View itemView) {
        super(itemView);
        tvName = itemView.findViewById(R.id.tvName);
        ivColor = itemView.findViewById(R.id.ivColor);
        // A tap on the header expands or collapses the category
        setMainItemClickToExpand();
    }

    /**
     * Shows the category's name beside a swatch of the weight's colour.
     */
    public void bind(@NonNull final Category category, WeightCategory wc) {
        tvName.setText(category.getName());
        ivColor.setImageDrawable(new ColorDrawable(wc.getColor()));
    }
}
