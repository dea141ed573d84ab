package app.scan

/**
 * The picture scan: the photos found on the storage.
 */
class PictureScanActivity : FileListActivity() {
    override val fileType: String
        get() = PHOTO
}
