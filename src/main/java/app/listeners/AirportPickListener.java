/*
 * Applies a choice from the airport list dialog: stores it as MainAct's selected airport, shows
 * its name and fetches its flights for the displayed date.
 */
package app.listeners;

import android.content.DialogInterface;

import app.model.Airport;

import com.ixdetra.airplaneinfo.MainAct;

/** The airport dialog's items: the picked airport is selected and its flights fetched. */
public final class AirportPickListener implements DialogInterface.OnClickListener {
    public final MainAct main;
    public final int type;

    public AirportPickListener(MainAct main, int type) {
        this.main = main;
        this.type = type;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // which is the tapped row's position, so the dialog must list main.airports in the same
        // order; in MainActTest position 7 gives 군산.
        Airport airport = main.airports.get(which);
        // Stored before fetching, so the refresh button later queries this airport too.
        main.selectedAirport = airport;
        main.airportName.setText(airport.areaName);
        main.fetchFlights(main.dateText.getText().toString(), airport.areaCode, airport.areaName);
    }
}
