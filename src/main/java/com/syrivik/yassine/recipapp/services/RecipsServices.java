/*
 * Declares the recipe API endpoints as a Retrofit interface and builds the one Retrofit client
 * that RecipsCalls turns into proxies. Each path carries the token in its {token} segment and at
 * most one query filter, and Gson parses the JSON reply into the returned model.
 */
package com.syrivik.yassine.recipapp.services;

import com.syrivik.yassine.recipapp.model.Categories;
import com.syrivik.yassine.recipapp.model.Meals;
import com.syrivik.yassine.recipapp.model.MealsDetails;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface RecipsServices {

     /**
      * Can be overridden with the system property recipapp.base_url. Retrofit needs it to end with
      * a slash so that the relative paths below resolve under it.
      */
     String BASE_URL = System.getProperty("recipapp.base_url", "https://www.themealdb.com/");
     String TOKEN = "YOUR_API_KEY";


     @GET("api/json/v2/{token}/categories.php")
     Call<Categories> getAllCategries(@Path("token") String token);

     @GET("api/json/v2/{token}/filter.php")
     Call<Meals> getMealByStrCateg(@Path("token") String token,@Query("c") String strCategory);

     @GET("api/json/v2/{token}/filter.php")
     Call<Meals> getMealByStrArea(@Path("token") String token,@Query("a") String strArea);

     @GET("api/json/v2/{token}/lookup.php")
     Call<MealsDetails> getMealById(@Path("token") String token,@Query("i") String strMealId);

     @GET("api/json/v2/{token}/random.php")
     Call<MealsDetails> getRandomMeal(@Path("token") String token);

     @GET("api/json/v2/{token}/search.php")
     Call<MealsDetails> searchMealByName(@Path("token") String token ,@Query("s") String name);



     /**
      * Built once when the interface is first used and shared by every call.
      */
     Retrofit retrofit = new Retrofit.Builder()
             .baseUrl(BASE_URL)
             .addConverterFactory(GsonConverterFactory.create())
             .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
             .build();
}
