// Stand-in for Unity's SCAR main-thread executor (Unity Ads is not served).
package tasks;

import android.os.Handler;
import android.os.Looper;

public final class TaskExecutor {
    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
