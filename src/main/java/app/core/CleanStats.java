package app.core;

import com.tencent.mmkv.MMKV;

/**
 * The app's stored figures and switches, all kept in the one MMKV store. Values nothing else
 * writes keep their defaults until set.
 */
public final class CleanStats {
    public static final MMKV mmkv = MMKV.defaultMMKV();
    private static volatile CleanStats instance;

    public static CleanStats getInstance() {
        if (instance == null) {
            synchronized (CleanStats.class) {
                if (instance == null) {
                    instance = new CleanStats();
                }
            }
        }
        return instance;
    }

    /** Set by the purchase result; false until a purchase succeeds. */
    public static boolean isSubscribed() {
        return mmkv.decodeBool("IS_SUBSCRIBED", false);
    }

    public static void setSubscribed(boolean subscribed) {
        mmkv.encode("IS_SUBSCRIBED", subscribed);
    }

    public static boolean skipSubscribeTips() {
        return mmkv.decodeBool("SKIP_SUBSCRIBE_TIPS", false);
    }

    public static boolean useStoreOnExit() {
        return mmkv.decodeBool("USE_STORE_ON_EXIT", false);
    }

    /** Health percent, 0 to 100. */
    public static int getPercent() {
        return mmkv.decodeInt("PERCENT", 0);
    }

    public static void setPercent(int percent) {
        mmkv.encode("PERCENT", percent);
    }

    /** Bytes from which a file counts as large (also the scan threshold), 100 MB by default. */
    public static long getMaxLargeFileSize() {
        return mmkv.decodeLong("MAX_LARGE_FILE_SIZE", 100L * 1024 * 1024);
    }

    /** The recorded junk size, formatted. */
    public static String getSizeText() {
        return FileSizeFormatter.formatSizeDecimal(mmkv.decodeLong("RECORD_JUNK_SIZE", 0L));
    }

    public static int getProgress() {
        return mmkv.decodeInt("RECORD_PROGRESS", 0);
    }
}
