/*
 * Binds Meal entries to raw_meal_list rows through MealHolder, passing the same context to every
 * bind. addData, clearData and getMealAtPosition all work on the list the constructor received.
 */
package com.syrivik.yassine.recipapp.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syrivik.yassine.recipapp.R;
import com.syrivik.yassine.recipapp.model.Meal;

import java.util.List;

public class MealAdapter extends RecyclerView.Adapter<MealHolder> {

    private List<Meal> mealList;
    private Context context;

    public MealAdapter(List<Meal> mealList, Context context) {
        this.mealList = mealList;
        this.context = context;
    }

    @NonNull
    @Override
    public MealHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.raw_meal_list, viewGroup, false);
        return new MealHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MealHolder mealHolder, int i) {

        mealHolder.displayUI(mealList.get(i), context);

    }

    @Override
    public int getItemCount() {
        return mealList.size();
    }

    public void addData(List<Meal> mealList) {
        // Appends into the list passed to the constructor, so the caller sees the new items too.
        // Every row is then rebound.
        this.mealList.addAll(mealList);
        notifyDataSetChanged();
    }

    /**
     * Clears the caller's list in place and refreshes all rows.
     */
    public void clearData() {
        this.mealList.clear();
        notifyDataSetChanged();
    }

    /**
     * Valid positions are 0 to getItemCount() - 1. Any other position throws
     * IndexOutOfBoundsException.
     */
    public Meal getMealAtPosition(int i) {
        return mealList.get(i);
    }
}
