// Stand-in for an R8 helper of the viewability SDK (not served): an unboxed enum code (from 1) to its
// ordinal.
package enums;

public final class ModeMapper {
    public static int map(int code) {
        if (code == 0) {
            throw new NullPointerException();
        }
        return code - 1;
    }
}
