/*
 * Binds one area name to a row: the TextView is looked up once when the holder is built, so each
 * displayUI call only sets its text.
 */
package com.syrivik.yassine.recipapp.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.syrivik.yassine.recipapp.R;

public class AreaHolder extends RecyclerView.ViewHolder {

    private TextView textView;

    public AreaHolder(@NonNull View itemView) {
        super(itemView);
        textView = itemView.findViewById(R.id.textview_area);
    }

    public void displayUI(String area) {
        textView.setText(area);
    }
}
