/*
 * Shows flights for one chosen airport and date. On creation it builds a fixed airport list,
 * restores the last airport from default shared preferences, starts a fetch and docks a banner ad
 * in the footer. A tap on the airport row opens a picker built from the same list. A tap on the
 * date row opens a date dialog whose result arrives in onDateSet, which fetches again. Every fetch
 * goes through fetchFlights, which shows the loading layout and saves the airport before starting
 * a FlightFetchTask.
 */
package com.ixdetra.airplaneinfo;

import androidx.appcompat.app.AlertDialog;

import androidx.core.view.WindowCompat;

import app.listeners.AirportPickListener;
import app.listeners.DialogButtonListener;

import android.app.DatePickerDialog;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.internal.ads.TF;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.appcompat.app.AppCompatActivity;

import app.request.AdRequestHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;

import app.actions.FabClickListener;
import app.ads.AdHelper;
import app.ads.EmptyListener;
import app.ads.InsetsListener;
import app.banner.AdRequestWrapper;
import app.banner.BannerAdView;
import app.model.Airport;
import app.tasks.FlightFetchTask;

public class MainAct extends AppCompatActivity implements View.OnClickListener, DatePickerDialog.OnDateSetListener {
    public ArrayList<Airport> airports;
    public ArrayList<String> history;
    /**
     * Non-null once onCreate has run, because it falls back to the first entry of airports when
     * nothing usable is stored.
     */
    public Airport selectedAirport;
    /**
     * Both selectedDate and currentDate are set once in onCreate to today's date string; onDateSet
     * writes only to dateText.
     */
    public String savedDate, selectedDate, currentDate;

    public LinearLayout loadingLayout, airportRow, dateRow;
    public TextView airportName, dateText;
    public ListView listView;

    /**
     * Used both to show the date and to parse it back in onClick; SimpleDateFormat keeps mutable
     * state, so concurrent use from several threads is not supported.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    public final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");

    /**
     * Saves the airport as "code#name" under the AIRPORT key, the same form onCreate splits on
     * "#", then starts a FlightFetchTask for the given date and airport.
     */
    public final void fetchFlights(String date, String airportCode, String airportName) {
        // Made visible before the task starts, so progress shows for the whole fetch.
        loadingLayout.setVisibility(View.VISIBLE);
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("AIRPORT", airportCode + "#" + airportName);
        // commit writes synchronously, so the choice is already saved before the fetch starts,
        // unlike apply, which defers the write.
        editor.commit();

        new FlightFetchTask(this, date, airportCode, airportName).start();
    }

    public final TF adRequester = new TF(this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);

