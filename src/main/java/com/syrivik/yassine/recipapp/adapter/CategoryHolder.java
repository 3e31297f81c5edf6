/*
 * Holds the views of one category row and fills them. The remote thumbnail loads through Glide
 * when present, a local drawable is chosen by category name, and the description is cut to 80
 * characters. displayUI is called once per bind with a context for Glide.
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
import com.syrivik.yassine.recipapp.model.Category;

public class CategoryHolder extends RecyclerView.ViewHolder {

    private ImageView imageView, imageView_categname;
    private TextView textView_desc;


    public CategoryHolder(@NonNull View itemView) {
        super(itemView);

        imageView = itemView.findViewById(R.id.imageview_categ);
        imageView_categname = itemView.findViewById(R.id.imageview_categ_name);
        textView_desc = itemView.findViewById(R.id.textview_categ_desc);

    }

    /**
     * The thumbnail load is skipped when its value is null, and the description must be non-null
     * because its length is read directly.
     */
    public void displayUI(Category category, Context mcontext) {
        if (category.getStrCategoryThumb() != null) {
            Glide.with(mcontext).load(category.getStrCategoryThumb()).into(imageView);
        }
        showImageCateg(category, mcontext);
        // A description of 80 or more characters shows its first 80 characters plus "...". One of
        // exactly 80 characters therefore gains the ellipsis with nothing removed. For example,
        // 100 characters show 80 plus "...", and 79 are shown whole.
        if (category.getStrCategoryDescription().length() >= 80) {

            textView_desc.setText(category.getStrCategoryDescription().substring(0, 80) + "...");
        } else {
            textView_desc.setText(category.getStrCategoryDescription());
        }
    }

    private void showImageCateg(Category category, Context mcontext) {

        // Matches the exact, case-sensitive category name, which must be non-null for a string
        // switch. A name with no case leaves imageView_categname unchanged.
        switch (category.getStrCategory()) {
            case "Beef":
                Glide.with(mcontext).load(R.drawable.beef).into(imageView_categname);
                break;
            case "Chicken":
                Glide.with(mcontext).load(R.drawable.chiken).into(imageView_categname);
                break;
            case "Dessert":
                Glide.with(mcontext).load(R.drawable.desert).into(imageView_categname);
                break;
            case "Lamb":
                Glide.with(mcontext).load(R.drawable.lamb).into(imageView_categname);
                break;
            case "Miscellaneous":
                Glide.with(mcontext).load(R.drawable.miscellaneous).into(imageView_categname);
                break;
            case "Pasta":
                Glide.with(mcontext).load(R.drawable.pasta).into(imageView_categname);
                break;
            case "Pork":
                Glide.with(mcontext).load(R.drawable.pork).into(imageView_categname);
                break;
            case "Seafood":
                Glide.with(mcontext).load(R.drawable.seafood).into(imageView_categname);
                break;
            case "Side":
                Glide.with(mcontext).load(R.drawable.side).into(imageView_categname);
                break;
            case "Starter":
                Glide.with(mcontext).load(R.drawable.starter).into(imageView_categname);
                break;
            case "Vegan":
                Glide.with(mcontext).load(R.drawable.vegan).into(imageView_categname);
                break;
            case "Vegetarian":
                Glide.with(mcontext).load(R.drawable.vegetarian).into(imageView_categname);
                break;
        }

    }
}
