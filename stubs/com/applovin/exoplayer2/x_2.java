// Stand-in for an AppLovin Bundleable restored by its static fromBundle (which class it is, is
// unclear; not served): it keeps the values of the bundle it was restored from.
package com.applovin.exoplayer2;

import android.os.Bundle;

public final class x_2 implements g_2 {
    public final Bundle a;

    public x_2(Bundle values) {
        this.a = values;
    }

    public static g_2 c(Bundle bundle) {
        return new x_2(new Bundle(bundle));
    }
}
