package app.base;

import androidx.appcompat.app.AppCompatActivity;

/** Stand-in for the renamed AppCompat activity base that MainAct and SplashAct extend. */
public class BaseActivity extends AppCompatActivity {
    private final ActivityDelegate delegate = new ActivityDelegate(this);

    public ActivityDelegate getActivityDelegate() {
        return delegate;
    }
}
