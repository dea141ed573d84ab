package entity;

/**
 * An item a scan found and the clean may release: a file (FileInfoBean) or an app (FileAppBean).
 */
public abstract class FileBean {
    /** The bytes the clean credits as released for this item. */
    public long cacheSize;
}
