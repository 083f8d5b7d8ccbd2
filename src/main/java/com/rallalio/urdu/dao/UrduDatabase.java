/*
 * Declares the Room database containing only the DataBean table at schema version 1, and hands out
 * one process-wide instance. getInstance builds it lazily under a lock on first use, from the
 * application context and the file Urdu.db. allowMainThreadQueries lets DAO calls run on the UI
 * thread.
 */
package com.rallalio.urdu.dao;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.rallalio.urdu.bean.DataBean;

@Database(entities = {DataBean.class}, version = 1, exportSchema = false)
public abstract class UrduDatabase extends RoomDatabase {
    // Holds only the application context, taken in getInstance, and is set once per process.
    @SuppressLint("StaticFieldLeak")
    private static UrduDatabase INSTANCE;
    private static final Object sLock = new Object();

    public abstract CollectDao getCollectDao();

    public static UrduDatabase getInstance(Context context) {
        // The lock ensures that two threads calling this for the first time build only one
        // database.
        synchronized (sLock) {
            if (INSTANCE == null) {
                // The context is used only on the first call; contexts passed on later calls are
                // ignored.
                INSTANCE = Room.databaseBuilder(context.getApplicationContext(),
                        UrduDatabase.class, "Urdu.db")
                        .allowMainThreadQueries()
                        .build();
            }
            return INSTANCE;
        }

    }

}
