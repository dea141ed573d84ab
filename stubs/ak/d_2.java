package ak;

/**
 * Stand-in for an SDK's result callback (obfuscated name kept; the SDK is unknown).
 */
public interface d_2 {
    void a(Object result);
}
