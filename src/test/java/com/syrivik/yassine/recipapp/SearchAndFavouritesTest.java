/*
 * Tests the search tab (page 1) and the favourites tab (page 2) of the home pager under
 * Robolectric, each from a freshly prepared app. The search test types into the library's search
 * bar. It covers listing matches, clearing, dropping an answer that arrives after the text was
 * cleared, opening a result in the search tab's own frame, coming back, and a reply with no body.
 * The favourites tests store meals through the DAO before the app starts. They check the empty
 * label, the stored row, and that removing the favourite from its detail empties the list on back.
 */
package com.syrivik.yassine.recipapp;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.arlib.floatingsearchview.FloatingSearchView;
import com.syrivik.yassine.recipapp.dao.RecipDatabases;
import com.syrivik.yassine.recipapp.fragment.MealFragment;
import com.syrivik.yassine.recipapp.fragment.SearchFragment;
import com.syrivik.yassine.recipapp.model.MealsDetail;
import com.syrivik.yassine.recipapp.services.RecipsCalls;
import com.syrivik.yassine.recipapp.services.RecipsServices;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Arrays;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SearchAndFavouritesTest {

    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        Screen.prepare();
    }

    /**
     * Waits for the home tab to load before switching pages; idle lets the pager settle and the
     * chosen page build its views.
     */
    private void openTab(int tab) throws Exception {
        activity = Screen.home();
        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(tab);
        Screen.idle();
    }

    @Test
    public void typingListsTheMatchesClearingEmptiesTheListAndATapOpensTheDetailInTheTab() throws Exception {
        openTab(1);
        FloatingSearchView searchView = activity.findViewById(R.id.floating_search_view);
        RecyclerView results = activity.findViewById(R.id.recyclerview_searchmeal);
        // The text field lives inside the search library's view, so its id comes from that
        // library's R class.
        EditText query = searchView.findViewById(com.arlib.floatingsearchview.R.id.search_bar_text);
        searchView.setSearchFocused(true);
        query.setText("CHICK");
        System.gc(); // the search's answer must still arrive: RecipsCalls holds callbacks weakly
        Screen.waitFor(() -> results.getChildCount() == 2);
        assertEquals(Arrays.asList("Chicken Curry", "Chicken Fajitas"), Screen.rowTexts(results, R.id.textview_main_entete));

        query.setText("");
        Screen.idle();
        // Clearing empties the list without any server answer, so one idle is enough.
        assertEquals(0, results.getChildCount());

        query.setText("soup");
        query.setText(""); // before the answer to "soup" arrives, which is then not shown
        // Reaches into Retrofit's OkHttp dispatcher to learn when the "soup" call has finished.
        // The idle after that delivers its callback, so an empty list proves the late answer was
        // dropped.
        Dispatcher calls = ((OkHttpClient) RecipsServices.retrofit.callFactory()).dispatcher();
        Screen.waitFor(() -> calls.runningCallsCount() == 0);
        Screen.idle();
        assertEquals(0, results.getChildCount());

        query.setText("soup");
        Screen.waitFor(() -> results.getChildCount() == 1);
        Screen.tapRow(results, 0);
        // Opening a result hides the search bar and puts the detail in the search tab's own frame.
        assertEquals(View.GONE, searchView.getVisibility());
        assertEquals("1008", ((MealFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frame_fragment_search)).mealId);
        Screen.waitFor(() -> "Vegetable Soup".equals(Screen.shownText(activity, R.id.textview_meal_title)));

        activity.onBackPressed();
        Screen.idle();
        // Back must bring both the search bar and the result list back.
        assertEquals(View.VISIBLE, searchView.getVisibility());
        assertEquals(View.VISIBLE, results.getVisibility());

        // A reply that is no success reaches the search with no body.
        Field callbacks = SearchFragment.class.getDeclaredField("searchCallbacks");
        callbacks.setAccessible(true);
        // Every SearchFragment the manager holds gets the empty reply; the one "soup" row must
        // survive it.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SearchFragment) {
                ((RecipsCalls.CallbacksMealsDetails) callbacks.get(fragment)).onResponse(null);
            }
        }
        assertEquals(1, results.getChildCount());
    }

    @Test
    public void favouritesTabShowsItsLabelWhileNothingIsStored() throws Exception {
        openTab(2);
        // With no stored favourite, the label shows and the list has no rows.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fragmentmeal_textview).getVisibility());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.recyclerview_liked)).getChildCount());
    }

    @Test
    public void aStoredFavouriteIsListedOpensInTheTabAndBackRefreshesTheList() throws Exception {
        MealsDetail tart = new MealsDetail();
        tart.setIdMeal("1003");
        tart.setStrMeal("Lemon Tart");
        tart.setStrCategory("Dessert");
        // Stored with only an id, a name and a category before the app starts, so the tab lists it
        // from the database alone.
        RecipDatabases.getInstance(RuntimeEnvironment.getApplication()).recipDao().addMeal(tart);
        openTab(2);
        RecyclerView liked = activity.findViewById(R.id.recyclerview_liked);
        assertEquals(Arrays.asList("Lemon Tart"), Screen.rowTexts(liked, R.id.textview_main_entete));
        assertEquals(View.GONE, activity.findViewById(R.id.fragmentmeal_textview).getVisibility());

        Screen.tapRow(liked, 0);
        // The detail opens in the favourites tab's own frame, over the list.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.frame_fragment_liked).getVisibility());
        Screen.waitFor(() -> "Lemon Tart".equals(Screen.shownText(activity, R.id.textview_meal_title)));
        // The meal is stored, so this click removes it, as in the detail test's second click.
        activity.findViewById(R.id.btn_meal_add_to_favorit).performClick();

        activity.onBackPressed();
        Screen.idle();
        assertEquals(View.VISIBLE, liked.getVisibility());
        // Back must reload the list from the database, now empty, and remove the detail fragment
        // from its frame.
        assertEquals(0, liked.getChildCount());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frame_fragment_liked) == null);
    }
}
