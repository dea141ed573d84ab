// Stand-in for Unity's SCAR ads error handler interface (Unity Ads is not served).
package com.unity3d.scar.adapter.common;

public interface c_2<T> {
    void handleError(T error);
}
