/*
 * Fills one ingredient row from a single underscore-separated string: the third part picks a small
 * remote image, and all three parts make up the label.
 */
package com.syrivik.yassine.recipapp.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.syrivik.yassine.recipapp.R;
import com.syrivik.yassine.recipapp.services.RecipsServices;

public class IngridiantHolder extends RecyclerView.ViewHolder {


    TextView textView;
    ImageView imageView;

    public IngridiantHolder(@NonNull View itemView) {
        super(itemView);

        textView = itemView.findViewById(R.id.textview_ingridiant);
        // Set once when the holder is created, because every row uses the same background.
        textView.setBackgroundResource(R.color.color5);
        imageView = itemView.findViewById(R.id.imageview_ingridiant);


    }

    public void displayUI(String ingidiant, Context mContext) {
        // The input needs at least three "_"-separated parts, or item[2] throws. For example,
        // "x_y_Salt" shows "x- (y) Salt" and loads BASE_URL + "images/ingredients/Salt-Small.png"
        // with a circular crop.
        String item[] = ingidiant.split("_");
        Glide.with(mContext).load(RecipsServices.BASE_URL + "images/ingredients/" + item[2] + "-Small.png").apply(RequestOptions.circleCropTransform()).into(imageView);
        textView.setText(item[0] + "- (" + item[1] + ") " + item[2]);

    }
}
