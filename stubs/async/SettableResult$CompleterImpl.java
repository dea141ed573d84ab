// Stand-in for the completer of the settable future (library unclear, not served); it is a top-level
// class under this name because the code imports it so.
package async;

public class SettableResult$CompleterImpl implements SettableResult.Completer {
    public final SettableResult this$0;

    public SettableResult$CompleterImpl(SettableResult result) {
        this.this$0 = result;
    }
}
