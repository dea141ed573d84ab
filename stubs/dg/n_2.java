// Stand-in for Firebase Remote Config's component: it hands out the default config instance.
package dg;

public final class n_2 {
    private e_2 defaultConfig;

    public synchronized e_2 c() {
        if (defaultConfig == null) {
            defaultConfig = new e_2();
        }
        return defaultConfig;
    }
}
