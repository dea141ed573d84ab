/*
 * Records a rubbish size, whether it was cleared, and the current time in milliseconds in
 * CleanStats' shared MMKV store.
 */
package app.core;

import com.tencent.mmkv.MMKV;

public final class RubbishCacheStore {

    public static void saveRubbishInfo(long size, boolean cleared) {
        MMKV mmkv = CleanStats.mmkv;
        mmkv.encode("RUBBISH_SIZE", size);
        mmkv.encode("RUBBISH_SET_TIME", System.currentTimeMillis());
        mmkv.encode("IS_RUBBISH_VALUE_CLEARED", cleared);
    }
}
