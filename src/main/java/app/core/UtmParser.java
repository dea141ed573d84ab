/*
 * Reads the value of the first utm_medium pair in an ampersand-separated query, returning null
 * when the query is empty or has no such key.
 */
package app.core;

import android.text.TextUtils;

import androidx.annotation.Nullable;

public final class UtmParser {
  /**
   * 读取 utm_medium 参数的值
   */
  @Nullable
  public static String extractUtmMedium(String referrerQuery) {
    if (TextUtils.isEmpty(referrerQuery) || TextUtils.isEmpty("utm_medium")) {
      return null;
    }
    final int len = referrerQuery.length();
    for (int start = 0, end; start < len; start = end + 1) {
      int nextAmpersand = referrerQuery.indexOf('&', start);
      end = nextAmpersand != -1 ? nextAmpersand : len;

      int firstEquals = referrerQuery.indexOf('=', start);
      // An '=' past this pair's end belongs to a later pair, so the key then runs to end.
      int keyEnd = (firstEquals > end || firstEquals == -1) ? end : firstEquals;

      // 键名恰好为 utm_medium
      if (keyEnd - start == 10 &&
          referrerQuery.regionMatches(start, "utm_medium", 0, 10)) {
        // A bare key gives "". Tracing "a=1&utm_medium=cpc": the second pair starts at 4 with '='
        // at 14, the key length is 10, and substring(15, 18) returns "cpc".
        return keyEnd == end ? "" :
            referrerQuery.substring(keyEnd + 1, end);
      }

      if (nextAmpersand == -1) break;
    }
    return null;
  }

}
