package com.syrivik.yassine.recipapp;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.syrivik.yassine.recipapp.adapter.MealAdapter;
import com.syrivik.yassine.recipapp.adapter.MealHolder;
import com.syrivik.yassine.recipapp.dao.RecipDatabases;
import com.syrivik.yassine.recipapp.fragment.MainFragment;
import com.syrivik.yassine.recipapp.fragment.MealFragment;
import com.syrivik.yassine.recipapp.fragment.MealListFragment;
import com.syrivik.yassine.recipapp.model.MealsDetail;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MealListTest {

    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        Screen.prepare();
    }

    /**
     * Null while the frame holds no fragment; the tests cast the result, so a wrong screen fails
     * with a ClassCastException.
     */
    private Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame_fragment);
    }

    /** Taps a row of the home tab's list and waits for the meal list it opens. */
    private RecyclerView openList(int listId, int position) throws Exception {
        // tapRow clicks and idles; the list then fills asynchronously, so mealList waits for it.
        Screen.tapRow(activity.findViewById(listId), position);
        return mealList();
    }

    private RecyclerView mealList() throws Exception {
        // Both parts are needed: a MealListFragment whose rows are not bound yet would make
        // rowTexts return an empty list.
        Screen.waitFor(() -> shown() instanceof MealListFragment
                && ((RecyclerView) activity.findViewById(R.id.recyclerview_meal_list)).getChildCount() > 0);
        return activity.findViewById(R.id.recyclerview_meal_list);
    }

    /** The threads of the header's auto-scroll timers, of this test and the ones before. */
    private static long timers() {
        // Counts live threads named like java.util.Timer's default "Timer-N". Robolectric tests
        // share one JVM, so the count includes timers left by earlier tests, and only differences
        // are compared.
        return Thread.getAllStackTraces().keySet().stream().filter(thread -> thread.getName().startsWith("Timer-")).count();
    }

    @Test
    public void areaAndCategoryListTheirMealsAndBackReturnsHome() throws Exception {
        activity = Screen.home();
        long timers = timers();
        RecyclerView meals = openList(R.id.recyclerview_area, 1);
        // Opening a list must stop exactly one header timer: a count of 3 before must become 2.
        Screen.waitFor(() -> timers() == timers - 1);
        assertEquals("British", ((MealListFragment) shown()).strArea);
        assertEquals(Arrays.asList("Beef Stew", "Vegetable Soup"), Screen.rowTexts(meals, R.id.textview_meal_lisy_name));

        activity.onBackPressed();
        // Waits for the categories to be laid out again, since the home fragment rebuilds its
        // views on back.
        Screen.waitFor(() -> activity.findViewById(R.id.recyclerview_categ) != null);
        assertTrue(shown() instanceof MainFragment);

        meals = openList(R.id.recyclerview_categ, 1);
        assertEquals("Chicken", ((MealListFragment) shown()).strCateg);
        assertEquals(Arrays.asList("Chicken Curry", "Chicken Fajitas"), Screen.rowTexts(meals, R.id.textview_meal_lisy_name));
        // The list's pager must offer five pages for this category.
        assertEquals(5, ((ViewPager) activity.findViewById(R.id.viewpager_meal_list)).getAdapter().getCount());
    }

    @Test
    public void aFavouriteMealShowsItsMark() throws Exception {
        // Only the id is stored, before the app starts, so the mark depends on the id alone:
        // "1002" must be the first Chicken row's meal.
        MealsDetail curry = new MealsDetail();
        curry.setIdMeal("1002");
        RecipDatabases.getInstance(RuntimeEnvironment.getApplication()).recipDao().addMeal(curry);
        activity = Screen.home();
        RecyclerView meals = openList(R.id.recyclerview_categ, 1);
        ImageView curryMark = meals.getChildAt(0).findViewById(R.id.imageview_meal_favorit);
        // The mark is set after binding, so the test waits for it before checking that the second
        // row has none.
        Screen.waitFor(() -> curryMark.getDrawable() != null);
        assertNull(((ImageView) meals.getChildAt(1).findViewById(R.id.imageview_meal_favorit)).getDrawable());

        // The curry's row, recycled for the next meal, which is no favourite.
        ((MealAdapter) meals.getAdapter()).bindViewHolder((MealHolder) meals.getChildViewHolder(meals.getChildAt(0)), 1);
        // The rebinding may post work; after it runs, the recycled row must have lost the curry's
        // mark.
        Screen.idle();
        assertNull(curryMark.getDrawable());
    }

    @Test
    public void aTappedMealOrPageOpensItsDetailAndBackShowsTheListAgain() throws Exception {
        activity = Screen.home();
        // Opens the eleventh area row's list and taps its only meal.
        Screen.tapRow(openList(R.id.recyclerview_area, 10), 0);
        // Read right after the tap, before the detail has loaded from the server.
        assertEquals("1005", ((MealFragment) shown()).mealId);
        Screen.waitFor(() -> "Spaghetti Carbonara".equals(Screen.shownText(activity, R.id.textview_meal_title)));

        activity.onBackPressed();
        RecyclerView meals = mealList();
        assertEquals(Arrays.asList("Spaghetti Carbonara"), Screen.rowTexts(meals, R.id.textview_meal_lisy_name));

        ViewPager pager = activity.findViewById(R.id.viewpager_meal_list);
        // Tapping the first pager page's image must open the same meal as tapping its row.
        pager.getChildAt(0).findViewById(R.id.img_pager_item).performClick();
        Screen.idle();
        assertEquals("1005", ((MealFragment) shown()).mealId);
    }
}
