/*
 * Refresh button handler that reruns the flight fetch for the date MainAct currently shows and the
 * airport held in selectedAirport.
 */
package app.actions;

import android.view.View;

import com.ixdetra.airplaneinfo.MainAct;

/** The refresh button: fetches again for the shown date and the selected airport. */
public final class FabClickListener implements View.OnClickListener {
    public final MainAct main;
    public final int type;

    public FabClickListener(MainAct main, int type) {
        this.main = main;
        this.type = type;
    }

    @Override
    public final void onClick(View v) {
        // The date is read as displayed, so text set directly on dateText is what gets fetched;
        // selectedAirport must be set before any click.
        main.fetchFlights(main.dateText.getText().toString(), main.selectedAirport.areaCode, main.selectedAirport.areaName);
    }
}
