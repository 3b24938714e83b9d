/*
 * Manual run of the real start-up path under Robolectric. It launches the manifest's launcher
 * activity, waits for it to start the next activity, builds that activity from the same intent and
 * prints the airport, date and rows MainAct shows.
 */
package com.ixdetra.airplaneinfo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in its host: the manifest's launcher activity, then the activity it hands over
 * to, and prints what MainAct shows. Run with: mvn test -Dtest=Launch (the flight server running).
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Resolved from the manifest rather than hard-coded, so the run follows whichever activity
        // is declared as launcher.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> first = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(first, launcher).setup().get();
        Intent next = null;
        // Up to 500 passes of 10 ms, about 5 s; each pass idles the main looper so posted timer
        // and ad callbacks can run.
        for (int i = 0; i < 500 && next == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(splash).getNextStartedActivity();
        }
        System.out.println(first.getSimpleName() + " -> " + next.getComponent().getShortClassName());
        // Built from the splash's own intent, so MainAct sees whatever that intent carries.
        MainAct main = Robolectric.buildActivity(MainAct.class, next).setup().get();
        MainActTest.awaitFlights(main);
        System.out.println("공항: " + main.airportName.getText());
        System.out.println("날짜: " + main.dateText.getText());
        ListAdapter rows = main.listView.getAdapter();
        // The adapter can be null, in which case nothing is printed.
        for (int i = 0; rows != null && i < rows.getCount(); i++) System.out.println(rows.getItem(i));
    }
}
