// Stand-in for an SDK's result callback (obfuscated name kept; the SDK is unknown).
package ak;

public interface d_2 {
    void a(Object result);
}
