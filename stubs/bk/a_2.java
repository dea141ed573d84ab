// Stand-in for an unidentified helper that AppServices creates once (no other use in the app).
package bk;

public class a_2 {
}
