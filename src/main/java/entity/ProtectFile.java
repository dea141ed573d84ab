package entity;

/**
 * One row of the protect_file table: a file moved into the recycle bin. toGallery is not a column;
 * it carries the user's restore choice (gallery or original path) to the repository.
 */
public final class ProtectFile {
    public long id;
    public String originalPath;
    public String protectPath;
    public String mimeType;
    public int fileType;
    public String fileName;
    public long size;
    public long deleteTime;
    public boolean isRecovered;
    public boolean toGallery;
}
