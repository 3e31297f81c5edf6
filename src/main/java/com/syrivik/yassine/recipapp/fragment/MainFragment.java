/*
 * Builds the home screen from three lists. A horizontal header shows random meals fetched from the
 * network, a flex grid shows twenty fixed cuisine areas, and a list shows the categories stored in
 * the local database. Tapping an area or category replaces frame_fragment with a MealListFragment
 * filtered by that one value. Tapping a header meal opens a MealFragment, in second_fragment when
 * the layout has one. Each of the four fetches started in onViewCreated reports through
 * onResponse, which appends to the header; once the header holds four meals, a timer scrolls it
 * back and forth every ten seconds until onDestroyView cancels it.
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

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.android.gms.ads.AdView;
import com.syrivik.yassine.recipapp.MainActivity;
import com.syrivik.yassine.recipapp.R;
import com.syrivik.yassine.recipapp.adapter.AreaAdapter;
import com.syrivik.yassine.recipapp.adapter.CategoryAdapter;
import com.syrivik.yassine.recipapp.adapter.MainMealAdapter;
import com.syrivik.yassine.recipapp.dao.RecipDatabases;
import com.syrivik.yassine.recipapp.model.Category;
import com.syrivik.yassine.recipapp.model.MealsDetail;
import com.syrivik.yassine.recipapp.model.MealsDetails;
import com.syrivik.yassine.recipapp.services.RecipsCalls;
import com.syrivik.yassine.recipapp.utils.RecyclerviewItemClickSupport;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MainFragment extends Fragment implements RecipsCalls.CallbacksMealsDetails,View.OnClickListener{
    private List<Category> liestCategories;
    private CategoryAdapter adapter;
    private FlexboxLayoutManager flexboxLayoutManager;
    private LinearLayoutManager linearLayoutManager;
    private LinearLayoutManager linearLayoutManagerEntete;
    private AreaAdapter areaAdapter;
    /**
     * The area names are shown in this order, and a tapped grid position is used as an index into
     * this array.
     */
    private String[] areaLis = {"American","British","Canadian","Chinese","Dutch","Egyptian","French",
            "Greek","Indian","Irish","Italian","Jamaican","Japanese","Malaysian","Mexican","Moroccan",
            "Russian","Spanish","Thai","Vietnamese"};
    private List<MealsDetail> mealList;
    private RecyclerView recyclerViewCateg;
    private RecyclerView recyclerViewEntete;
    private RecyclerView recyclerViewArea;
    private MainMealAdapter mainMealAdapter;
    /**
     * Index of the header item last scrolled to; only the UI-thread part of AutoScrollTask changes
     * it.
     */
    private int position=0;
    /**
     * True while the auto-scroll is moving back toward the first item.
     */
    private boolean end;
    private MealListFragment mealListFragment;
    private MealFragment mealFragment;
    private AdView adview;
    /**
     * A Timer runs its tasks on its own background thread; this one is created only once the
     * header is full.
     */
    private Timer timer;

    public MainFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_main, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        ((MainActivity)getActivity()).configuerAdmob(adview);
        configEneteRecyclerView();
        configureAreaRecyclerView();
        configRecyclerView();
        // Categories come from the local table, read on the main thread; the list stays empty
        // until rows have been stored there.
        adapter.addData(RecipDatabases
                .getInstance(getContext()).
                        recipDao().getAllCategory());
        // These are four separate random-meal requests, and each answer adds its meals to the
        // header through onResponse in whatever order they arrive.
        for (int i = 0; i < 4; i++) {
            RecipsCalls.fetchRandomdMeal(this);
        }
    }

    private void configureAreaRecyclerView() {
        areaAdapter = new AreaAdapter(areaLis);
        flexboxLayoutManager = new FlexboxLayoutManager(getContext());
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setJustifyContent(JustifyContent.SPACE_AROUND);
        recyclerViewArea.setAdapter(areaAdapter);
        recyclerViewArea.setLayoutManager(flexboxLayoutManager);
        RecyclerviewItemClickSupport.addTo(recyclerViewArea, R.layout.raw_area).setOnItemClickListener((recyclerView, position, v) -> {
            startFragtmentListMeal(recyclerView,position,v,"area");
        });
    }

    private void configEneteRecyclerView() {
        mealList = new ArrayList<>();
        linearLayoutManagerEntete = new LinearLayoutManager(getContext());
        linearLayoutManagerEntete.setOrientation(RecyclerView.HORIZONTAL);
        mainMealAdapter = new MainMealAdapter(mealList,getContext(),(MainActivity)getActivity());
        recyclerViewEntete.setAdapter(mainMealAdapter);
        recyclerViewEntete.setLayoutManager(linearLayoutManagerEntete);
        RecyclerviewItemClickSupport.addTo(recyclerViewEntete, R.layout.raw_main_entete).setOnItemClickListener((recyclerView, position, v) -> {
            startFramentMeal(recyclerView, position, v);
        });
    }
    private void startFramentMeal(RecyclerView recyclerView, int position, View v) {

        mealFragment = new MealFragment();
        mealFragment.sender =this;
        mealFragment.mealId = mealList.get(position).getIdMeal();
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();

        // With a second pane the detail opens beside this screen; otherwise it replaces this
        // screen in frame_fragment.
        if (getActivity().findViewById(R.id.second_fragment)!=null){
            transaction.replace(R.id.second_fragment,mealFragment);
        }else{
            transaction.replace(R.id.frame_fragment,mealFragment);
        }

        transaction.commit();
    }

    private void configRecyclerView() {
        //initiate recyclerView
        liestCategories = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(getContext());
        adapter = new CategoryAdapter(liestCategories,getContext());
        recyclerViewCateg.setAdapter(adapter);
        recyclerViewCateg.setLayoutManager(linearLayoutManager);
        RecyclerviewItemClickSupport.addTo(recyclerViewCateg, R.layout.raw_category).setOnItemClickListener((recyclerView, position, v) -> {
            startFragtmentListMeal(recyclerView,position,v, "categ");

        });
    }

    /**
     * Sets one filter on the new list fragment and nulls the other, according to typeRequest; any
     * other typeRequest leaves both fields untouched.
     */
    private void startFragtmentListMeal(RecyclerView recyclerView, int position, View v, String typeRequest) {

            mealListFragment = new MealListFragment();
            if (typeRequest.equals("area")){
                mealListFragment.strCateg = null;
                mealListFragment.strArea =areaLis[position];
            }else if (typeRequest.equals("categ")){
                mealListFragment.strArea = null;
                mealListFragment.strCateg =liestCategories.get(position).getStrCategory();
            }

        // No back-stack entry is added, so the home screen is replaced outright.
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.frame_fragment,mealListFragment).commit();


    }

    private void initView(View view) {
       adview = view.findViewById(R.id.adView);
        recyclerViewCateg = view.findViewById(R.id.recyclerview_categ);
        recyclerViewEntete = view.findViewById(R.id.recyclerview_main_entete);
        recyclerViewArea = view.findViewById(R.id.recyclerview_area);
    }

    private void configureAutoScroll() {
        timer = new Timer();
         AutoScrollTask autoScrollTask = new AutoScrollTask();
         // The first tick comes after ten seconds and later ticks every ten seconds, at a fixed
         // rate on the timer's thread.
         timer.scheduleAtFixedRate(autoScrollTask,10000,10000);
    }

    /**
     * The auto-scroll goes with the header it scrolls. A new view starts its own.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // timer is still null when the header never reached four meals, because then no scroll was
        // started.
        if (timer != null) {
            timer.cancel();
        }
    }


    @Override
    public void onResponse(@Nullable MealsDetails mealsDetail) {
        if (mealsDetail!=null)
        if (mealsDetail.getMeals()!=null && mealsDetail.getMeals().size()>0){
            mainMealAdapter.addData(mealsDetail.getMeals());
            // The timer starts when a response leaves mealList holding exactly four meals; with
            // one meal per response, that is the fourth reply.
            if (mealList.size() == 4){
                configureAutoScroll();
            }
        }
    }

    /**
     * A failed fetch is dropped, so the header holds fewer meals, and with fewer than four the
     * auto-scroll never starts.
     */
    @Override
    public void onFailure(Throwable throwable) {

    }

    @Override
    public void onClick(View view) {
}

    /**
     * run executes on the Timer's background thread and only posts work to the header view.
     */
    private class AutoScrollTask extends TimerTask {
        @Override
        public void run() {
            // Each tick is handed to the UI thread, which alone touches the header, its list and
            // the scroll state.
            recyclerViewEntete.post(() -> {
                // Scroll back and forth between the first and last header items
                if(position == mealList.size() - 1) {
                    end = true;
                }
                else if (position == 0){
                    end = false;
                }
                // With four items the positions run 1, 2, 3, 2, 1, 0, 1: at 3, end turns true and
                // the steps go down, and at 0 it turns false again.
                if(!end) {
                   position++;
                }
                else {
                    position--;
                }
                recyclerViewEntete.smoothScrollToPosition(position);
            });
        }
    }
}
