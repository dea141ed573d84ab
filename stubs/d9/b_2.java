// Stand-in for the Firebase transport synchronization guard, only its critical-section face.
package d9;

public interface b_2 {
    interface a_2 {
        Object execute();
    }
}
