/*
 * Room shared statement that deletes the protect_file row whose id equals its single bound
 * parameter, which deleteById binds at index 1.
 */
package app.protect;

import com.whale.restore.room.MediaRestoreDatabase;

import androidx.room.SharedSQLiteStatement;

public final class ProtectFileDeleteByIdAdapter extends SharedSQLiteStatement {
    public ProtectFileDeleteByIdAdapter(MediaRestoreDatabase mediaRestoreDatabase) {
        super(mediaRestoreDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM protect_file WHERE id = ?";
    }
}
