// Stands in for the app helper that R8 merged into an AppLovin SDK class under this name: it maps
// the code of RestoreMediaRepository's video header sniff to a file extension (without the dot).
package com.applovin.impl.mediation.b.a;

public final class c_2 {
    public static String a(int code) {
        switch (code) {
            case 2:
                return "wav";
            case 3:
                return "avi";
            case 4:
                return "mpg";
            case 5:
                return "mov";
            case 6:
                return "wmv";
            case 7:
                return "rmvb";
            default:
                return "mp4";
        }
    }
}
