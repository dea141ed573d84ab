/*
 * Gives the whole process one shared Room database, stored in the file media_restore.db. It holds
 * the recycle bin's rows, which are reached through protectFileDao().
 */
package com.whale.restore.room;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.protect.ProtectFileDao;

/** The recycle bin's database; Room loads MediaRestoreDatabase_Impl by name. */
public abstract class MediaRestoreDatabase extends RoomDatabase {
    public static final String NAME = "media_restore.db";
    private static volatile MediaRestoreDatabase instance;

    public static MediaRestoreDatabase getInstance(Context context) {
        // Double-checked locking: the volatile read skips the lock once the database is built, and
        // the check inside the lock stops two threads from each building one.
        if (instance == null) {
            synchronized (MediaRestoreDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), MediaRestoreDatabase.class, NAME).build();
                }
            }
        }
        return instance;
    }

    public abstract ProtectFileDao protectFileDao();
}
