// Stand-in for Firebase Remote Config's settings task: applies the settings to the config.
package dg;

import java.util.concurrent.Callable;

public final class d_2 implements Callable<Void> {
    private final e_2 config;
    private final j_2 settings;

    public d_2(e_2 config, j_2 settings) {
        this.config = config;
        this.settings = settings;
    }

    @Override
    public Void call() {
        synchronized (config) {
            config.minimumFetchIntervalSeconds = settings.a;
        }
        return null;
    }
}
