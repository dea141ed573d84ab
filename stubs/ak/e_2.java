// Stand-in for an SDK's failure callback (obfuscated name kept; the SDK is unknown).
package ak;

public interface e_2 {
    void a(Object error);
}
