/*
 * Room shared statement whose SQL removes every row of protect_file; it is compiled once and
 * reused through acquire and release.
 */
package app.protect;

import com.whale.restore.room.MediaRestoreDatabase;

import androidx.room.SharedSQLiteStatement;

public final class ProtectFileDeleteAllAdapter extends SharedSQLiteStatement {
    public ProtectFileDeleteAllAdapter(MediaRestoreDatabase mediaRestoreDatabase) {
        super(mediaRestoreDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM protect_file";
    }
}
