/*
 * Runs MainActivity under Robolectric and checks start-up: tabs built from fetched or stored
 * categories, the content of the home tab, the exit paths and the hidden navigation bar. setUp
 * calls Screen.prepare before each test. Screen.waitFor is used for any work that finishes after
 * launch.
 */
package com.syrivik.yassine.recipapp;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.syrivik.yassine.recipapp.adapter.MainMealAdapter;
import com.syrivik.yassine.recipapp.dao.RecipDatabases;
import com.syrivik.yassine.recipapp.model.Category;
import com.syrivik.yassine.recipapp.model.MealsDetail;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Before
    public void setUp() throws Exception {
        Screen.prepare();
    }

    @Test
    public void firstStartFetchesAndStoresTheCategoriesThenBuildsTheTabs() throws Exception {
        MainActivity activity = Screen.launch();
        TabLayout tabs = activity.findViewById(R.id.tabs);
        // The three tabs appear only once the categories are in, so the test waits instead of
        // asserting right after launch.
        Screen.waitFor(() -> tabs.getTabCount() == 3);
        assertEquals("Home", tabs.getTabAt(0).getText());
        assertEquals("Search", tabs.getTabAt(1).getText());
        assertEquals("Favorit", tabs.getTabAt(2).getText());
        assertNotNull(tabs.getTabAt(2).getIcon());
        assertEquals(View.GONE, activity.findViewById(R.id.progress_circular).getVisibility());
        // Every fetched category must be saved: 12, the same count the home tab's category list
        // shows in a later test.
        assertEquals(12, RecipDatabases.getInstance(activity).recipDao().getAllCategory().size());
    }

    @Test
    public void storedCategoriesBuildTheTabsAtOnceWithoutAFetch() throws Exception {
        Category beef = new Category();
        beef.setIdCategory("1");
        beef.setStrCategory("Beef");
        beef.setStrCategoryDescription("Beef only.");
        // Stored before launch, so the activity finds a category in Room when it starts.
        RecipDatabases.getInstance(RuntimeEnvironment.getApplication()).recipDao().addCategory(beef);

        MainActivity activity = Screen.launch();
        // Asserted straight after launch without waitFor, which is what shows the tabs were built
        // from stored data.
        assertEquals(3, ((TabLayout) activity.findViewById(R.id.tabs)).getTabCount());
        assertEquals(View.GONE, activity.findViewById(R.id.progress_circular).getVisibility());

        Screen.waitFor(() -> activity.findViewById(R.id.recyclerview_categ) != null);
        RecyclerView categories = activity.findViewById(R.id.recyclerview_categ);
        Screen.waitFor(() -> categories.getChildCount() > 0);
        assertEquals(Arrays.asList("Beef only."), Screen.rowTexts(categories, R.id.textview_categ_desc));
        // Still one row, so starting from stored data added no other categories.
        assertEquals(1, RecipDatabases.getInstance(activity).recipDao().getAllCategory().size());
    }

    @Test
    public void homeTabShowsFourHeaderMealsTheTwentyAreasAndTheCategories() throws Exception {
        MainActivity activity = Screen.home();
        RecyclerView header = activity.findViewById(R.id.recyclerview_main_entete);
        // The expected texts come from the adapter's own first item, so the test holds whichever
        // meals were picked.
        MealsDetail first = ((MainMealAdapter) header.getAdapter()).getMealDetailAtPosition(0);
        View row = header.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(first.getStrMeal(), ((TextView) row.findViewById(R.id.textview_main_entete)).getText().toString());
        assertEquals(first.getStrArea(), ((TextView) row.findViewById(R.id.textview_main_area)).getText().toString());

        List<String> areas = Screen.rowTexts(activity.findViewById(R.id.recyclerview_area), R.id.textview_area);
        // Only the count and the two ends of the area list are checked.
        assertEquals(20, areas.size());
        assertEquals("American", areas.get(0));
        assertEquals("Vietnamese", areas.get(19));

        List<String> descriptions = Screen.rowTexts(activity.findViewById(R.id.recyclerview_categ), R.id.textview_categ_desc);
        assertEquals(12, descriptions.size());
        // A long description is cut to its first 80 characters, here ending on "f", followed by
        // "...". The third description is short and shown in full.
        assertEquals("Dishes built around beef, from slow stews and roasts to quick pan-fried steaks f...", descriptions.get(0));
        assertEquals("Sweet things to end a meal: tarts, cakes and puddings.", descriptions.get(2));
    }

    @Test
    public void exitButtonOfAHeaderMealFinishesTheActivity() throws Exception {
        MainActivity activity = Screen.home();
        RecyclerView header = activity.findViewById(R.id.recyclerview_main_entete);
        // The exit button sits inside the header row, so it is reached through the view of the
        // holder at position 0.
        header.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_exit).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backOnTheHomeTabWithNothingOpenFinishesTheActivity() throws Exception {
        // The categories are still on their way: no tab, and no interstitial set up yet.
        MainActivity starting = Robolectric.buildActivity(MainActivity.class).create().get();
        starting.onBackPressed();
        assertTrue(starting.isFinishing());

        // Once the home tab is shown with nothing opened, back finishes the activity instead of
        // moving to another tab.
        MainActivity activity = Screen.home();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void navigationBarIsHiddenAfterResume() throws Exception {
        MainActivity activity = Screen.launch();
        // A bitwise check of one flag; other system UI flags may be set alongside it.
        assertTrue((activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) != 0);
    }
}
