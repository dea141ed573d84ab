/*
 * Room access to the protect_file table: deletes by id, inserts that replace any row with a
 * clashing key, and newest-first pages, where page 3 with limit 20 skips 40 rows and returns rows
 * 41 to 60.
 */
package app.protect

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import entity.ProtectFile

@Dao
interface ProtectFileDao {
    @Query("DELETE FROM protect_file WHERE id = :id")
    suspend fun deleteById(id: Long)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSuspend(protectFile: ProtectFile): Long

    /** page is 1-based; rows come newest first. */
    @Query("SELECT * FROM protect_file ORDER BY delete_time DESC LIMIT ((:page - 1) * :limit), :limit")
    suspend fun queryPage(page: Int, limit: Int): List<ProtectFile>

    /**
     * Blocking form of insertSuspend with the same replace rule, returning the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(protectFile: ProtectFile): Long
}
