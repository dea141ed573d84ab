/*
 * Restores files from the app's protected store, either into a DCIM folder or back to their
 * recorded original location, and removes each item's database row once the move succeeds. A
 * lazily opened DAO is shared by deletion and recovery, and both paths end with deleteById for the
 * item's id. recoverFiles handles the items one at a time on the IO dispatcher, chooses between
 * the gallery and original-location branches by toGallery, and counts the items whose block
 * returns true.
 */
package app.bellavio

import android.app.Application
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.text.TextUtils
import app.core.FileUtils
import app.media.MediaUriLookup
import com.blankj.utilcode.util.FileUtils as UtilFileUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.StringUtils
import com.whale.restore.room.MediaRestoreDatabase
import entity.ProtectFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.util.Date
import java.util.Locale

class RestoreMediaRepository(val application: Application) {

    /**
     * Opened on first use, so creating the repository does not open the database; deleteItem and
     * recoverFiles both rely on it for deleteById.
     */
    val dao by lazy {
        MediaRestoreDatabase.getInstance(application).protectFileDao()
    }


    /**
     * Removes the protected copy at protectPath, recursively when it is a directory, then deletes
     * the row by id; the row is removed whether or not a file was found at the path.
     */
    suspend fun deleteItem(item: ProtectFile) {
        val path = item.protectPath
        val file = File(path)
        if (file.exists()) {
            if (file.isDirectory) {
                UtilFileUtils.delete(file)
            } else if (file.exists() && file.isFile) {
                file.delete()
            }
        }
        dao.deleteById(item.id)
    }

    /**
     * Deletes the items one after another in list order; no dispatcher switch happens here, so
     * file deletion runs in the caller's context.
     */
    suspend fun deleteProtectFiles(list: List<ProtectFile>) {
        list.forEach { item ->
            deleteItem(item)
        }
    }