        // Insets handling is installed only from API level VANILLA_ICE_CREAM upward; below that
        // the window keeps its default layout.
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            Window window = getWindow();
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                window.setDecorFitsSystemWindows(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R);
            } else {
                WindowCompat.setDecorFitsSystemWindows(window, true);
            }
            getWindow().getDecorView().setOnApplyWindowInsetsListener(new InsetsListener());
        }

        // Both fields get today's date in yyyy-MM-dd form, which also becomes the first text of
        // the date row.
        currentDate = selectedDate = dateFormat.format(Calendar.getInstance().getTime());

        // Fixed list in display order: its first entry is the default airport, and its indices
        // match the picker items built in onClick.
        airports = new ArrayList<>();
        airports.add(new Airport("RKSI", "인천"));
        airports.add(new Airport("RKSS", "김포"));
        airports.add(new Airport("RKPK", "김해"));
        airports.add(new Airport("RKPC", "제주"));
        airports.add(new Airport("RKTN", "대구"));
        airports.add(new Airport("RKTU", "청주"));
        airports.add(new Airport("RKNY", "양양"));
        airports.add(new Airport("RKJK", "군산"));
        airports.add(new Airport("RKNW", "원주"));
        airports.add(new Airport("RKJJ", "광주"));
        airports.add(new Airport("RKJY", "여수"));
        airports.add(new Airport("RKPU", "울산"));
        airports.add(new Airport("RKTH", "포항"));
        airports.add(new Airport("RKPS", "사천"));
        airports.add(new Airport("RKJB", "무안"));

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        // A stored value such as "RKSS#<name>" splits into code and name; a missing key, or a
        // value that splits into more or fewer than two parts (for example a name containing "#"),
        // leaves selectedAirport null.
        String airport = sp.getString("AIRPORT", null);

        if(airport != null) {
            String[] airArr = airport.split("#");
            if(airArr.length == 2) {
                selectedAirport = new Airport(airArr[0], airArr[1]);
            }
        }

        // Falls back to the first listed airport when nothing usable was restored.
        if(selectedAirport == null) selectedAirport = airports.get(0);

        airportRow = findViewById(R.id.airport_row);
        airportRow.setOnClickListener(this);
        airportName = findViewById(R.id.selected_airport);
        airportName.setText(selectedAirport.areaName);

        dateRow = findViewById(R.id.date_row);
        dateRow.setOnClickListener(this);
        dateText = findViewById(R.id.selected_date);
        dateText.setText(selectedDate);

        listView = findViewById(R.id.lv);
        loadingLayout = findViewById(R.id.loading_list_progressbar);

        FloatingActionButton floatingUpdate = findViewById(R.id.fbutton_update);
        floatingUpdate.setOnClickListener(new FabClickListener(this, 4));

        // The first fetch runs at startup for today and the restored or default airport, and it
        // writes that airport back to preferences.
        fetchFlights(dateText.getText().toString(), selectedAirport.areaCode, selectedAirport.areaName);

        AdHelper.getBannerView(this);
        FrameLayout layout = findViewById(R.id.footer_chart);
        LinkedList<View> queue = AdHelper.viewQueue;
        // Reuses a waiting banner from the shared queue if there is one; poll returns null on an
        // empty queue, and then a new banner is built and loaded here.
        BannerAdView view = (BannerAdView) queue.poll();
        if(view == null) {
            AdHelper.initMobileAds(this);
            view = new BannerAdView(this);
            view.setAdUnitId(this.getString(R.string.bann));
            view.setAdSize(AdHelper.getInlineAdaptiveSize(this));
            view.setBackgroundResource(R.drawable.pin);
            view.setAdListener(new EmptyListener());
            AdRequestHolder requestBuilder = new AdRequestHolder(21);
            view.loadAd(new AdRequestWrapper(requestBuilder));
        }
        // A view can have only one parent, and addView below would throw IllegalStateException
        // otherwise; removeAllViews on the old parent detaches the banner along with any siblings.
        if(view.getParent() != null) {
            ((ViewGroup)view.getParent()).removeAllViews();
        }
        layout.removeAllViews();
        layout.setVisibility(View.VISIBLE);
        layout.addView(view);
        // Logs how many banners remain queued after this one was taken.
        Log.d("JDK", "Show Queue Size("+queue.size()+")");
    }

    /**
     * Replaces the default back action with a confirmation dialog and does not call super, so the
     * activity is not finished here.
     */
    @Override
    public final void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("앱을 종료하시겠습니까?");
        builder.setView(AdHelper.getBannerView(this));
        DialogButtonListener noListener = new DialogButtonListener(1);
        builder.setNegativeButton("아니요", noListener);
        DialogButtonListener yesListener = new DialogButtonListener(2);
        builder.setPositiveButton("예", yesListener);
        builder.create().show();
    }

    @Override
    public void onClick(View v) {
        // Compared against the stored row views, so only the two rows registered in onCreate open
        // a dialog and other views are ignored.
        if(v.equals(airportRow)) {
            // Item i shows the name of airports.get(i), so a picked position lines up with the
            // airports list.
            CharSequence[] seqs = new CharSequence[airports.size()];
            for(int i=0;i<airports.size();i++) {
                seqs[i] = airports.get(i).areaName;
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("공항");
            AirportPickListener listener = new AirportPickListener(this, 3);
            builder.setItems(seqs, listener);
            DialogButtonListener callback = new DialogButtonListener(3);
            builder.setNegativeButton("취소", callback);
            builder.create().show();
        } else if(v.equals(dateRow)) {
            Date date;
            // Reads back whatever the date row shows; if that text cannot be parsed, the dialog
            // opens on today instead.
            try {
                date = dateFormat.parse(this.dateText.getText().toString());
            } catch (Exception e) {
                date = Calendar.getInstance().getTime();
            }
            Calendar c = Calendar.getInstance();
            c.setTime(date);
            // Calendar.MONTH is zero-based, as DatePickerDialog expects, so month 0 opens January;
            // the chosen date comes back to this activity in onDateSet.
            DatePickerDialog datePickerDialog = new DatePickerDialog(this, android.R.style.Theme_Material_Light_Dialog, this,
                    c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
            datePickerDialog.show();
        }
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int day) {
        // Starts from the current instant and overwrites only year, month and day; the leftover
        // time of day doesn't matter because dateFormat prints only the date.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        // The picker's month is zero-based like Calendar.MONTH and passes through unchanged, so
        // month 11 with day 31 formats as "-12-31" after the year.
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        dateText.setText(dateFormat.format(calendar.getTime()));
        // Fetches again from the newly shown text, keeping the current airport.
        if(selectedAirport != null) {
            fetchFlights(dateText.getText().toString(), selectedAirport.areaCode, selectedAirport.areaName);
        }
    }
}
