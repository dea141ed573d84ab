// Stand-in for the ads consent SDK's success callback (obfuscated name kept).
package xe;

public interface a_2 {
    void a();
}
