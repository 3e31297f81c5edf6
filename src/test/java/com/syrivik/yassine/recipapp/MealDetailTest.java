/*
 * Drives the meal detail screen reached from the home tab's header under Robolectric. Before each
 * test, the app is prepared and started, the first header meal is read from its adapter and its
 * row is tapped, and setup waits until the detail is bound. The tests check the shown fields
 * against that same MealsDetail object rather than fixed strings. They also cover the ingredient
 * dialog, the favourite toggle checked through the DAO, and switching between the video card and
 * the instructions.
 */
package com.syrivik.yassine.recipapp;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.syrivik.yassine.recipapp.adapter.MainMealAdapter;
import com.syrivik.yassine.recipapp.dao.RecipDao;
import com.syrivik.yassine.recipapp.dao.RecipDatabases;
import com.syrivik.yassine.recipapp.model.MealsDetail;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MealDetailTest {

    /**
     * Set once per test by the setup and read by every test; a fresh activity is built each time.
     */
    private MainActivity activity;
    private MealsDetail meal;

    /** Opens the first header meal of the home tab and waits for its detail. */
    @Before
    public void openMealFromHeader() throws Exception {
        Screen.prepare();
        activity = Screen.home();
        RecyclerView header = activity.findViewById(R.id.recyclerview_main_entete);
        // The meal is read before the tap, so the expected values are exactly the ones the header
        // holds for position 0.
        meal = ((MainMealAdapter) header.getAdapter()).getMealDetailAtPosition(0);
        Screen.tapRow(header, 0);
        // Waits on both the title and a non-empty ingredient list, so no test starts on a
        // half-bound detail; waitFor throws an AssertionError after its 500 tries.
        Screen.waitFor(() -> meal.getStrMeal().equals(Screen.shownText(activity, R.id.textview_meal_title))
                && ((RecyclerView) activity.findViewById(R.id.recyclerview_meal_ingridiant)).getChildCount() > 0);
    }

    @Test
    public void showsTheMealAndEachOfItsIngredientsWithItsMeasure() throws Exception {
        assertEquals(meal.getStrArea(), Screen.shownText(activity, R.id.textview_meal_area));
        assertEquals(meal.getStrInstructions(), Screen.shownText(activity, R.id.textview_main_instruction));
        List<String> expected = new ArrayList<>();
        // Walks the twenty numbered ingredient getters by reflection and skips the empty ones.
        // Each row keeps its own number: ingredient 3 "Salt" with measure "1 tsp" reads "3- (1
        // tsp) Salt". A null ingredient would throw here.
        for (int i = 1; i <= 20; i++) {
            String ingredient = (String) MealsDetail.class.getMethod("getStrIngredient" + i).invoke(meal);
            if (!ingredient.isEmpty()) {
                expected.add(i + "- (" + MealsDetail.class.getMethod("getStrMeasure" + i).invoke(meal) + ") " + ingredient);
            }
        }
        // rowTexts reads only the rows attached as children, so this holds while every ingredient
        // row is laid out.
        assertEquals(expected, Screen.rowTexts(activity.findViewById(R.id.recyclerview_meal_ingridiant), R.id.textview_ingridiant));
    }

    @Test
    public void aTappedIngredientOpensTheDialogAndItsCloseImageDismissesIt() {
        Screen.tapRow(activity.findViewById(R.id.recyclerview_meal_ingridiant), 0);
        // The latest dialog Robolectric saw shown, which is the one the tapped ingredient opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Clears the UI flags first, so the check below proves that closing the dialog set
        // HIDE_NAVIGATION again rather than finding it left over.
        activity.getWindow().getDecorView().setSystemUiVisibility(0);

        dialog.findViewById(R.id.imagview_close_flipview).performClick();
        assertFalse(dialog.isShowing());
        assertTrue((activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) != 0);
    }

    @Test
    public void favouriteButtonStoresTheMealThenRemovesIt() {
        // Reads the same database the app writes, through the singleton that prepare reset for
        // this test.
        RecipDao dao = RecipDatabases.getInstance(activity).recipDao();
        Button favourite = activity.findViewById(R.id.btn_meal_add_to_favorit);
        favourite.performClick();
        assertNotNull(dao.getFavoritMealByIdMeal(meal.getIdMeal()));
        // After the first click the tag is "remove"; the second click must delete the row and
        // bring the add label back.
        assertEquals("remove", favourite.getTag());

        favourite.performClick();
        assertNull(dao.getFavoritMealByIdMeal(meal.getIdMeal()));
        assertEquals("Add To My Meal", favourite.getText().toString());
    }

    @Test
    public void videoButtonShowsTheCardWithTheVideoAndIngredientsButtonBringsTheInstructionsBack() {
        activity.findViewById(R.id.btn_videoPlay).performClick();
        // Runs the main looper's posted work before the card's visibility is read.
        Screen.idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cardviewVideo).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.mealfragment_scrolview).getVisibility());
        TextView video = (TextView) ((ViewGroup) activity.findViewById(R.id.frame_youtube)).getChildAt(0);
        // The frame's first child is a TextView holding the video id, which is the part of the
        // link after "=": "watch?v=abc" gives "abc".
        assertEquals(meal.getStrYoutube().split("=")[1], video.getText().toString());

        activity.findViewById(R.id.btn_ingridiant).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.cardviewVideo).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.mealfragment_scrolview).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_inridiant).getVisibility());

        activity.findViewById(R.id.btn_videoPlay).performClick();
        Screen.idle();
        // A second play still leaves a single child, so reopening the video does not stack another
        // player view.
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.frame_youtube)).getChildCount());
    }
}
