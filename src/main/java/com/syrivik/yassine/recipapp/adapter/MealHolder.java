/*
 * Binds one meal row of a list: it loads the meal's thumbnail with Glide and shows the meal's name
 * on a background picked at random from twelve colour resources. It also looks the meal up in the
 * local Room database and shows or clears a favourite mark to match. The lookup runs on the
 * calling thread, which the database allows through main-thread queries.
 */
package com.syrivik.yassine.recipapp.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.syrivik.yassine.recipapp.R;
import com.syrivik.yassine.recipapp.dao.RecipDatabases;
import com.syrivik.yassine.recipapp.model.Meal;
import com.syrivik.yassine.recipapp.model.MealsDetail;

import java.util.Random;

public class MealHolder extends RecyclerView.ViewHolder {
    /**
     * These are colour resource ids, not colour values, so setBackgroundResource resolves them
     * when a row is bound.
     */
    int colors[] = {R.color.color1,R.color.color2,R.color.color3,R.color.color4,R.color.color5,R.color.color6
            ,R.color.color7,R.color.color8,R.color.color9,R.color.color10,R.color.color11,R.color.color12};
    Random r = new Random();
    ImageView imageView;
    TextView textView;
    ImageView imageViewFavorit;
    public MealHolder(@NonNull View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.imageview_meal_list);
        imageViewFavorit = itemView.findViewById(R.id.imageview_meal_favorit);
        textView = itemView.findViewById(R.id.textview_meal_lisy_name);
    }

    public void displayUI(Meal meal, Context context) {
        if (meal.getStrMeal()!=null)
        Glide.with(context).load(meal.getStrMealThumb()).into(imageView);
        textView.setText(meal.getStrMeal());
        // nextInt(12) gives 0 to 11, so the same row can get a different colour each time it is
        // bound.
        textView.setBackgroundResource(colors[r.nextInt(colors.length)]);
        // A favourites row with this id means the meal is liked; null means it is not.
        MealsDetail mealsDetail =RecipDatabases.getInstance(context).recipDao()
                .getFavoritMealByIdMeal(meal.getIdMeal());
        if (mealsDetail!=null){
            Glide.with(context).load(R.drawable.ic_favorit).into(imageViewFavorit);
        } else {
            // A recycled row may still show the mark of the meal it showed before.
            Glide.with(context).clear(imageViewFavorit);
        }
    }
}
