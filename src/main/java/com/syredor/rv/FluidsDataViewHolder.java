/*
 * Binds a fluid row like DataViewHolder does, except that usage is shown as its raw template and
 * the result comes from the weight-tiered daily total.
 */
package com.syredor.rv;

import android.support.annotation.NonNull;
import android.view.View;

import com.syredor.model.WeightCategory;

public class FluidsDataViewHolder extends DataViewHolder {

    public FluidsDataViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public void bindFluids(final Data data, WeightCategory wc) {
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
        // An empty result leaves usage and result visible but blank, since unlike bind there is no
        // branch that hides them.
        if (data.getResult(wc.getKg()).length() != 0) {
            tvUsage.setText(data.getUsage());
            tvResult.setText(data.getResultLiquids(wc.getKg()));
            tvResult.setVisibility(View.VISIBLE);
        }
    }
}
