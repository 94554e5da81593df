/*
 * Feeds an expandable list where each parent row is a Category and each child row is one of its
 * Data items, all worked out for the single WeightCategory given at construction. Every parent
 * gets PARENT_NORMAL, and each child gets a view type chosen from its parent's name. That type
 * then picks the layout and holder class built in onCreateChildViewHolder. Binding hands the
 * shared weight to every holder, so all visible doses come from that one weight.
 */
package com.syredor.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.UiThread;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bignerdranch.expandablerecyclerview.ChildViewHolder;
import com.bignerdranch.expandablerecyclerview.ExpandableRecyclerAdapter;
import com.syredor.R;
import com.syredor.model.WeightCategory;
import com.syredor.rv.Category;
import com.syredor.rv.CategoryViewHolder;
import com.syredor.rv.Data;
import com.syredor.rv.DataViewHolder;
import com.syredor.rv.FluidsDataViewHolder;

import java.util.List;

public class CategoryAdapter extends ExpandableRecyclerAdapter<Category, Data, CategoryViewHolder, ChildViewHolder> {
    /**
     * Child types 0 to 3 and the parent type 4 must stay distinct, since isParentViewType tells
     * parents from children by value alone.
     */
    private static final int CHILD_NORMAL = 0;
    private static final int CHILD_APGAR = 1;
    private static final int CHILD_TRAUMA = 2;
    private static final int CHILD_LIQUIDS = 3;

    private static final int PARENT_NORMAL = 4;

    private LayoutInflater mInflater;
    private WeightCategory weight;

    public CategoryAdapter(Context ctx, @NonNull List<Category> data, WeightCategory weight) {
        super(data);
        mInflater = LayoutInflater.from(ctx);
        this.weight = weight;
        // The same list given to the library is kept so view-type and bind choices can look up a
        // parent's name and children by position.
        mCategories = data;
    }
    @NonNull
    @Override
    @UiThread
    public CategoryViewHolder onCreateParentViewHolder(@NonNull ViewGroup parentViewGroup, int viewType) {
        View categoryView = mInflater.inflate(R.layout.category_view, parentViewGroup, false);
        return new CategoryViewHolder(categoryView);
    }

    @Override
    public boolean isParentViewType(int viewType) {
        return (viewType == PARENT_NORMAL);
    }

    @Override
    @NonNull
    public ChildViewHolder onCreateChildViewHolder(@NonNull ViewGroup childViewGroup, int viewType) {
        ChildViewHolder holder;
        View dataView;
        // APGAR and Trauma rows get a plain ChildViewHolder over a fixed layout, so
        // onBindChildViewHolder has nothing to bind for them; Fluids and all other names share
        // data_view but differ in holder class.
        switch (viewType) {
            case CHILD_APGAR:
                dataView = mInflater.inflate(R.layout.apgar, childViewGroup, false);
                holder = new ChildViewHolder(dataView);
                break;
            case CHILD_TRAUMA:
                dataView = mInflater.inflate(R.layout.trauma, childViewGroup, false);
                holder = new ChildViewHolder(dataView);
                break;
            case CHILD_LIQUIDS:
                dataView = mInflater.inflate(R.layout.data_view, childViewGroup, false);
                holder = new FluidsDataViewHolder(dataView);
                break;
            default:
                dataView = mInflater.inflate(R.layout.data_view, childViewGroup, false);
                holder = new DataViewHolder(dataView);
                break;
        }
        return holder;
    }

    private List<Category> mCategories;
    // Child view type is chosen by the parent category's name
    @Override
    public int getChildViewType(int parentPosition, int childPosition) {
        // Matching ignores case, so "apgar" or "FLUIDS" take the same branch; any other name falls
        // to CHILD_NORMAL.
        return mCategories.get(parentPosition).getName().compareToIgnoreCase("APGAR") == 0 ?
                CHILD_APGAR : mCategories.get(parentPosition).getName().compareToIgnoreCase("Trauma") == 0 ?
                CHILD_TRAUMA : mCategories.get(parentPosition).getName().compareToIgnoreCase("Fluids") == 0 ? CHILD_LIQUIDS :
                        CHILD_NORMAL;
    }

    @Override
    public int getParentViewType(int parentPosition) {
        // Normal supported types.  Differentiate between Parents and children.
        return PARENT_NORMAL;
    }

    @Override
    public void onBindParentViewHolder(@NonNull CategoryViewHolder categoryViewHolder, int parentPosition, @NonNull final Category category) {
        categoryViewHolder.bind(category, weight);
    }
    @Override
    public void onBindChildViewHolder(@NonNull ChildViewHolder childViewHolder, int parentPosition, int childPosition, @NonNull final Data data) {
        // FluidsDataViewHolder is a DataViewHolder, so it must be tested first or fluid rows would
        // take the plain bind.
        if (childViewHolder instanceof FluidsDataViewHolder) {
            // Within a Fluids category, only the child titled "D51/2 NS + 20mEq KCl" (ignoring
            // case) gets the tiered daily result; its other children bind as ordinary dose rows.
            if (mCategories.get(parentPosition).getChildList().get(childPosition).getTitle().compareToIgnoreCase("D51/2 NS + 20mEq KCl") == 0) {
                ((FluidsDataViewHolder) childViewHolder).bindFluids(data, weight);
            } else {
                ((FluidsDataViewHolder) childViewHolder).bind(data, weight);
            }
        } else if (childViewHolder instanceof DataViewHolder) {
            ((DataViewHolder) childViewHolder).bind(data, weight);
        }
    }
}
