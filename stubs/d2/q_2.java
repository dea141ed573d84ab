// Stand-in for an unidentified view type of the app's loading view (only declared, never used).
package d2;

public class q_2 {
}
