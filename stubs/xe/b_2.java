// Stand-in for the ads consent SDK's failure callback (obfuscated name kept).
package xe;

public interface b_2 {
    void a(e_2 error);
}
