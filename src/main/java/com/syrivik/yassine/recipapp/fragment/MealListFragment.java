/*
 * Shows the meals of one category or area. On view creation it builds an empty pager adapter and
 * an empty list adapter, and wires taps on either to open a MealFragment. It then starts one
 * fetch, chosen by which filter field is set. RecipsCalls answers through onResponse, which feeds
 * the same meal list to both adapters. A meal opens in second_fragment when the activity's layout
 * has that container, otherwise in frame_fragment.
 */
package com.syrivik.yassine.recipapp.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syrivik.yassine.recipapp.R;
import com.syrivik.yassine.recipapp.adapter.MealAdapter;
import com.syrivik.yassine.recipapp.adapter.ViewPagerAdapter;
import com.syrivik.yassine.recipapp.model.Meal;
import com.syrivik.yassine.recipapp.model.Meals;
import com.syrivik.yassine.recipapp.services.RecipsCalls;
import com.syrivik.yassine.recipapp.utils.RecyclerviewItemClickSupport;

import java.util.ArrayList;

/**
 * The meals of one category or one area: a pager of five of them picked at random, over the list
 * of all. Exactly one of strCateg and strArea is set by MainFragment before the view is created.
 */
public class MealListFragment extends Fragment implements RecipsCalls.CallbacksMeals {
    /**
     * Checked before strArea, so when both are set the meals are fetched by category only.
     */
    public String strCateg;
    public String strArea;
    private ViewPager viewPager;
    private ViewPagerAdapter viewPagerAdapter;
    private RecyclerView recyclerView;
    private MealAdapter adapter;
    /**
     * Holds only the most recently opened meal; each tap builds a new fragment.
     */
    private MealFragment mealFragment;

    public MealListFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_meal_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewPager = view.findViewById(R.id.viewpager_meal_list);
        recyclerView = view.findViewById(R.id.recyclerview_meal_list);
        // Both adapters start empty and are filled only by addData in onResponse.
        viewPagerAdapter = new ViewPagerAdapter(getContext(), new ArrayList<>());
        viewPagerAdapter.setOnItemClickListener(meal -> startFramentMeal(meal));
        viewPager.setAdapter(viewPagerAdapter);
        adapter = new MealAdapter(new ArrayList<>(), getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // The row layout id is reused as the key under which the click support is stored as a tag
        // on this RecyclerView. The clicked position is turned back into a meal through the list
        // adapter.
        RecyclerviewItemClickSupport.addTo(recyclerView, R.layout.raw_meal_list).setOnItemClickListener((recyclerView, position, v) -> {
            startFramentMeal(adapter.getMealAtPosition(position));
        });
        // The fetch starts only after both adapters exist, because onResponse writes into them.
        if (strCateg != null) {
            RecipsCalls.fetchMealsByStrCateg(this, strCateg);
        } else {
            RecipsCalls.fetchMealsByStrArea(this, strArea);
        }
    }

    private void startFramentMeal(Meal meal) {
        mealFragment = new MealFragment();
        // The meal fragment gets its id and this sender through public fields set before the
        // commit, not through fragment arguments.
        mealFragment.sender = this;
        mealFragment.mealId = meal.getIdMeal();
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        if (getActivity().findViewById(R.id.second_fragment) != null) {
            transaction.replace(R.id.second_fragment, mealFragment);
        } else {
            transaction.replace(R.id.frame_fragment, mealFragment);
        }
        // There is no addToBackStack call, so this replacement is not recorded on the back stack.
        transaction.commit();
    }

    /**
     * A null body or an empty meals list is ignored, since the pager cannot pick from no meals.
     */
    @Override
    public void onResponse(@Nullable Meals meals) {
        if (meals != null && meals.getMeals() != null && meals.getMeals().size() > 0) {
            viewPagerAdapter.addData(meals.getMeals());
            adapter.addData(meals.getMeals());
        }
    }

    /**
     * On failure nothing changes: the pager and the list stay empty.
     */
    @Override
    public void onFailure(Throwable t) {

    }
}
