// Stand-in for Unity's SCAR web-view ads error (Unity Ads is not served).
package com.unity3d.scar.adapter.common;

public class i_2 {
    public final String a;

    public i_2(String message) {
        this.a = message;
    }
}
