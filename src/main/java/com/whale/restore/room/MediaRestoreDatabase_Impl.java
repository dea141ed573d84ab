/*
 * Supplies the concrete Room database for the recycle bin: schema version 1 with the single table
 * protect_file. Room calls createOpenHelper and createInvalidationTracker while it builds the
 * database. The delegate creates the table on first creation and hands the open database to the
 * base class on each open. The DAO is created lazily, once per database instance.
 */
package com.whale.restore.room;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.protect.ProtectFileDao;
import app.protect.ProtectFileDao_Impl;

/** Written by hand in the shape Room's compiler gives (no annotation processor runs here). */
public final class MediaRestoreDatabase_Impl extends MediaRestoreDatabase {
    /**
     * The columns mirror ProtectFile's fields except toGallery, which has no column. SQLite
     * assigns id on insert.
     */
    private static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS `protect_file` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `original_path` TEXT, `protect_path` TEXT, `mime_type` TEXT, `file_type` INTEGER NOT NULL, `file_name` TEXT, `size` INTEGER NOT NULL, `delete_time` INTEGER NOT NULL, `file_isRecovered` INTEGER NOT NULL)";
    private volatile ProtectFileDao protectFileDao;

    @NonNull
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
        RoomOpenHelper callback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(@NonNull SupportSQLiteDatabase db) {
                db.execSQL(CREATE_TABLE);
            }

            @Override
            public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `protect_file`");
            }

            @Override
            public void onCreate(@NonNull SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(@NonNull SupportSQLiteDatabase db) {
                // Room's base class needs the open database and a started invalidation tracker
                // before DAO calls and change observers work, and both are set here.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @NonNull
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
                // Validation always passes, so an existing file is opened as it is and is not
                // checked against CREATE_TABLE.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "protect_file_v1", "");
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(callback).build());
    }

    @NonNull
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, "protect_file");
    }

    @Override
    public void clearAllTables() {
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            // endTransaction sits in finally, so the transaction is always closed. If the delete
            // throws before setTransactionSuccessful, the delete is rolled back.
            beginTransaction();
            db.execSQL("DELETE FROM `protect_file`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public ProtectFileDao protectFileDao() {
        // Same double-checked pattern as getInstance, but locked on this database, so each
        // database holds at most one DAO.
        if (protectFileDao == null) {
            synchronized (this) {
                if (protectFileDao == null) {
                    protectFileDao = new ProtectFileDao_Impl(this);
                }
            }
        }
        return protectFileDao;
    }
}
