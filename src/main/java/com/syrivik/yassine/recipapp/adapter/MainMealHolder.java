/*
 * Fills one meal header row: the thumbnail through Glide, a local category drawable chosen by
 * name, the meal name and area, and an exit button. When a MainActivity is given, the button shows
 * its interstitial, if one has loaded, and finishes it. Otherwise the button is hidden.
 */
package com.syrivik.yassine.recipapp.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.syrivik.yassine.recipapp.MainActivity;
import com.syrivik.yassine.recipapp.R;
import com.syrivik.yassine.recipapp.model.MealsDetail;

public class MainMealHolder extends RecyclerView.ViewHolder {

    ImageView imageView, imageView_catge;
    TextView textView, textView_area;
    private ImageButton exit_app;
    private MainActivity mainActivity;


    public MainMealHolder(@NonNull View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.imageview_main_entete);
        imageView_catge = itemView.findViewById(R.id.imageview_main_entete_categ);
        textView = itemView.findViewById(R.id.textview_main_entete);
        textView_area = itemView.findViewById(R.id.textview_main_area);
        exit_app = itemView.findViewById(R.id.btn_exit);


    }

    public void displayUI(MealsDetail mealsDetail, Context mcontext, MainActivity activity) {

        // The thumbnail is requested only when the meal name is non-null.
        if (mealsDetail.getStrMeal() != null) {
            Glide.with(mcontext).load(mealsDetail.getStrMealThumb()).into(imageView);
        }
        showImageCateg(mealsDetail, mcontext);

        textView.setText(mealsDetail.getStrMeal());

        // A null area leaves the area text view unchanged.
        if (mealsDetail.getStrArea() != null) {
            textView_area.setText(mealsDetail.getStrArea());
        }
        // Without an activity there is nothing to finish, so the button is removed from the
        // layout.
        if (activity == null) {
            exit_app.setVisibility(View.GONE);
        } else {
            exit_app.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (v.getId() == R.id.btn_exit) {
                        // Requires configuerAdmob to have run, because mInterstitialAd is null
                        // until then and isLoaded would throw.
                        if (activity.mInterstitialAd.isLoaded()) {
                            activity.mInterstitialAd.show();
                        }
                        // Finishes whether or not the interstitial was shown.
                        activity.finish();
                    }
                }
            });
        }

    }

    /**
     * Shares its category-to-drawable mapping with CategoryHolder. The category name must be
     * non-null for the string switch, and any name with no case leaves imageView_catge unchanged.
     */
    private void showImageCateg(MealsDetail mealsDetail, Context mcontext) {

        switch (mealsDetail.getStrCategory()) {
            case "Beef":
                Glide.with(mcontext).load(R.drawable.beef).into(imageView_catge);
                break;
            case "Chicken":
                Glide.with(mcontext).load(R.drawable.chiken).into(imageView_catge);
                break;
            case "Dessert":
                Glide.with(mcontext).load(R.drawable.desert).into(imageView_catge);
                break;
            case "Lamb":
                Glide.with(mcontext).load(R.drawable.lamb).into(imageView_catge);
                break;
            case "Miscellaneous":
                Glide.with(mcontext).load(R.drawable.miscellaneous).into(imageView_catge);
                break;
            case "Pasta":
                Glide.with(mcontext).load(R.drawable.pasta).into(imageView_catge);
                break;
            case "Pork":
                Glide.with(mcontext).load(R.drawable.pork).into(imageView_catge);
                break;
            case "Seafood":
                Glide.with(mcontext).load(R.drawable.seafood).into(imageView_catge);
                break;
            case "Side":
                Glide.with(mcontext).load(R.drawable.side).into(imageView_catge);
                break;
            case "Starter":
                Glide.with(mcontext).load(R.drawable.starter).into(imageView_catge);
                break;
            case "Vegan":
                Glide.with(mcontext).load(R.drawable.vegan).into(imageView_catge);
                break;
            case "Vegetarian":
                Glide.with(mcontext).load(R.drawable.vegetarian).into(imageView_catge);
                break;
        }

    }
}
