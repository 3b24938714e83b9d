package app.base;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

/** Stand-in for the renamed AppCompat delegate: shows or hides the support action bar. */
public final class ActivityDelegate {
    public boolean hidden;
    private final AppCompatActivity activity;

    public ActivityDelegate(AppCompatActivity activity) {
        this.activity = activity;
    }

    public void updateVisibility(boolean visible) {
        ActionBar bar = activity.getSupportActionBar();
        if (bar == null) return;
        if (visible) bar.show();
        else bar.hide();
    }
}
