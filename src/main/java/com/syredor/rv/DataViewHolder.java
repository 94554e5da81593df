/*
 * Fills a child row's title, usage and result views from a Data entry at the category's weight,
 * hiding whichever parts have no text.
 */
package com.syredor.rv;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.bignerdranch.expandablerecyclerview.ChildViewHolder;
import com.syredor.R;
import com.syredor.model.WeightCategory;

public class DataViewHolder extends ChildViewHolder {
    TextView tvTitle;
    TextView tvUsage;
    TextView tvResult;

    public DataViewHolder(@NonNull View itemView) {
        super(itemView);
        tvTitle = itemView.findViewById(R.id.tvTitle);
        tvUsage = itemView.findViewById(R.id.tvUsage);
        tvResult = itemView.findViewById(R.id.tvResult);
    }

    public void bind(@NonNull final Data data, WeightCategory wc) {
        // Each view is first cleared and made visible because holders are reused for other rows
        // and may carry an earlier row's text or hidden state.
        tvTitle.setText("");
        tvTitle.setVisibility(View.VISIBLE);
        tvResult.setText("");
        tvResult.setVisibility(View.VISIBLE);
        tvUsage.setText("");
        tvUsage.setVisibility(View.VISIBLE);
        if (data.getTitle().length() == 0) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setText(data.getTitle());
            tvTitle.setVisibility(View.VISIBLE);
        }
        if (data.getResult(wc.getKg()).length() != 0) {
            tvUsage.setText(data.getUsage(wc.getKg()));
            tvResult.setText(data.getResult(wc.getKg()));
            tvResult.setVisibility(View.VISIBLE);
        } else if (data.getUsage(wc.getKg()).length() != 0) {
            tvResult.setText(data.getUsage(wc.getKg()));
        } else {
            tvUsage.setVisibility(View.GONE);
            tvResult.setVisibility(View.GONE);
        }
    }
}
