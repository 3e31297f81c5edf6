package com.syrivik.yassine.recipapp;

import android.support.v7.widget.RecyclerView;

import com.syrivik.yassine.recipapp.adapter.MainMealAdapter;
import com.syrivik.yassine.recipapp.model.MealsDetail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/**
 * The app's start here, where Robolectric is the Android host: it starts the meal-server stand-in
 * and MainActivity on a first start, waits until the home tab has loaded, and prints what it shows.
 * Run by the README's start command; the normal test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void start() throws Exception {
        Screen.prepare();
        MainActivity activity = Screen.home();
        RecyclerView header = activity.findViewById(R.id.recyclerview_main_entete);
        System.out.println("== On the screen:");
        for (String text : Screen.shownTexts(activity.getWindow().getDecorView(), new ArrayList<>())) {
            System.out.println(text);
        }
        System.out.println("== The header's four meals, one shown at a time:");
        for (int i = 0; i < 4; i++) {
            MealsDetail meal = ((MainMealAdapter) header.getAdapter()).getMealDetailAtPosition(i);
            System.out.println(meal.getStrMeal() + " (" + meal.getStrArea() + ", " + meal.getStrCategory() + ")");
        }
    }
}
