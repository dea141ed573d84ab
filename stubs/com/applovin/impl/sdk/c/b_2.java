// Stand-in for an AppLovin SDK setting key (not served): a name with its default value.
package com.applovin.impl.sdk.c;

public final class b_2<T> {
    public final String a;
    public final T b;

    private b_2(String name, T defaultValue) {
        this.a = name;
        this.b = defaultValue;
    }

    public static <T> b_2<T> a(String name, T defaultValue) {
        return new b_2<>(name, defaultValue);
    }
}
