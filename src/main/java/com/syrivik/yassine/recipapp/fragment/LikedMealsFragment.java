/*
 * Lists the meals saved as favourites, reading them from the local database into a MainMealAdapter
 * and hiding an empty-list message when any are found. Tapping a row opens a MealFragment for that
 * meal. It opens in a second pane when the activity layout has one; otherwise it opens in
 * frame_fragment_liked and the list is hidden. The adapter sits in a static field so refreshData
 * can reload the list from elsewhere while this view exists; onDestroyView clears that field.
 */
package com.syrivik.yassine.recipapp.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syrivik.yassine.recipapp.R;
import com.syrivik.yassine.recipapp.adapter.MainMealAdapter;
import com.syrivik.yassine.recipapp.dao.RecipDatabases;
import com.syrivik.yassine.recipapp.model.MealsDetail;
import com.syrivik.yassine.recipapp.utils.RecyclerviewItemClickSupport;

import java.util.ArrayList;
import java.util.List;

public class LikedMealsFragment extends Fragment{


    private RecyclerView recyclerView;
    private TextView textView_list_empty;
    /**
     * Static so refreshData can reach the list without an instance. It holds the adapter, and
     * through it the Context, of the view shown now, and is let go with that view.
     */
    public static MainMealAdapter adapter;
    private LinearLayoutManager layoutManager;
    private List<MealsDetail> mealsDetails;
    private MealFragment mealFragment;

    public LikedMealsFragment() {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_liked_meals, parent, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.recyclerview_liked);
        textView_list_empty = view.findViewById(R.id.fragmentmeal_textview);
        confifurationRecyclerView();
        // The adapter was just created empty by confifurationRecyclerView, so this first load is
        // the whole list.
        adapter.addData(RecipDatabases.getInstance(getContext()).recipDao().getLikedMeal());
        // This is the only place the message's visibility changes: it is hidden when the first
        // load finds at least one row.
        if (adapter.getItemCount() > 0){
            textView_list_empty.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null marks that no liked list is shown, and refreshData checks for it before touching
        // the adapter.
        adapter = null;
    }

    private void confifurationRecyclerView() {
        mealsDetails = new ArrayList<>();
        adapter = new MainMealAdapter(mealsDetails, getContext());
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        RecyclerviewItemClickSupport.addTo(recyclerView, R.layout.raw_main_entete).setOnItemClickListener((recyclerView, position, v) -> {
            startFragtmentMEal(recyclerView, position, v);
        });
    }



    private void startFragtmentMEal(RecyclerView recyclerView, int position, View v) {
        // No second_fragment means a single-pane layout, so the detail frame is made visible and
        // the list is hidden to let the detail take its place.
        if (getActivity().findViewById(R.id.second_fragment)==null){
            if (getActivity().findViewById(R.id.frame_fragment_liked).getVisibility() == View.GONE){
                getActivity().findViewById(R.id.frame_fragment_liked).setVisibility(View.VISIBLE);
            }
            this.recyclerView.setVisibility(View.GONE);
        }
        mealFragment = new MealFragment();
        // The detail fragment gets this fragment and the tapped row's meal id as plain fields, set
        // before the transaction commits.
        mealFragment.sender =this;
        mealFragment.mealId = adapter.getMealDetailAtPosition(position).getIdMeal();
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();

        // In a two-pane layout the list stays visible and only the second pane changes.
        if (getActivity().findViewById(R.id.second_fragment)!=null){
            transaction.replace(R.id.second_fragment,mealFragment);
        }else{
            transaction.replace(R.id.frame_fragment_liked,mealFragment);
        }

        // commit is asynchronous, so the MealFragment attaches on a later pass of the main loop.
        transaction.commit();
    }

    /**
     * Clears before reloading so favourites are not listed twice. Does nothing while no liked list
     * is shown.
     */
    public static void refreshData(Context context) {
        if (adapter!=null){
            adapter.clearData();
            adapter.addData(RecipDatabases.getInstance(context).recipDao().getLikedMeal());
        }
    }
}
