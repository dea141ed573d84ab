package xe;

/**
 * Stand-in for the ads consent SDK's failure callback (obfuscated name kept).
 */
public interface b_2 {
    void a(e_2 error);
}
