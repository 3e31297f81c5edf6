/*
 * Feeds a RecyclerView from a category list it holds by reference. The row count is that list's
 * size, and each row is inflated from raw_category and filled by its holder. addData grows the
 * same list and then asks for a full redraw, so the count and the rows stay in step.
 */
package com.syrivik.yassine.recipapp.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syrivik.yassine.recipapp.R;
import com.syrivik.yassine.recipapp.model.Category;

import java.util.List;

/**
 * Category rows, each bound through CategoryHolder with the adapter's context.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryHolder> {

    private List<Category> categories;
    private Context context;

    public CategoryAdapter(List<Category> categories, Context context) {
        this.categories = categories;
        this.context = context;
    }

    @NonNull
    @Override
    public CategoryHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        // attachToRoot is false because the RecyclerView attaches the row itself. The parent is
        // still passed so the row's layout params are taken from it.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.raw_category, viewGroup, false);
        return new CategoryHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryHolder categoryHolder, int i) {

        // i is always below getItemCount, which is the list size, so get(i) stays in range.
        categoryHolder.displayUI(categories.get(i), context);

    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    /**
     * Appends to the list given to the constructor, which must be mutable, and redraws all rows.
     */
    public void addData(List<Category> categories) {
        this.categories.addAll(categories);
        notifyDataSetChanged();
    }
}