    /**
     * Returns how many items were recovered; for example, with three items where one copy fails,
     * it returns 2. The items are processed one after another, and a failed item keeps both its
     * source file and its row.
     */
    suspend fun recoverFiles(list: List<ProtectFile>): Int {
        var success = 0
        list.forEach { item ->
            if (withContext(Dispatchers.IO) {
                    // For the gallery branch, success means a non-empty result path; only then are
                    // the protected source and the row removed.
                    if (item.toGallery) {
                        val path = item.protectPath
                        var result = ""
                        val context = application
                        // Type 1 is decoded as a bitmap and re-encoded, type 2 is copied byte for
                        // byte under a sniffed extension, and any other value is passed to
                        // saveFileToCustomPath.
                        when (item.fileType) {
                            1 -> {
                                // @Description 保存图片到相册
                                val file = File(PathUtils.getExternalDcimPath() + "/", "FastRecycleMaster")
                                // mkdir creates only the last folder level and its result is not
                                // checked; if the folder is missing, the FileOutputStream below
                                // throws and the item counts as failed.
                                if (!file.exists()) {
                                    file.mkdir()
                                }
                                // StringUtils.isSpace treats a null, empty or whitespace-only path
                                // as absent, so decoding is skipped and the bitmap stays null.
                                val bitmap: Bitmap? =
                                    if (StringUtils.isSpace(path)) null else BitmapFactory.decodeFile(path)
                                if (bitmap != null) {
                                    // The name is the current time in milliseconds, so a time of
                                    // 1234 gives 1234.jpg.
                                    val fileName =
                                        System.currentTimeMillis().toString() + ".jpg"
                                    val currentFile = File(file, fileName)
                                    var out: OutputStream? = null
                                    try {
                                        out = FileOutputStream(currentFile)
                                        // The pixels are re-encoded as JPEG at quality 100, so the
                                        // saved copy is a new encoding, not a byte copy of the
                                        // source.
                                        val saved = bitmap.compress(
                                            Bitmap.CompressFormat.JPEG,
                                            100,
                                            out
                                        )
                                        out.flush()
                                        if (!saved) return@withContext false
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                        return@withContext false
                                    } finally {
                                        if (out != null) {
                                            try {
                                                out.close()
                                            } catch (e: Exception) {
                                                e.printStackTrace()
                                            }
                                        }
                                    }
                                    // The scan broadcast asks the media scanner to index the new
                                    // file so that it appears in the gallery.
                                    val uri = Uri.fromFile(currentFile)
                                    context.sendBroadcast(
                                        Intent(
                                            Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri
                                        )
                                    )
                                    // The result stays empty when the bitmap cannot be decoded, and
                                    // a copy that cannot be written returns false above, so the
                                    // source is kept and the item counts as failed.
                                    result = currentFile.path
                                }
                            }

                            2 -> {
                                // @Description 保存视频到相册

                                val dirs =
                                    File(PathUtils.getExternalDcimPath() + "/", "FastRecycleMaster")
                                // Videos go into the same DCIM subfolder as images.
                                if (!dirs.exists()) {
                                    dirs.mkdir()
                                }

                                val currentTime = System.currentTimeMillis()

                                // The base name is the current time plus one millisecond, followed
                                // by a dot; a time of 1000 gives "1001." before the extension is
                                // appended.
                                val videoPath = (currentTime + 1).toString() + "."
                                val file = UtilFileUtils.getFileByPath(path)
                                // res keeps 8 when the file is empty, no header check matches, or
                                // an IOException is thrown while reading.
                                var res = 8
                                try {
                                    // The extension of the source name is lowercased and looked up
                                    // in ignoredSignatures; a match sets res to 1 without opening
                                    // the file.
                                    val bigString = UtilFileUtils.getFileExtension(file)
                                    val isIgnored =
                                        FileUtils.ignoredSignatures.contains(
                                            bigString.lowercase(Locale.getDefault())
                                        )
                                    if (isIgnored) {
                                        res = 1
                                    } else {
                                        val inputStream = FileInputStream(file)
                                        inputStream.use {
                                            // Up to the first 10 bytes are read. read returns -1
                                            // only for an empty file, and a shorter read leaves
                                            // the remaining bytes zero.
                                            val head = ByteArray(10)
                                            if (it.read(head) != -1) {
                                                // The header becomes an uppercase hex string and is
                                                // tested in a fixed order, so the first matching
                                                // branch wins. Most tests use contains and match
                                                // anywhere in the string, while the last two use
                                                // startsWith and match only at the beginning.
                                                val head_string = FileUtils
                                                    .toHexString(head).uppercase(
                                                        Locale.getDefault()
                                                    )

                                                if (head_string.contains("57415645")) {
                                                    res = 2
                                                } else if (head_string.contains("41564920")) {
                                                    res = 3
                                                } else if (head_string.contains("2E524D46")) {
                                                    res = 7
                                                } else if (head_string.contains("000001BA") ||
                                                    head_string.contains("000001B3")
                                                ) {
                                                    res = 4
                                                } else if (head_string.contains("6D6F6F76")) {
                                                    res = 5
                                                } else if (head_string.startsWith("3026B2758E")) {
                                                    res = 6
                                                } else if (head_string.startsWith("00000018667479706D") ||
                                                    head_string.startsWith("000000206674")
                                                ) {
                                                    res = 1
                                                }
                                            }
                                        }
                                    }
                                } catch (e: IOException) {
                                    e.printStackTrace()
                                }

                                // The text returned for res is appended after the dot and becomes
                                // the new file's extension.
                                val ext =
                                    videoPath + com.applovin.impl.mediation.b.a.c_2.a(
                                        res
                                    )
                                // newVideo is the destination inside the DCIM folder; the source
                                // stays at path until the copy and insert are done.
                                val newVideo = File(dirs, ext)

                                // The file is copied into the target folder before its MediaStore
                                // row is inserted, so a failed insert still leaves a saved file; a
                                // failed copy keeps the source and the item counts as failed.
                                if (!UtilFileUtils.copy(path, newVideo.path)) return@withContext false
                                // The row values are built from the copied file and the current
                                // time; the scan broadcast below is sent whether or not the insert
                                // succeeded.
                                try {
                                    val values = FileUtils.mediaValues(
                                        newVideo,
                                        System.currentTimeMillis()
                                    )
                                    context.contentResolver.insert(
                                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                                        values
                                    )
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                context.sendBroadcast(
                                    Intent(
                                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                        Uri.fromFile(newVideo)
                                    )
                                )
                                // Once the copy has succeeded, the item counts as restored even if
                                // the MediaStore insert failed.
                                result = newVideo.path
                            }

                            else -> {
                                // Any other type is delegated, and the returned string counts as
                                // success when it is not empty.
                                result = FileUtils.saveFileToCustomPath(
                                    path,
                                    true,
                                    application
                                )
                            }
                        }
                        // Only a non-empty result leads to deleting the protected source and the
                        // row; the delete calls' results are not checked, so the row is removed
                        // either way.
                        val b = !TextUtils.isEmpty(result)
                        if (b) {
                            val file = UtilFileUtils.getFileByPath(path)
                            if (file != null) {
                                if (file.isDirectory) {
                                    UtilFileUtils.delete(file)
                                } else if (file.exists() && file.isFile) {
                                    file.delete()
                                }
                            }
                            dao.deleteById(item.id)
                        }
                        b
                    } else {
                        // This branch writes the file back to originalPath through MediaStore and
                        // falls back to a plain file write when no row could be inserted.
                        val path = item.protectPath
                        val originalPath = item.originalPath
                        var result = false
                        val context = application
                       
                        val values = ContentValues()
                        val srcFile = File(path)
                        val descFile = File(originalPath)
                        val parent = descFile.parent
                        // A path without a parent, such as a bare file name, fails the item before
                        // anything is written.
                        parent ?: return@withContext false
                        val fileName = descFile.name
                       
                        // DATE_MODIFIED is stored in seconds, hence the division; 1500 ms becomes
                        // 1.
                        values.put(
                            MediaStore.MediaColumns.DATE_MODIFIED,
                            Date().time / 1000
                        )
                        values.put(
                            MediaStore.MediaColumns.DISPLAY_NAME,
                            fileName
                        )
                        val contentResolver =
                            context.contentResolver
                        // From Android 10 on, the row is placed by RELATIVE_PATH on the primary
                        // external volume and marked pending while the bytes are written. Older
                        // versions need an existing folder and an absolute DATA path.
                        val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            // The primary-storage prefix is stripped, so
                            // "/storage/emulated/0/DCIM/Camera" becomes "DCIM/Camera"; a parent
                            // outside that prefix is passed through unchanged.
                            values.put(
                                MediaStore.Images.Media.RELATIVE_PATH,
                                parent.replace(
                                    "/storage/emulated/0/",
                                    ""
                                )
                            )
                            values.put(MediaStore.Images.Media.IS_PENDING, 1)
                            MediaStore.Files.getContentUri("external_primary")
                        } else {
                            var parentFile = File(parent)
                            if (!parentFile.exists()) {
                                // On older versions the folder must exist before DATA can point
                                // into it; if mkdirs fails, the item fails.
                                if (!parentFile.mkdirs()) {
                                    return@withContext false
                                }
                            }
                            var tempFile = File(parentFile, fileName)
                            var temp = tempFile.name
                            // temp keeps the name up to its last dot and ext keeps the part after
                            // it; "a.b.jpg" gives "a.b" and "jpg", and a name without a dot gives
                            // an empty ext.
                            val lastIndexOf = temp.lastIndexOf(".")
                            if (lastIndexOf != -1) {
                                temp = temp.substring(0, lastIndexOf)
                            }
                            val ext = tempFile.name.substringAfterLast(".", "")
                            var index = 1
                            var uri1 = MediaUriLookup.findUri(
                                contentResolver,
                                tempFile.absolutePath
                            )
                            // While MediaStore already has an entry for the candidate, a numbered
                            // name is tried instead: "a.jpg" becomes "a(1).jpg", then "a(2).jpg";
                            // a name without a dot becomes "a(1)".
                            while (uri1 != null) {
                                tempFile = File(parentFile, if (ext.isEmpty()) "$temp($index)" else "$temp($index).$ext")
                                index++
                                uri1 = MediaUriLookup.findUri(
                                    contentResolver,
                                    tempFile.absolutePath
                                )
                            }

                            // This replaces the DISPLAY_NAME set earlier with the possibly renamed
                            // file, and DATA gives MediaStore the absolute destination.
                            values.put(
                                MediaStore.MediaColumns.DISPLAY_NAME,
                                tempFile.name
                            )
                            values.put(
                                MediaStore.MediaColumns.DATA,
                                tempFile.absolutePath
                            )
                            // On these versions the Images collection is used for every file type.
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        }
                        var u: Uri? = null
                        try {
                            // An insert that throws leaves u null, which sends the copy directly
                            // to originalPath below.
                            u = contentResolver.insert(uri, values)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        var outputStream: OutputStream? = null
                        var inputStream: FileInputStream? = null
                        try {
                            // With a row, the bytes are written through the inserted uri; without
                            // one, they go straight to originalPath.
                            outputStream = if (u == null) {
                                FileOutputStream(descFile)
                            } else {
                                contentResolver.openOutputStream(u)
                            }
                            inputStream = FileInputStream(srcFile)
                            // copyTo returns the number of bytes copied, which is compared with
                            // the source length below.
                            val transfer: Long = inputStream.copyTo(outputStream!!)
                            // The values are cleared so the update sends only the fields set next.
                            values.clear()


                            // Clearing IS_PENDING publishes the finished row. In every other case
                            // the size is recorded and the destination file is sent to the media
                            // scanner.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && u != null) {
                                values.put(MediaStore.Images.Media.IS_PENDING, 0)
                            } else {
                                values.put(
                                    MediaStore.MediaColumns.SIZE,
                                    srcFile.length()
                                )
                                context.sendBroadcast(
                                    Intent(
                                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                        Uri.fromFile(descFile)
                                    )
                                )
                            }
                            if (u != null) {
                                contentResolver.update(u, values, null, null)
                            }
                            // The source is deleted only when every byte was copied; result is
                            // true only if that delete succeeds, so a short copy keeps the source
                            // and the row.
                            if (transfer == srcFile.length()) {
                                // 复制成功将源文件删除
                                result = srcFile.delete()
                            }

                        } catch (e: Exception) {
                            e.printStackTrace()
                            // A failed copy keeps the source and drops the unfinished entry.
                            u?.let { contentResolver.delete(it, null, null) }
                        } finally {
                            // Both streams are closed after either success or failure.
                            outputStream?.close()
                            inputStream?.close()
                        }
                        // The row is removed only after the protected source was deleted.
                        if (result) {
                            dao.deleteById(item.id)
                        }
                        result
                    }
                }) {
                // Only items whose block returned true are counted.
                success++

            }
        }
        // An empty list returns 0.
        return success
    }
}
