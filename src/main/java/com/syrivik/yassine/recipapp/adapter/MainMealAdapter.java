/*
 * Binds MealsDetail entries to rows built from raw_main_entete through MainMealHolder. The
 * optional MainActivity is passed to every holder, and its presence decides whether the exit
 * button works or is hidden. addData, clearData and position lookups all act on the list given to
 * the constructor.
 */
package com.syrivik.yassine.recipapp.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syrivik.yassine.recipapp.MainActivity;
import com.syrivik.yassine.recipapp.R;
import com.syrivik.yassine.recipapp.model.MealsDetail;

import java.util.List;

public class MainMealAdapter extends RecyclerView.Adapter<MainMealHolder> {


    private List<MealsDetail> mealList;
    private Context context;
    /**
     * Null when the two-argument constructor is used, and each row then hides its exit button.
     */
    private MainActivity activity;

    public MainMealAdapter(List<MealsDetail> mealList, Context context) {
        this.mealList = mealList;
        this.context = context;
    }

    public MainMealAdapter(List<MealsDetail> mealList, Context context, MainActivity activity) {
        this.mealList = mealList;
        this.context = context;
        this.activity = activity;
    }

    @NonNull
    @Override
    public MainMealHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.raw_main_entete, viewGroup, false);

        return new MainMealHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MainMealHolder mainMealHolder, int i) {

        mainMealHolder.displayUI(mealList.get(i), context, activity);

    }

    @Override
    public int getItemCount() {
        return mealList.size();
    }

    public void addData(List<MealsDetail> mealList) {

        // Appends into the caller's list itself, then rebinds all rows.
        this.mealList.addAll(mealList);
        notifyDataSetChanged();
    }

    /**
     * Empties the caller's list as well, because the adapter holds the same list object.
     */
    public void clearData() {
        this.mealList.clear();
        notifyDataSetChanged();
    }

    /**
     * Valid positions are 0 to getItemCount() - 1.
     */
    public MealsDetail getMealDetailAtPosition(int i) {
        return mealList.get(i);
    }

}
