/*
 * Fetches one airport's flights for one date on a background thread and turns the JSON answer into
 * sorted text rows in MainAct's list. run does only the network work and always posts show to the
 * UI thread, passing null if the request failed. show then builds the rows, replaces main.history
 * and the list adapter, or shows a toast naming the airport.
 */
package app.tasks;

import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import app.model.Airport;

import com.ixdetra.airplaneinfo.MainAct;
import com.ixdetra.airplaneinfo.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Asks the flight-information service for an airport's flights on a date (yyyy-MM-dd) off the UI
 * thread, then lists them in MainAct by time, one row a flight.
 */
public final class FlightFetchTask extends Thread {
    public final MainAct main;
    public final String date, airportCode, airportName;

    public FlightFetchTask(MainAct main, String date, String airportCode, String airportName) {
        this.main = main;
        this.date = date;
        this.airportCode = airportCode;
        this.airportName = airportName;
    }

    @Override
    public final void run() {
        String answer = null;
        try {
            // The flight_server resource serves as a prefix and must end with a slash; for RKJK
            // the query becomes flights?airport=RKJK&date= followed by the yyyy-MM-dd date.
            URL url = new URL(main.getString(R.string.flight_server) + "flights?airport="
                    + URLEncoder.encode(airportCode, "UTF-8") + "&date=" + URLEncoder.encode(date, "UTF-8"));
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            // Five-second connect and read limits bound how long the loading view can stay up
            // against a slow server.
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            try (InputStream in = connection.getInputStream()) {
                answer = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            // Any failure, including an error status that makes getInputStream throw, leaves
            // answer null.
            Log.w("JDK", "Flight fetch failed: " + e);
        }
        String result = answer;
        main.runOnUiThread(() -> show(result));
    }

    // UI thread only: MainAct's date formats are not thread-safe.
    private void show(String answer) {
        // Hidden before parsing, so the loading view goes away on success and failure alike;
        // MainActTest.awaitFlights waits for exactly this.
        main.loadingLayout.setVisibility(View.GONE);
        try {
            // A null answer from a failed fetch fails here too and ends in the toast, as
            // FlightFetchFailureTest expects.
            JSONArray flights = new JSONArray(answer);
            ArrayList<String> rows = new ArrayList<>();
            for (int i = 0; i < flights.length(); i++) {
                JSONObject flight = flights.getJSONObject(i);
                // The time goes through main.timeFormat both ways, so one time it cannot parse
                // drops the whole list into the toast rather than skipping that flight.
                String time = main.timeFormat.format(main.timeFormat.parse(flight.getString("time")));
                String direction = flight.getBoolean("departs") ? "출발" : "도착";
                rows.add(time + "  " + flight.getString("flight") + "  " + flight.getString("airline")
                        + "  " + nameOf(flight.getString("airport")) + "  " + direction);
            }
            // Each row starts with its HH:mm time, so the row order is the time order.
            Collections.sort(rows);
            // history receives the same sorted list object the adapter shows, which MainActTest
            // compares.
            main.history = rows;
            main.listView.setAdapter(new ArrayAdapter<>(main, android.R.layout.simple_list_item_1, rows));
        } catch (Exception e) {
            Toast.makeText(main, airportName + " 운항 정보를 가져오지 못했습니다", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Linear search of main.airports; a code that is not listed is shown as the raw code.
     */
    private String nameOf(String code) {
        for (Airport airport : main.airports) {
            if (airport.areaCode.equals(code)) return airport.areaName;
        }
        return code;
    }
}
