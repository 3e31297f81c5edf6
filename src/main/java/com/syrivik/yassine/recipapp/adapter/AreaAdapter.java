/*
 * Binds an array of strings to a RecyclerView, one row per element, using the raw_area layout and
 * AreaHolder.displayUI. The array is held by reference, and the item count is its length.
 */
package com.syrivik.yassine.recipapp.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syrivik.yassine.recipapp.R;

public class AreaAdapter extends RecyclerView.Adapter<AreaHolder> {

    private String[] listeArea;

    public AreaAdapter(String[] listeArea) {
        this.listeArea = listeArea;
    }

    @NonNull
    @Override
    public AreaHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.raw_area,viewGroup, false);
        return new AreaHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AreaHolder areaHolder, int i) {

        // i runs from 0 to length - 1, so each element fills exactly one row.
        areaHolder.displayUI(listeArea[i]);

    }

    @Override
    public int getItemCount() {
        return listeArea.length;
    }
}
