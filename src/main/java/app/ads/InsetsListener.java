package app.ads;

import D.b0_2;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

public final class InsetsListener implements View.OnApplyWindowInsetsListener {
    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        // The status bar background is applied only on API 35 and above; the insets object passed
        // in is always returned.
        if (Build.VERSION.SDK_INT >= 35) {
            b0_2.l(windowInsets, WindowInsets.Type.statusBars());
            view.setBackgroundResource(2131165287);
        }
        return windowInsets;
    }
}
