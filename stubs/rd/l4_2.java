// Stand-in for the highlight-guide library's hollow shape (obfuscated name kept): a rounded
// rectangle cut around the target view.
package rd;

import android.graphics.Path;
import android.graphics.RectF;

public class l4_2 {
    public float radius = 24f;

    public void addTo(Path path, RectF bounds) {
        path.addRoundRect(bounds, radius, radius, Path.Direction.CW);
    }
}
