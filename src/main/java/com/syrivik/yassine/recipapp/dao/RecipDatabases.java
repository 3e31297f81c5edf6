/*
 * Room database holding the category and favourite-meal tables in Recip.db, built lazily once per
 * process as a singleton. Queries may run on the main thread. The creation callback only calls its
 * parent's onCreate.
 */
package com.syrivik.yassine.recipapp.dao;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.Database;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.TypeConverters;
import android.content.Context;

import com.syrivik.yassine.recipapp.model.Category;
import com.syrivik.yassine.recipapp.model.MealsDetail;

import io.reactivex.annotations.NonNull;

@Database(entities = {Category.class, MealsDetail.class}, version = 1, exportSchema = false)
@TypeConverters(Converter.class)
public abstract class RecipDatabases extends RoomDatabase {

    // volatile ensures that a thread seeing the field non-null also sees the fully built database.
    private static volatile RecipDatabases INSTANCE;

    public abstract RecipDao recipDao();

    public static RecipDatabases getInstance(Context context) {
        // Double-checked locking: the outer test skips the lock once the database is built, and
        // the inner one stops two threads that both saw null from building it twice.
        if (INSTANCE == null) {
            synchronized (RecipDatabases.class) {
                if (INSTANCE == null) {
                    // The application context is used so the singleton does not keep an activity
                    // alive.
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(),
                            RecipDatabases.class, "Recip.db")
                            .allowMainThreadQueries()
                            .addCallback(prepopulateDatabase())
                            .build();
                }
            }
        }
        return INSTANCE;
    }

    private static Callback prepopulateDatabase() {
        return new Callback() {
            @Override
            public void onCreate(@NonNull SupportSQLiteDatabase db) {
                super.onCreate(db);
            }
        };
    }
}
