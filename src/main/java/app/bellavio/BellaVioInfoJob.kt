/*
 * Deletes the listed plain files and adds up the stored cacheSize of each one actually removed.
 * App entries delete nothing and just add their stored cacheSize after a random 10–29 ms pause.
 * Other entry types, missing paths and directories add nothing.
 */
package app.bellavio

import com.game.fast.recycle.master.main.ui.file.bean.FileAppBean
import com.game.fast.recycle.master.main.ui.file.bean.FileInfoBean
import entity.FileBean
import kotlinx.coroutines.delay
import java.io.File

class BellaVioInfoJob(private val items: List<FileBean>) {
    suspend fun invoke(): Long {
        var bellaVio = 0L
        for (fileBean in items) {
            if (fileBean is FileInfoBean) {
                val filePath = fileBean.filePath
                val file = File(filePath)
                if (file.exists() && file.isFile) {
                    val cacheSize = fileBean.cacheSize
                    val success = file.delete()
                    if (success) {
                        // The amount added is the entry's stored cacheSize, not a length measured
                        // from the deleted file.
                        bellaVio += cacheSize
                    }
                }

            } else if (fileBean is FileAppBean) {
                delay(kotlin.random.Random.nextLong(10L, 30L))
                bellaVio += fileBean.cacheSize
            }
        }
        return bellaVio
    }
}
