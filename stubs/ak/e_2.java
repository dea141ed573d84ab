package ak;

/**
 * Stand-in for an SDK's failure callback (obfuscated name kept; the SDK is unknown).
 */
public interface e_2 {
    void a(Object error);
}
