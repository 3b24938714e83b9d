package app.window;

import android.view.View;
import android.view.Window;

/** Stand-in for the renamed AndroidX window helper before API 30: the decor view's layout flags. */
public final class LegacyWindowHelper {
    public static void setFitsSystemWindows(Window window, boolean fits) {
        View decor = window.getDecorView();
        int layoutFlags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(fits ? flags & ~layoutFlags : flags | layoutFlags);
    }
}
