package app.protect;

import com.whale.restore.room.MediaRestoreDatabase;

import persistence.SharedStatement;

public final class ProtectFileDeleteAllAdapter extends SharedStatement {
    public ProtectFileDeleteAllAdapter(MediaRestoreDatabase mediaRestoreDatabase) {
        super(mediaRestoreDatabase);
    }

    @Override
    public final String createQuery() {
        // Removes every row. It takes no parameters.
        return "DELETE FROM protect_file";
    }
}
