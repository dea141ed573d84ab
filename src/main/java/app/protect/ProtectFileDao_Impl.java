/*
 * Room data access for the protect_file table: blocking and coroutine inserts, deletion by id, and
 * a page query ordered by delete_time, newest first. Each write borrows a reusable compiled
 * statement from an adapter, runs it inside a database transaction and returns the statement
 * afterwards. The coroutine methods hand their work to CoroutinesRoom.execute, while insert runs
 * on the calling thread.
 */
package app.protect;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.whale.restore.room.MediaRestoreDatabase;

import entity.ProtectFile;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ProtectFileDao_Impl implements ProtectFileDao {
    public final RoomDatabase database;
    public final ProtectFileInsertAdapter insertAdapter;
    public final ProtectFileDeleteByIdAdapter deleteByIdAdapter;

    /**
     * The adapters are created once here, and their statements are reused across calls.
     */
    public ProtectFileDao_Impl(MediaRestoreDatabase mediaRestoreDatabase) {
        this.database = mediaRestoreDatabase;
        this.insertAdapter = new ProtectFileInsertAdapter(mediaRestoreDatabase);
        this.deleteByIdAdapter = new ProtectFileDeleteByIdAdapter(mediaRestoreDatabase);
        new ProtectFileDeleteAllAdapter(mediaRestoreDatabase);
    }

    @Override // app.protect.ProtectFileDao
    public Object deleteById(final long id, Continuation<? super Unit> completion) {
        // The true flag makes CoroutinesRoom run the callable on Room's transaction executor.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                SupportSQLiteStatement statement = ProtectFileDao_Impl.this.deleteByIdAdapter.acquire();
                // The id fills the DELETE's single placeholder; an id with no matching row deletes
                // nothing and still completes with Unit.
                statement.bindLong(1, id);
                RoomDatabase database = ProtectFileDao_Impl.this.database;
                database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    ProtectFileDao_Impl.this.deleteByIdAdapter.release(statement);
                }
            }
        }, completion);
    }

    @Override // app.protect.ProtectFileDao
    public Object insertSuspend(final ProtectFile protectFile, Continuation<? super Long> completion) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Long>() {
            @Override // java.util.concurrent.Callable
            public Long call() throws Exception {
                ProtectFileDao_Impl.this.database.beginTransaction();
                try {
                    ProtectFileInsertAdapter insertAdapter = ProtectFileDao_Impl.this.insertAdapter;
                    SupportSQLiteStatement statement = insertAdapter.acquire();
                    long insertedId;
                    try {
                        insertAdapter.bind(statement, protectFile);
                        insertedId = statement.executeInsert();
                    } finally {
                        insertAdapter.release(statement);
                    }
                    // The transaction is marked successful only after the insert has run, so a
                    // failure in bind or executeInsert leaves endTransaction to roll it back.
                    ProtectFileDao_Impl.this.database.setTransactionSuccessful();
                    return Long.valueOf(insertedId);
                } finally {
                    ProtectFileDao_Impl.this.database.endTransaction();
                }
            }
        }, completion);
    }

    @Override // app.protect.ProtectFileDao
    public Object queryPage(final int offset, final int limit, Continuation<? super List<ProtectFile>> completion) {
        // The query object comes from Room's pool and is released in the callable's finally block.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM protect_file ORDER BY delete_time DESC LIMIT ((? - 1) * ?), ?", 3);
        query.bindLong(1, offset);
        long pageSize = limit;
        query.bindLong(2, pageSize);
        query.bindLong(3, pageSize);
        CancellationSignal cancellationSignal = new CancellationSignal();
        Callable<List<ProtectFile>> callable = new Callable<List<ProtectFile>>() {
            @Override // java.util.concurrent.Callable
            public List<ProtectFile> call() throws Exception {
                Cursor cursor = ProtectFileDao_Impl.this.database.query(query);
                ArrayList<ProtectFile> arrayList;
                try {
                    // Columns are located by name, so the column order of SELECT * does not
                    // matter; a missing column makes getColumnIndexOrThrow throw.
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int originalPathColumn = CursorUtil.getColumnIndexOrThrow(cursor, "original_path");
                    int protectPathColumn = CursorUtil.getColumnIndexOrThrow(cursor, "protect_path");
                    int mimeTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "mime_type");
                    int fileTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "file_type");
                    int fileNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "file_name");
                    int sizeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "size");
                    int deleteTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "delete_time");
                    int isRecoveredColumn = CursorUtil.getColumnIndexOrThrow(cursor, "file_isRecovered");
                    arrayList = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        ProtectFile protectFile = new ProtectFile();
                        protectFile.id = cursor.getLong(idColumn);
                        protectFile.originalPath = cursor.isNull(originalPathColumn) ? null : cursor.getString(originalPathColumn);
                        protectFile.protectPath = cursor.isNull(protectPathColumn) ? null : cursor.getString(protectPathColumn);
                        protectFile.mimeType = cursor.isNull(mimeTypeColumn) ? null : cursor.getString(mimeTypeColumn);
                        protectFile.fileType = cursor.getInt(fileTypeColumn);
                        protectFile.fileName = cursor.isNull(fileNameColumn) ? null : cursor.getString(fileNameColumn);
                        protectFile.size = cursor.getLong(sizeColumn);
                        protectFile.deleteTime = cursor.getLong(deleteTimeColumn);
                        // file_isRecovered is stored as an integer, and any nonzero value reads as
                        // true.
                        protectFile.isRecovered = cursor.getInt(isRecoveredColumn) != 0;
                        arrayList.add(protectFile);
                    }
                } finally {
                    // The cursor is closed and the pooled query released even if reading a row
                    // throws.
                    cursor.close();
                    query.release();
                }
                return arrayList;
            }
        };
        RoomDatabase database = this.database;
        // When this thread is already inside an open transaction, the query runs directly on it
        // rather than through CoroutinesRoom, so it reads within that transaction.
        if (database.isOpen() && database.inTransaction()) {
            try {
                return callable.call();
            } catch (Throwable throwable) {
                // rethrow passes any exception from call on unchanged, checked ones included,
                // instead of wrapping it.
                throw rethrow(throwable);
            }
        }
        // The false flag means no transaction is opened for this read.
        return CoroutinesRoom.execute(database, false, cancellationSignal, callable, completion);
    }

    @Override // app.protect.ProtectFileDao
    public long insert(ProtectFile protectFile) {
        // Room's check fails on the main thread unless the database allows main-thread queries; it
        // runs before any transaction starts.
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        long insertedId;
        try {
            ProtectFileInsertAdapter insertAdapter = this.insertAdapter;
            SupportSQLiteStatement statement = insertAdapter.acquire();
            try {
                insertAdapter.bind(statement, protectFile);
                insertedId = statement.executeInsert();
            } finally {
                insertAdapter.release(statement);
            }
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
        return insertedId;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable is thrown as it is; the
        // RuntimeException return type is never produced and only lets callers write throw
        // rethrow(...).
        throw (T) thrown;
    }
}
