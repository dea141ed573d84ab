// Stand-in for the permission library's result callback (its OnPermissionCallback).
package gg;

import java.util.ArrayList;

public interface c_2 {
    /** Some permissions were granted; all is true when every requested one was. */
    void b(ArrayList granted, boolean all);

    /** Some permissions were denied; never is true when no rationale may be shown any more. */
    void a(ArrayList denied, boolean never);
}
