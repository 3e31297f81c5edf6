/*
 * Starts asynchronous recipe API requests and hands each parsed result to a listener supplied by
 * the caller. Every method builds a service proxy from the shared Retrofit instance in
 * RecipsServices and enqueues one call with the token. Each listener is wrapped in a
 * WeakReference, so a pending request does not keep it reachable. Results go to one of three
 * listener interfaces, chosen by the response model: categories, meal lists or full meal details.
 */
package com.syrivik.yassine.recipapp.services;

import android.support.annotation.Nullable;

import com.syrivik.yassine.recipapp.model.Categories;
import com.syrivik.yassine.recipapp.model.Meals;
import com.syrivik.yassine.recipapp.model.MealsDetails;

import java.lang.ref.WeakReference;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RecipsCalls {

    /**
     * Requests the category list; the method returns at once, and the listener is called later
     * from Retrofit's callback.
     */
    static public void fetchAllCategories(final CallbacksCategires callbacksCategires){

        // The anonymous callback captures only a weak reference. If the listener, such as a
        // screen, is collected before the reply arrives, the result is dropped and nothing is
        // called.
        final WeakReference<CallbacksCategires> callbacksWeakReference = new WeakReference<>(callbacksCategires);
        // A new proxy is made from the shared Retrofit instance on every call. enqueue runs the
        // request off the calling thread, and on Android Retrofit posts the reply to the main
        // thread.
        RecipsServices.retrofit.create(RecipsServices.class)
                .getAllCategries(RecipsServices.TOKEN)
                .enqueue(new Callback<Categories>() {
                    @Override
                    public void onResponse(Call<Categories> call, Response<Categories> response) {
                        // response.body() is null when the HTTP status is not a success or the
                        // body is empty, so the listener receives null in that case rather than an
                        // onFailure call.
                        if (callbacksWeakReference!= null && callbacksWeakReference.get()!=null)
                            callbacksWeakReference.get().onResponse(response.body());
                    }
                    @Override
                    public void onFailure(Call<Categories> call, Throwable t) {
                        // Reached for network or conversion errors; the listener is skipped if it
                        // has already been collected.
                        if (callbacksWeakReference.get()!= null)
                            callbacksWeakReference.get().onFailure(t);
                    }
                });

    }

    /**
     * strCat is sent as the category filter under query key c, and the reply is a Meals list.
     */
    static public void fetchMealsByStrCateg(final CallbacksMeals callbacksMeals, String strCat){

        final WeakReference<CallbacksMeals> callbacksWeakReference = new WeakReference<>(callbacksMeals);
        RecipsServices.retrofit.create(RecipsServices.class)
                .getMealByStrCateg(RecipsServices.TOKEN,strCat)
                .enqueue(new Callback<Meals>() {
                    @Override
                    public void onResponse(Call<Meals> call, Response<Meals> response) {
                        if (callbacksWeakReference!= null && callbacksWeakReference.get()!=null)
                            callbacksWeakReference.get().onResponse(response.body());
                    }
                    @Override
                    public void onFailure(Call<Meals> call, Throwable t) {
                        if (callbacksWeakReference.get()!= null)
                            callbacksWeakReference.get().onFailure(t);
                    }
                });

    }

    /**
     * strArea is sent as the area filter, query key a.
     */
    static public void fetchMealsByStrArea(final CallbacksMeals callbacksMeals, String strArea){

        final WeakReference<CallbacksMeals> callbacksWeakReference = new WeakReference<>(callbacksMeals);
        // Same flow as the category filter, differing only in the query key.
        RecipsServices.retrofit.create(RecipsServices.class)
                .getMealByStrArea(RecipsServices.TOKEN,strArea)
                .enqueue(new Callback<Meals>() {
                    @Override
                    public void onResponse(Call<Meals> call, Response<Meals> response) {
                        if (callbacksWeakReference!= null && callbacksWeakReference.get()!=null)
                            callbacksWeakReference.get().onResponse(response.body());
                    }
                    @Override
                    public void onFailure(Call<Meals> call, Throwable t) {
                        if (callbacksWeakReference.get()!= null)
                            callbacksWeakReference.get().onFailure(t);
                    }
                });

    }

    /**
     * Looks up one meal by its id under query key i; the reply wraps the match in MealsDetails.
     */
    static public void fetchMealsByIdMeal(final CallbacksMealsDetails callbacksMealsDetails, String idMeal){

        final WeakReference<CallbacksMealsDetails> callbacksWeakReference = new WeakReference<>(callbacksMealsDetails);
        RecipsServices.retrofit.create(RecipsServices.class)
                .getMealById(RecipsServices.TOKEN,idMeal)
                .enqueue(new Callback<MealsDetails>() {
                    @Override
                    public void onResponse(Call<MealsDetails> call, Response<MealsDetails> response) {
                        if (callbacksWeakReference!= null && callbacksWeakReference.get()!=null)
                            callbacksWeakReference.get().onResponse(response.body());
                    }
                    @Override
                    public void onFailure(Call<MealsDetails> call, Throwable t) {
                        if (callbacksWeakReference.get()!= null)
                            callbacksWeakReference.get().onFailure(t);
                    }
                });

    }

    /**
     * Asks for a random meal; the token is the only value sent.
     */
    static public void fetchRandomdMeal(final CallbacksMealsDetails callbacksMealsDetails){

        final WeakReference<CallbacksMealsDetails> callbacksWeakReference = new WeakReference<>(callbacksMealsDetails);
        RecipsServices.retrofit.create(RecipsServices.class)
                .getRandomMeal(RecipsServices.TOKEN)
                .enqueue(new Callback<MealsDetails>() {
                    @Override
                    public void onResponse(Call<MealsDetails> call, Response<MealsDetails> response) {
                        if (callbacksWeakReference!= null && callbacksWeakReference.get()!=null)
                            callbacksWeakReference.get().onResponse(response.body());
                    }
                    @Override
                    public void onFailure(Call<MealsDetails> call, Throwable t) {
                        if (callbacksWeakReference.get()!= null)
                            callbacksWeakReference.get().onFailure(t);
                    }
                });

    }


    /**
     * s is sent as the name search term under query key s, and the matches come back in the meals
     * list of one MealsDetails.
     */
    static public void searchMealByName(final CallbacksMealsDetails callbacksMealsDetails, String s){

        final WeakReference<CallbacksMealsDetails> callbacksWeakReference = new WeakReference<>(callbacksMealsDetails);
        RecipsServices.retrofit.create(RecipsServices.class)
                .searchMealByName(RecipsServices.TOKEN,s)
                .enqueue(new Callback<MealsDetails>() {
                    @Override
                    public void onResponse(Call<MealsDetails> call, Response<MealsDetails> response) {
                        if (callbacksWeakReference!= null && callbacksWeakReference.get()!=null)
                            callbacksWeakReference.get().onResponse(response.body());
                    }
                    @Override
                    public void onFailure(Call<MealsDetails> call, Throwable t) {
                        if (callbacksWeakReference.get()!= null)
                            callbacksWeakReference.get().onFailure(t);
                    }
                });

    }


    /**
     * Listener for fetchAllCategories; at most one of its methods runs per request.
     */
    public interface CallbacksCategires{
        void onResponse(@Nullable Categories categories);
        void onFailure(Throwable t);
    }

    /**
     * Listener shared by the category and area filters, which both return Meals.
     */
    public interface CallbacksMeals{
        void onResponse(@Nullable Meals meals);
        void onFailure(Throwable t);
    }

    /**
     * Listener shared by the id lookup, the random meal and the name search, which all return
     * MealsDetails.
     */
    public interface CallbacksMealsDetails{
        void onResponse(@Nullable MealsDetails mealsDetails);
        void onFailure(Throwable t);
    }
}
