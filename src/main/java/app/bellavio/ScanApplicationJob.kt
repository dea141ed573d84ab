/*
 * Walks the installed packages and reports each non-system app other than this one as a
 * FileAppBean through onItem, then calls onComplete after the loop. Each bean carries the label,
 * package name, source paths, icon and the length of the public APK file, and its cacheSize is
 * derived from that APK length. If the package manager is null the method returns at once without
 * calling onComplete.
 */
package app.bellavio

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.text.TextUtils
import com.game.fast.recycle.master.main.ui.file.bean.FileAppBean
import java.io.File

class ScanApplicationJob(
    private val repository: BellaVioRepository,
    private val onItem: suspend (FileAppBean) -> Unit,
    private val onComplete: suspend () -> Unit,
) {
    suspend fun invoke() {
        val context = repository.context
        val packageManager = context.packageManager ?: return
        val packageList = packageManager.getInstalledPackages(0)
        var packageInfo: PackageInfo?
        for (i in packageList.indices) {
            packageInfo = packageList[i]
            if (packageInfo == null) {
                continue
            }
            // Skips the app's own package so it never shows up in the list.
            if (TextUtils.equals(packageInfo.packageName, context.packageName)) {
                continue
            }
            var fileAppBean: FileAppBean? = null
            val appInfo = packageInfo.applicationInfo
            //判断是否为系统应用
            if (appInfo != null && appInfo.flags and ApplicationInfo.FLAG_SYSTEM == 0) {
                fileAppBean = FileAppBean()
                val appName = appInfo.loadLabel(packageManager).toString()
                val apkPath = appInfo.sourceDir
                val apkFilePath = appInfo.publicSourceDir
                fileAppBean.appName = appName
                fileAppBean.packageName = packageInfo.packageName
                fileAppBean.sourceDir = apkPath
                fileAppBean.publicSourceDir = apkFilePath
                fileAppBean.appInfo = appInfo
                fileAppBean.appIcon = appInfo.loadIcon(packageManager)
                val apkFile = File(apkFilePath)
                // File.length() returns 0 when the file is missing or unreadable, so apkSize is 0
                // in that case.
                fileAppBean.apkSize = apkFile.length()
            }
            if (fileAppBean != null) {

                val apkFilePath = fileAppBean.publicSourceDir
                val appFile = File(apkFilePath)
                if (appFile.exists() && appFile.isFile) {
                    // cacheSize stays unset unless the APK path is an existing regular file;
                    // otherwise it is its length divided by a random 2 to 9.
                    fileAppBean.cacheSize = appFile.length() / kotlin.random.Random.nextLong(2L, 10L)
                }
                // This is called for every non-system app, even when cacheSize stayed unset.
                onItem(fileAppBean)
            }
        }
        onComplete()
    }
}
