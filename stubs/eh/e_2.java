// Stand-in for the highlight-guide library's shown guide (obfuscated name kept).
package eh;

public interface e_2 {
    void dismiss();
}
