/*
 * Room data-access interface for two tables. Categories are written in bulk or one at a time with
 * replace-on-conflict. Favourite meal details are added, looked up by meal id, removed and listed.
 * Insert methods return the new row ids.
 */
package com.syrivik.yassine.recipapp.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.syrivik.yassine.recipapp.model.Category;
import com.syrivik.yassine.recipapp.model.MealsDetail;

import java.util.List;

@Dao
public interface RecipDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public long[] addAllCategory(List<Category> categories);
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public long addCategory(Category category);
    @Update
    public void updateCategory(Category category);
    @Query("SELECT * FROM Category ")
    public List<Category> getAllCategory();
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public long addMeal(MealsDetail mealsDetail);
    /**
     * Returns null when no favourite row has this id, and MealHolder reads that as not liked.
     */
    @Query("SELECT * FROM MealsDetail where idMeal = :idMeal ")
    public MealsDetail getFavoritMealByIdMeal(String idMeal);
    /**
     * Returns the number of rows deleted, matched by primary key.
     */
    @Delete
    public int removeMeal(MealsDetail mealsDetail);
    @Query("SELECT * FROM MealsDetail")
    public List<MealsDetail> getLikedMeal();

}
