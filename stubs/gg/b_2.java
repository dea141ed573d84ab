// Stand-in for the permission library's "permission not registered in the manifest" exception.
package gg;

public class b_2 extends RuntimeException {
    public b_2() {
        super("No permissions are registered in the manifest file");
    }

    public b_2(String permission) {
        super(permission + ": Permissions are not registered in the manifest file");
    }
}
