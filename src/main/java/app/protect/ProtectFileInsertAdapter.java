/*
 * Binds a ProtectFile's nine fields, in column order, to an insert that replaces any existing
 * protect_file row with the same id.
 */
package app.protect;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.whale.restore.room.MediaRestoreDatabase;

import entity.ProtectFile;

public final class ProtectFileInsertAdapter extends EntityInsertionAdapter {
    public ProtectFileInsertAdapter(MediaRestoreDatabase mediaRestoreDatabase) {
        super(mediaRestoreDatabase);
    }

    @Override
    public final String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a new rowid and executeInsert
        // returns it; a nonzero id is kept and replaces the row holding that id, if there is one.
        return "INSERT OR REPLACE INTO `protect_file` (`id`,`original_path`,`protect_path`,`mime_type`,`file_type`,`file_name`,`size`,`delete_time`,`file_isRecovered`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        ProtectFile protectFile = (ProtectFile) obj;
        statement.bindLong(1, protectFile.id);
        String originalPath = protectFile.originalPath;
        // Each nullable string is bound through bindNull when absent, matching the isNull checks
        // when pages are read back.
        if (originalPath == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, originalPath);
        }
        String protectPath = protectFile.protectPath;
        if (protectPath == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, protectPath);
        }
        String mimeType = protectFile.mimeType;
        if (mimeType == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, mimeType);
        }
        statement.bindLong(5, protectFile.fileType);
        String fileName = protectFile.fileName;
        if (fileName == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, fileName);
        }
        statement.bindLong(7, protectFile.size);
        statement.bindLong(8, protectFile.deleteTime);
        // The boolean is stored as 1 or 0, which queryPage reads back as true for any nonzero
        // value.
        statement.bindLong(9, protectFile.isRecovered ? 1L : 0L);
    }
}
