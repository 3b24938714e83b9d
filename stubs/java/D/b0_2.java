package D;

import android.graphics.Insets;
import android.view.WindowInsets;

/** Stand-in for the renamed AndroidX insets helper: the insets of the given types. */
public final class b0_2 {
    public static Insets l(WindowInsets insets, int types) {
        return insets.getInsets(types);
    }
}
