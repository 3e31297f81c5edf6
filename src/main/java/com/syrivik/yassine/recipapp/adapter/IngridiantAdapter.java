/*
 * Shows a list of ingredient strings, one row each, through IngridiantHolder. The context passed
 * in is forwarded to every holder for image loading. addData and getItemAt work on the same list
 * the constructor received.
 */
package com.syrivik.yassine.recipapp.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syrivik.yassine.recipapp.R;

import java.util.List;

public class IngridiantAdapter extends RecyclerView.Adapter<IngridiantHolder> {

    private List<String> ingridiants;
    private Context mContext;

    public IngridiantAdapter(List<String> ingridiants, Context mContext) {
        this.ingridiants = ingridiants;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public IngridiantHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.raw_ingridiant, viewGroup, false);


        return new IngridiantHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull IngridiantHolder ingridiantHolder, int i) {

        ingridiantHolder.displayUI(ingridiants.get(i), mContext);


    }

    @Override
    public int getItemCount() {
        return ingridiants.size();
    }

    public void addData(List<String> ingridiants) {
        // Appends to the list given to the constructor, so that list changes too.
        // notifyDataSetChanged then rebinds every row.
        this.ingridiants.addAll(ingridiants);
        notifyDataSetChanged();
    }
    /**
     * Valid positions are 0 to getItemCount() - 1. Any other position throws
     * IndexOutOfBoundsException.
     */
    public String getItemAt(int position){
        return ingridiants.get(position);
    }
}
