package app.protect;

import com.whale.restore.room.MediaRestoreDatabase;

import persistence.SharedStatement;

public final class ProtectFileDeleteByIdAdapter extends SharedStatement {
    public ProtectFileDeleteByIdAdapter(MediaRestoreDatabase mediaRestoreDatabase) {
        super(mediaRestoreDatabase);
    }

    @Override
    public final String createQuery() {
        // The only parameter, index 1, is the id. A missing id deletes nothing and is not an
        // error.
        return "DELETE FROM protect_file WHERE id = ?";
    }
}
