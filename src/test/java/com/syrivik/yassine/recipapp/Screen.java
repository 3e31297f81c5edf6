package com.syrivik.yassine.recipapp;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syrivik.yassine.recipapp.dao.RecipDatabases;
import com.syrivik.yassine.recipapp.services.RecipsServices;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import mealdb.MealServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared by the tests and the Launcher: the meal-server stand-in, the app's start on an empty
 * database, and waiting for the server's answers.
 */
public final class Screen {

    private Screen() {
    }

    /**
     * Each test gets a fresh data folder, but RecipDatabases keeps the database it opened in the
     * test before, so it is forgotten here; the stand-in server starts once per JVM.
     */
    public static void prepare() throws Exception {
        MealServer.start(RecipsServices.BASE_URL);
        Field instance = RecipDatabases.class.getDeclaredField("INSTANCE");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    public static MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Starts the app and waits until the home tab shows its four header meals and the categories. */
    public static MainActivity home() throws Exception {
        MainActivity activity = launch();
        waitFor(() -> activity.findViewById(R.id.recyclerview_categ) != null
                && ((RecyclerView) activity.findViewById(R.id.recyclerview_main_entete)).getAdapter().getItemCount() == 4
                && ((RecyclerView) activity.findViewById(R.id.recyclerview_categ)).getChildCount() > 0);
        return activity;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper run, and the server answer, until the condition holds (10 s at most). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("the screen never showed what was awaited");
    }

    /** The text of the view textId in each row that the list shows. */
    public static List<String> rowTexts(RecyclerView list, int textId) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    /** The text of a view of the activity, or null while there is none. */
    public static String shownText(MainActivity activity, int textId) {
        TextView view = activity.findViewById(textId);
        return view == null ? null : view.getText().toString();
    }

    public static void tapRow(RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /** Every text shown on the screen, in the order of the views. */
    public static List<String> shownTexts(View view, List<String> texts) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                shownTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
        return texts;
    }
}
