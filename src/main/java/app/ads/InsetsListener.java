package app.ads;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

public final class InsetsListener implements View.OnApplyWindowInsetsListener {
    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        // The status bar background is applied only on API 35 and above; the insets object passed
        // in is always returned.
        if (Build.VERSION.SDK_INT >= 35) {
            windowInsets.getInsets(WindowInsets.Type.statusBars());
            view.setBackgroundResource(2131165287);
        }
        return windowInsets;
    }
}
