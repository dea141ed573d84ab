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
        return mmkv.b("IS_SUBSCRIBED", false);
    }

    public static void setSubscribed(boolean subscribed) {
        mmkv.o("IS_SUBSCRIBED", subscribed);
    }

    public static boolean skipSubscribeTips() {
        return mmkv.b("SKIP_SUBSCRIBE_TIPS", false);
    }

    public static boolean useStoreOnExit() {
        return mmkv.b("USE_STORE_ON_EXIT", false);
    }

    /** Health percent, 0 to 100. */
    public static int getPercent() {
        return mmkv.e(0, "PERCENT");
    }

    public static void setPercent(int percent) {
        mmkv.k(percent, "PERCENT");
    }

    /** Bytes from which a file counts as large (also the scan threshold), 100 MB by default. */
    public static long getMaxLargeFileSize() {
        return mmkv.f(100L * 1024 * 1024, "MAX_LARGE_FILE_SIZE");
    }

    /** The recorded junk size, formatted. */
    public static String getSizeText() {
        return FileSizeFormatter.formatSizeDecimal(mmkv.f(0L, "RECORD_JUNK_SIZE"));
    }

    public static int getProgress() {
        return mmkv.e(0, "RECORD_PROGRESS");
    }
}
