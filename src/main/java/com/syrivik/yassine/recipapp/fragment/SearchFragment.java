/*
 * Searches meals by name as the user types and lists the results; tapping a result opens a
 * MealFragment for that meal. Each non-empty query sends a request with a fresh callback stored in
 * searchCallbacks, and a reply is shown only if its callback is still the stored one, so replies
 * to older queries are dropped. When the activity has no second_fragment view, the search box and
 * list are hidden and the meal replaces the search frame. Otherwise the meal goes into
 * second_fragment and the list stays visible.
 */
package com.syrivik.yassine.recipapp.fragment;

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

import com.arlib.floatingsearchview.FloatingSearchView;
import com.syrivik.yassine.recipapp.MainActivity;
import com.syrivik.yassine.recipapp.R;
import com.syrivik.yassine.recipapp.adapter.MainMealAdapter;
import com.syrivik.yassine.recipapp.model.MealsDetail;
import com.syrivik.yassine.recipapp.model.MealsDetails;
import com.syrivik.yassine.recipapp.services.RecipsCalls;
import com.syrivik.yassine.recipapp.utils.RecyclerviewItemClickSupport;

import java.util.ArrayList;
import java.util.List;

public class SearchFragment extends Fragment {
    private List<MealsDetail> mealsDetails;
    private MainMealAdapter adapter;
    private FloatingSearchView msearchView;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    /**
     * The meal fragment opened by the latest tap; each tap replaces it.
     */
    private MealFragment mealFragment;
    // RecipsCalls holds its callbacks weakly, so the fragment keeps the latest search's own.
    private RecipsCalls.CallbacksMealsDetails searchCallbacks;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        msearchView= view.findViewById(R.id.floating_search_view);
        recyclerView = view.findViewById(R.id.recyclerview_searchmeal);
        confifurationRecyclerView();
        msearchView.setOnQueryChangeListener(new FloatingSearchView.OnQueryChangeListener() {
            @Override
            public void onSearchTextChanged(String oldQuery, String newQuery) {
                ((MainActivity)getActivity()).hideNaviguationBar();
                // An empty query clears the list without a request. Every other change sends a new
                // search, whose answer alone is shown.
                if (newQuery.isEmpty()) {
                    // Clearing the stored callback makes any reply still in flight fail the
                    // identity check, so it cannot refill the emptied list.
                    searchCallbacks = null;
                    adapter.clearData();
                } else
                RecipsCalls.searchMealByName(searchCallbacks = new RecipsCalls.CallbacksMealsDetails() {
                    @Override
                    public void onResponse(@Nullable MealsDetails mealDetails) {
                        // Results replace the list only when the latest search returns meals. A
                        // search with no matches keeps the previous results on screen.
                        if(this == searchCallbacks && mealDetails!=null && mealDetails.getMeals()!=null && mealDetails.getMeals().size()>0){
                            // Clear then add, so the list shows only this search's meals instead
                            // of appending them to the last results.
                            adapter.clearData();
                            adapter.addData(mealDetails.getMeals());
                        }

                    }

                    @Override
                    public void onFailure(Throwable t) {

                    }
                },newQuery);
            }
        });

    }

    /**
     * The adapter starts empty and is filled only by the search callbacks.
     */
    private void confifurationRecyclerView(){
        mealsDetails = new ArrayList<>();
        adapter = new MainMealAdapter(mealsDetails,getContext());
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // A tap on a result row opens that meal.
        RecyclerviewItemClickSupport.addTo(recyclerView, R.layout.raw_main_entete)
                .setOnItemClickListener((recyclerView1, position, v) -> startFragtmentMEal(recyclerView1,position,v));
    }

    private void startFragtmentMEal(RecyclerView recyclerView, int position, View v) {
        // Without a second_fragment view the meal takes the search frame, so the search box and
        // list are hidden first.
        if (getActivity().findViewById(R.id.second_fragment)==null){
            msearchView.setVisibility(View.GONE);
            this.recyclerView.setVisibility(View.GONE);
        }
        mealFragment = new MealFragment();
        MealFragment.sender = this;
        // Set before the transaction commits, so the new fragment's onViewCreated requests this
        // meal.
        mealFragment.mealId = adapter.getMealDetailAtPosition(position).getIdMeal();
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        if (getActivity().findViewById(R.id.second_fragment)!=null)
            transaction.replace(R.id.second_fragment,mealFragment);
        else
        transaction.replace(R.id.frame_fragment_search,mealFragment);
        transaction.commit();
    }

}
