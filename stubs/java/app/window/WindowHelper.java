package app.window;

import android.view.Window;

/** Stand-in for the renamed AndroidX window helper of API 30 and later. */
public final class WindowHelper {
    public static void setFitsSystemWindows(Window window, boolean fits) {
        window.setDecorFitsSystemWindows(fits);
    }
}
