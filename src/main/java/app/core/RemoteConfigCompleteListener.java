/*
 * One class answers three callback interfaces, and each callback casts target to a different type.
 * onComplete expects a RemoteConfigInitializer, apply expects a c9.u and invoke expects a List;
 * any other type throws ClassCastException. After a successful fetch, onComplete copies the remote
 * values into CleanStats' MMKV store.
 */
package app.core;

import android.database.Cursor;
import android.text.TextUtils;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ListenerSet;

import java.util.List;
import java.util.Set;

public final class RemoteConfigCompleteListener implements OnCompleteListener, c9.u.a_2, ListenerSet.Event {
    public final Object target;

    public RemoteConfigCompleteListener(Object obj) {
        this.target = obj;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        RemoteConfigInitializer initializer = (RemoteConfigInitializer) this.target;
        initializer.getClass();
        // A failed task leaves the values already stored as they were.
        if (task.isSuccessful()) {
            dg.e_2 remoteConfig = initializer.remoteConfig;
            // Every key is checked. When several keys match, they write to the same store key, so
            // the one visited last wins.
            for (String key : (Set<String>) remoteConfig.a().keySet()) {
                String lowerCase = key.toLowerCase();
                // Matching uses the lowercased key, so "AD_CONFIG_X" also matches. Because of the
                // continue, a key containing both strings is stored only as the ad config.
                if (lowerCase.contains("ad_config")) {
                    String value = remoteConfig.b(key);
                    // An empty value is skipped, so the value stored earlier stays.
                    if (!TextUtils.isEmpty(value)) {
                        CleanStats.mmkv.encode("AD_CONFIG_KEY", value);
                    }
                    continue;
                }
                if (lowerCase.contains("referrer_config")) {
                    String value = remoteConfig.b(key);
                    if (!value.isEmpty()) {
                        // The referrer value is stored lowercased, while the ad config is stored
                        // as received.
                        String lowerValue = value.toLowerCase();
                        CleanStats.mmkv.encode("REFERRER_CONFIG", lowerValue);
                    }
                }
            }
        }
    }

    @Override // c9.u.a_2
    public final Object apply(Object obj) {
        c9.u store = (c9.u) this.target;
        Cursor cursor = (Cursor) obj;
        store.getClass();
        // For each remaining row, passes column 0 as an int and column 1 as a string to store.c,
        // together with MAX_RETRIES_REACHED; the method returns null.
        while (cursor.moveToNext()) {
            int id = cursor.getInt(0);
            String string = cursor.getString(1);
            store.c(id, y8.c_2.a_2.MAX_RETRIES_REACHED, string);
        }
        return null;
    }

    @Override // ListenerSet.Event
    public final void invoke(Object obj) {
        ((Player.Listener) obj).onCues((List) this.target);
    }
}
