/*
 * Robolectric tests of MainAct against a local flight server, which runs as a separate JVM on port
 * 8765 for the whole class. Each test launches MainAct with a chosen saved airport and waits on
 * the loading view for the background fetch. It then drives a dialog, the date picker, the refresh
 * button or the insets and compares rows with the timetable's expected ones.
 */
package com.ixdetra.airplaneinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.WindowInsets;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.ads.AdHelper;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.File;
import java.net.Socket;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActTest {
    // 2026-12-14 is a Monday: 군산 (RKJK) has these two flights on Mondays in stubs/timetable.csv.
    static final List<String> GUNSAN_MONDAY = Arrays.asList(
            "11:10  ZE221  이스타항공  제주  출발", "13:45  ZE222  이스타항공  제주  도착");

    /**
     * Child JVM process shared by every test in the class.
     */
    static Process server;

    /** Starts the flight server stand-in as the README does (port 8765), and waits until it answers. */
    @BeforeClass
    public static void startServer() throws Exception {
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        // Single-file source launch using the test JVM's own java binary; inheritIO sends the
        // server's output to the test log.
        server = new ProcessBuilder(java, "stubs/FlightServer.java").inheritIO().start();
        // Polls up to 300 times at 100 ms, about 30 s; a successful connect means the server is
        // listening.
        for (int i = 0; i < 300; i++) {
            try (Socket socket = new Socket("127.0.0.1", 8765)) {
                return;
            } catch (Exception e) {
                Thread.sleep(100);
            }
        }
        throw new AssertionError("flight server did not start");
    }

    @AfterClass
    public static void stopServer() throws Exception {
        // Waiting for the process to exit frees port 8765, which FlightFetchFailureTest needs to
        // find closed.
        server.destroy();
        server.waitFor();
    }

    /** Waits for the flight fetch of MainAct to come back to the UI thread. */
    public static void awaitFlights(MainAct main) throws InterruptedException {
        // Up to 1000 passes of 10 ms, about 10 s; idling the main looper runs the result
        // FlightFetchTask posted, and that hides the loading view.
        for (int i = 0; i < 1000 && main.loadingLayout.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails the caller if the fetch has not come back in time.
        assertEquals(View.GONE, main.loadingLayout.getVisibility());
    }

    static MainAct launch(String savedAirport) throws InterruptedException {
        // commit writes synchronously, so the value is in place before MainAct reads it; a null
        // value removes the key, so launch(null) starts with nothing saved.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("AIRPORT", savedAirport).commit();
        MainAct main = Robolectric.buildActivity(MainAct.class).setup().get();
        awaitFlights(main);
        return main;
    }

    static List<String> rows(MainAct main) {
        ListAdapter adapter = main.listView.getAdapter();
        List<String> rows = new ArrayList<>();
        // Needs an adapter on the list, which show sets after a successful fetch.
        for (int i = 0; i < adapter.getCount(); i++) rows.add((String) adapter.getItem(i));
        return rows;
    }

    static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idling lets the click's posted dismissal and handlers run before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void savedAirportIsRestoredAndMalformedFallsBackToIncheon() throws Exception {
        // A saved value in CODE#NAME form restores both the code and the name.
        MainAct main = launch("RKJK#군산");
        assertEquals("군산", main.airportName.getText().toString());
        assertEquals("RKJK", main.selectedAirport.areaCode);
        // The date defaults to today in yyyy-MM-dd form.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), main.dateText.getText().toString());
        assertEquals(main.history, rows(main));

        // Without the # separator the saved value is not used, and 인천 (RKSI) is selected instead.
        main = launch("RKJK");
        assertEquals("인천", main.airportName.getText().toString());
        assertEquals("RKSI", main.selectedAirport.areaCode);
    }

    @Test
    public void airportPickListsItsFlightsAndIsRestored() throws Exception {
        MainAct main = launch(null);
        // Set first, because the airport pick fetches with the date text as shown.
        main.dateText.setText("2026-12-14");
        main.findViewById(R.id.airport_row).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("공항", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        // Fifteen airports are listed; position 7 is 군산.
        assertEquals(15, dialog.getListView().getCount());
        assertEquals("취소", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        // Cancelling closes the dialog without changing the selection.
        click(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
        assertEquals("인천", main.airportName.getText().toString());

        main.findViewById(R.id.airport_row).performClick();
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // performItemClick needs a row view, so the adapter builds one for position 7.
        items.performItemClick(items.getAdapter().getView(7, null, items), 7, 7);
        assertEquals("군산", main.airportName.getText().toString());
        awaitFlights(main);
        assertEquals(GUNSAN_MONDAY, rows(main));

        // A fresh MainAct shows 군산, so the pick was saved; its own fetch is awaited so it finishes
        // within this test.
        MainAct next = Robolectric.buildActivity(MainAct.class).setup().get();
        assertEquals("군산", next.airportName.getText().toString());
        awaitFlights(next);
    }

    @Test
    public void datePickerListsThatDatesFlights() throws Exception {
        MainAct main = launch("RKJK#군산");
        main.findViewById(R.id.date_row).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, hence the +1 when comparing with the yyyy-MM-dd text.
        String shown = String.format("%04d-%02d-%02d", dialog.getDatePicker().getYear(), dialog.getDatePicker().getMonth() + 1, dialog.getDatePicker().getDayOfMonth());
        assertEquals(main.dateText.getText().toString(), shown);

        // Month 11 is December because months count from 0, so this picks the Monday of
        // GUNSAN_MONDAY.
        dialog.updateDate(2026, 11, 14);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2026-12-14", main.dateText.getText().toString());
        awaitFlights(main);
        assertEquals(GUNSAN_MONDAY, rows(main));
    }

    @Test
    public void refreshButtonFetchesAgainForTheShownDate() throws Exception {
        MainAct main = launch("RKJK#군산");
        main.dateText.setText("2026-12-14");
        FloatingActionButton refresh = main.findViewById(R.id.fbutton_update);
        refresh.performClick();
        // The loading view shows as soon as the button is clicked, before the fetch thread
        // answers.
        assertEquals(View.VISIBLE, main.loadingLayout.getVisibility());
        awaitFlights(main);
        assertEquals(GUNSAN_MONDAY, rows(main));
    }

    @Test
    public void backAsksBeforeClosingWithTheSharedBanner() throws Exception {
        MainAct main = launch(null);
        main.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("앱을 종료하시겠습니까?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The single AdHelper banner view sits inside the exit dialog's window.
        assertSame(dialog.getWindow().getDecorView(), AdHelper.bannerView.getRootView());
        assertEquals("아니요", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        // 아니요 (type 1) only dismisses the dialog, while 예 (type 2) finishes the activity, as
        // DialogButtonListener does.
        click(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(main.isFinishing());

        main.onBackPressed();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("예", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        assertTrue(main.isFinishing());
    }

    @Test
    public void insetsOnAndroid15GiveTheStatusBarBackground() throws Exception {
        MainAct main = launch(null);
        assertTrue(main.getSupportActionBar().isShowing());
        View decor = main.getWindow().getDecorView();
        // Dispatching even empty insets makes MainAct give the decor view the status bar
        // background.
        decor.dispatchApplyWindowInsets(new WindowInsets.Builder().build());
        Drawable statusBar = main.getDrawable(R.drawable.statusbar_bg);
        // getDrawable returns a new instance on each call, so the shared constant state is what
        // gets compared.
        assertSame(statusBar.getConstantState(), decor.getBackground().getConstantState());
    }
}
