/*
 * On window-inset dispatch from API 35 (VANILLA_ICE_CREAM) up, sets the view's background to
 * statusbar_bg; on every level it returns the insets unchanged.
 */
package app.ads;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import com.ixdetra.airplaneinfo.R;

public final class InsetsListener implements View.OnApplyWindowInsetsListener {
    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            windowInsets.getInsets(WindowInsets.Type.statusBars());
            view.setBackgroundResource(R.drawable.statusbar_bg);
        }
        return windowInsets;
    }
}
