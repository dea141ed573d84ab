// Stand-in for a Firebase transport context (a backend name with its event queue).
package v8;

public class s_2 {
}
