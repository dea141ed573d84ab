// Stand-in for an R8 string-concatenation outline in AppLovin's SDK (not served).
package com.applovin.exoplayer2.i.a;

public final class e_2 {
    public static String a(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }
}
