/*
 * Holds the app's one Firebase Remote Config handle and starts its fetch. The constructor gets the
 * config from the default Firebase app and submits settings built with 3600 in field a.
 * getInstance then calls fetch, and the fetch's completion goes to RemoteConfigCompleteListener.
 */
package app.core;

import android.content.Context;

import com.google.android.gms.tasks.Tasks;

public final class RemoteConfigInitializer {
    public static volatile RemoteConfigInitializer instance;
    public final Context appContext;
    public final dg.e_2 remoteConfig;

    public RemoteConfigInitializer(Context context) {
        // Keeps the application context, so the singleton does not hold on to an activity.
        this.appContext = context.getApplicationContext();
        cf.e_2 firebaseApp = cf.e_2.b();
        firebaseApp.a();
        this.remoteConfig = firebaseApp.d.a(dg.n_2.class).c();
        dg.j_2.a_2 settingsBuilder = new dg.j_2.a_2();
        settingsBuilder.a = 3600L;
        dg.j_2 settings = new dg.j_2(settingsBuilder);
        dg.e_2 remoteConfig = this.remoteConfig;
        remoteConfig.getClass();
        // Tasks.call runs dg.d_2 with the settings on remoteConfig.c as its executor; the
        // constructor does not wait for it to finish.
        Tasks.call(remoteConfig.c, new dg.d_2(remoteConfig, settings));
    }

    /** Creates the one instance on first use and starts its fetch. */
    public static RemoteConfigInitializer getInstance(Context context) {
        // Double-checked locking on a volatile field. Only the call that creates the instance
        // triggers fetch, later calls do not fetch again, and the context is used only on that
        // first call.
        if (instance == null) {
            synchronized (RemoteConfigInitializer.class) {
                if (instance == null) {
                    instance = new RemoteConfigInitializer(context);
                    instance.fetch();
                }
            }
        }
        return instance;
    }

    /** Fetches and activates the remote values; RemoteConfigCompleteListener stores them. */
    public void fetch() {
        remoteConfig.fetchAndActivate().addOnCompleteListener(new RemoteConfigCompleteListener(this));
    }
}
