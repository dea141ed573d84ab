// Stand-in for the list-adapter library's LoadMoreModule marker: an adapter that implements it
// gets a load-more module (p7.g_2.q).
package y7;

public interface b_2 {
}
