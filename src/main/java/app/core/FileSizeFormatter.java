/*
 * Turns byte counts into text using binary units of 1024. formatSize goes through scaleToUnit and
 * joins the number and unit with no space. formatSizeDecimal prints two decimals through one
 * DecimalFormat per thread. formatWholeSize returns a truncated whole number and its unit as
 * separate strings. The three differ in where they switch units and how high they go.
 */
package app.core;

import android.annotation.SuppressLint;

import java.text.DecimalFormat;
import java.util.Locale;

public final class FileSizeFormatter {
    /**
     * Holds one DecimalFormat per thread, because DecimalFormat is not safe to share between
     * threads; each thread's copy is built from "#0.00" on its first get.
     */
    public static final ThreadLocal DECIMAL_FORMAT;
    public static final String[] UNITS;

    static {
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        UNITS = units;
        final String pattern = "#0.00";
        ThreadLocal threadLocal = new ThreadLocal() {
            @Override // java.lang.ThreadLocal
            public final Object initialValue() {
                return new DecimalFormat(pattern);
            }
        };
        DECIMAL_FORMAT = threadLocal;
    }

    /**
     * The number and unit are joined with no space, so 1536 gives "1.5KB".
     */
    public static String formatSize(long bytes) {
        String[] parts = scaleToUnit(bytes, UNITS);
        return parts[0] + parts[1];
    }

    public static String formatSizeDecimal(long bytes) {
        double divisor;
        String str;
        double size = bytes;
        // Uses <=, so a value exactly at a boundary stays in the smaller unit: 1024 gives
        // "1024.00B", while 1536 is divided by 1024 to 1.5 and gives "1.50KB". Nothing goes above
        // GB, and negative values stay in B.
        if (size <= Math.pow(1024.0d, 3.0d)) {
            if (size <= Math.pow(1024.0d, 2.0d)) {
                if (size <= Math.pow(1024.0d, 1.0d)) {
                    size /= Math.pow(1024.0d, 0.0d);
                    str = "B";
                    return ((DecimalFormat) DECIMAL_FORMAT.get()).format(size) + str;
                }
                divisor = Math.pow(1024.0d, 1.0d);
                str = "KB";
            } else {
                divisor = Math.pow(1024.0d, 2.0d);
                str = "MB";
            }
        } else {
            divisor = Math.pow(1024.0d, 3.0d);
            str = "GB";
        }
        size /= divisor;
        return ((DecimalFormat) DECIMAL_FORMAT.get()).format(size) + str;
    }

    /**
     * Divides while the size is above 1024, so 1024 stays "1024.0" B and 1536 gives "1.5" KB. Zero
     * prints "0" with no decimal, negatives stay in the first unit, and sizes stop at the last unit.
     */
    public static String[] scaleToUnit(long bytes, String[] units) {
        double size = bytes;
        int index = 0;
        while (size > 1024.0f && index < units.length - 1) {
            size /= 1024.0d;
            index++;
        }
        if (bytes == 0) {
            return new String[]{String.format(Locale.getDefault(), "%.0f", Double.valueOf(size)), units[index]};
        }
        // Locale.getDefault() sets the decimal sign, so some locales print "1,5".
        return new String[]{String.format(Locale.getDefault(), "%.1f", Double.valueOf(size)), units[index]};
    }

    /**
     * Uses strict >, so exactly 1024 stays "1024" and "B". The cast to long drops the fraction, so
     * 1536 and 2047 both give "1" and "KB". Values scale up to TB; negative ones stay in B.
     */
    @SuppressLint({"DefaultLocale"})
    public static String[] formatWholeSize(double size) {
        String str;
        if (size > Math.pow(1024.0d, 4.0d)) {
            size /= Math.pow(1024.0d, 4.0d);
            str = "TB";
        } else if (size > Math.pow(1024.0d, 3.0d)) {
            size /= Math.pow(1024.0d, 3.0d);
            str = "GB";
        } else if (size > Math.pow(1024.0d, 2.0d)) {
            size /= Math.pow(1024.0d, 2.0d);
            str = "MB";
        } else if (size > Math.pow(1024.0d, 1.0d)) {
            size /= Math.pow(1024.0d, 1.0d);
            str = "KB";
        } else {
            size /= Math.pow(1024.0d, 0.0d);
            str = "B";
        }
        return new String[]{String.format("%d", Long.valueOf((long) size)), str};
    }
}
